/*
 * Shared network constants: a 60-second connect timeout in milliseconds, the largest paging limit,
 * and names for cookie and token fields.
 */
package com.android.toplist.io;

/**
 * 常量类
 */
public class Constants {

    /** 连接超时时间 (单位:毫秒) */
    public static final int TIMEOUT = 60 * 1000;
    /**
     * 用于分页的limit最大值
     */
    static final int MAX_LIMIT = 100;

    /**
     * cookie的标识
     */
    public static final String NETDISK_COOKIE_TAG = "Cookie";
    public static final String NETDISK_BDUSS_FIELD_NAME = "BDUSS";
    /**
     * access_token的标识
     */
    public static final String NETDISK_ACCESSTOKEN_TAG = "access_token";

}
