/*
 * Hashes a string's bytes, in the platform default charset, with MD5. It returns the digest as
 * lowercase hex, or a fixed fallback string if MD5 is unavailable.
 */
package com.android.toplist.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class Md5Util {
	static {
		new ArrayList<String>();
	}

	public static String md5(String data) {
		String digestStr = "";
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(data.getBytes());
			byte[] md5Bytes = digest.digest();
			if (md5Bytes == null)
				return digestStr;
			final String DIGITS_LOWER = "0123456789abcdef";
			final StringBuffer sb = new StringBuffer(md5Bytes.length * 2);
			for (int i = 0; i < md5Bytes.length; i++) {
				// Each byte yields two digits. Example: 0xAB is -85; >> 4 gives -6, and & 0x0f
				// gives 10, which is 'a'; the low nibble gives 11, which is 'b'. The result is 32
				// characters.
				sb.append(DIGITS_LOWER.charAt(md5Bytes[i] >> 4 & 0x0f)).append(DIGITS_LOWER.charAt(md5Bytes[i] & 0x0f));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			Logger.d("FileHelper", "", e);
		}
		return "NUHC";
	}
}
