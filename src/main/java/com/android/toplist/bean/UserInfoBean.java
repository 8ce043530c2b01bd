package com.android.toplist.bean;

/**
 * The signed-in user that UserSession holds. Each field is one column of the topuser table.
 */
public class UserInfoBean {
    public String userId;
    /** The access token that calls send with userId. */
    public String token;
    public long favorCount;
    /** How the user signed in: 1 phone, 2 Weibo, 3 QQ, 4 WeChat. */
    public int sourceType;
    /** The third-party account id and token of the sign-in. */
    public String openId;
    public String openToken;
    public String avatarUrl;
    public String nickName;
    /** 1 when the user has set a nickname. */
    public long nickIsSet;
    public String phoneNum;
    public String countryCode;
    public String gender;
}
