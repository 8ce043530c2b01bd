package com.android.toplist.util;

public final class UserUrls {
	private static String prefix = BaseUrls.apiUrl + "user?method=";

	/**
	 * 3party login
	 * 
	 * @return url
	 */
	public static String get3PartyUrl() {
		return prefix + "3party";
	}
	
	/**
	 * user info
	 * 
	 * @return url
	 */
	public static String getInfoUrl() {
		return prefix + "info";
	}
	
	/**
	 * get user info
	 * 
	 * @return url
	 */
	public static String getUserInfoUrl() {
		return prefix + "userinfo";
	}
	
	/**
	 * update user name
	 * 
	 * @return url
	 */
	public static String getUpdateNameUrl() {
		return prefix + "updatename";
	}
	
	/**
	 * care 3party
	 * 
	 * @return url
	 */
	public static String get3PartyCareUrl() {
		return prefix + "3partycare";
	}
	
	/**
	 * care info by name
	 * 
	 * @return url
	 */
	public static String getCareInfoByNameUrl() {
		return prefix + "careinfobyname";
	}
	
	/**
	 * apply v
	 * 
	 * @return url
	 */
	public static String getApplyVUrl() {
		return prefix + "applyv";
	}
	
	/**
	 * apply v info
	 * 
	 * @return url
	 */
	public static String getApplyVInfoUrl() {
		return prefix + "applyvinfo";
	}
	
	/**
	 * user sign out
	 * 
	 * @return url
	 */
	public static String getSignOutUrl() {
		return prefix + "signout";
	}
	
	/**
	 * submit reg
	 * 
	 * @return url
	 */
	public static String getSubmitRegUrl() {
		return prefix + "submitreg";
	}
	
	/**
	 * user reg
	 * 
	 * @return url
	 */
	public static String getRegUrl() {
		return prefix + "reg";
	}
	
	/**
	 * user login
	 * 
	 * @return url
	 */
	public static String getLoginUrl() {
		return prefix + "login";
	}
	
	/**
	 * reset password
	 * 
	 * @return url
	 */
	public static String getResetPwdUrl() {
		return prefix + "resetpwd";
	}
	
	/**
	 * submit reset password
	 * 
	 * @return url
	 */
	public static String getSubmitPwdUrl() {
		return prefix + "submitpwd";
	}
	
	/**
	 * submit userinfo 
	 * 
	 * @return url
	 */
	public static String getSubmitUserInfoUrl() {
		return prefix + "submituserinfo";
	}

	/**
	 * check code
	 * 
	 * @return url
	 */
	public static String getCheckCodeUrl() {
		return prefix + "checkcode";
	}
	
	/**
	 * check reset code
	 * 
	 * @return url
	 */
	public static String getCheckResetCodeUrl() {
		return prefix + "checkresetcode";
	}
}
