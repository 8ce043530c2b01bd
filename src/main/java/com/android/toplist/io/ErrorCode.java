/*
 * Integer result codes, with 0 for success. The other values fall into groups: small negatives
 * from -1 to -36, then -100, 1122 and 1123, 3129, the 316xx–317xx codes, and the 360xx codes. One
 * value repeats across names, so a code alone does not always identify a single constant.
 */
package com.android.toplist.io;

/**
 * 错误码定义
 */
public class ErrorCode {

    /** 成功 */
    public static final int ERROR_CODE_SUCCESS = 0;
    /** 上传或者下载文件/文件夹的目的路径中已有同名的文件 */
    public static final int ERROR_CODE_FILE_EXIST = -8;
    /** 上传或者批量拷贝文件时，已经超过限制个数 */
    public static final int ERROR_CODE_OUT_OF_MAX = -4;
    /** 用户取消操作 */
    public static final int ERROR_CODE_USER_CANCEL = -6;
    /** 普通文件夹不存在 */
    public static final int ERROR_CODE_FILE_NOT_EXIST = -9;
    /** 普通文件夹的父目录不存在 */
    public static final int ERROR_CODE_PARENT_FILE_NOT_EXIST = -11;

    /** 使用离线下载的时候，空间不足 (网盘转存错误码则是资源超过限制) */
    public static final int ERROR_PAN_TRANSFER_NO_MORE_STORAGE = -10;
    /**
     * Has a different value from ERROR_PAN_TRANSFER_NO_MORE_STORAGE (-10) above despite the
     * similar name, so check which one a caller compares against.
     */
    public static final int ERROR_TRANSFER_NO_MORE_STORAGE = -32;

    /** io异常 */
    public static final int ERROR_CODE_IOEXCEPTION = -1;
    /** json异常 */
    public static final int ERROR_CODE_JSON_EXCEPTION = -2;
    public static final int ERROR_CODE_UNSUPPORTED_ENCODING_EXCEPTION = -3;
    public static final int ERROR_CODE_HTTPS_EXCEPTION = -5;
    /**
     * Lies far below the other negative codes, so it cannot collide with them.
     */
    public static final int ERROR_CODE_UNKNOWN_EXCEPTION = -100;

    /** 离线下载任务操作时，任务已经完成了 */
    public static final int ERROR_ACTIVITY_DONE = 1123;
    public static final int ERROR_ACTIVITY_OVER = 1122;

    /**
     * Has the same value as ERROR_CODE_FILE_EXIST, so the two cannot both be case labels in one
     * switch, and a -8 must be read in the context of the call.
     */
    public static final int ERROR_TRANSFER_FILE_EXPIRED = -8;
    /** 网盘转存错误码， 转存的shareid为空 */
    public static final int ERROR_TRANSFER_SHARE_ID_ERROR = -7;
    /**
     * The values -29 through -33 each belong to a single name here, unlike -8.
     */
    public static final int ERROR_TRANSFER_FILE_COPY_FAILD = -31;
    /** 网盘转存错 误码， 转存的文件数超过限制 */
    public static final int ERROR_TRANSFER_TOO_MUCH_FILE = -33;
    /** 离线下载错误：任务已存在或者指定的url文件已离线下载成功 */
    public static final int ERROR_CODE_CREATE_TASK_DONE = -36;
    /** 离线下载错误：正在添加过多任务，请稍后重试 */
    public static final int ERROR_CODE_CREATE_TASK_QUOTA_MAX = -29;
    /** 网盘转存错误: 转存的文件已经存在于转存的目录下 */
    public static final int ERROR_TRANSFER_FILE_AREADY_EXIST = -30;

    /** 当前登录用户不是联系人 */
    public static final int ERROR_CODE_CONTACT_INEXIST = 31661;
    /** 当前登录用户不是组织成员 */
    public static final int ERROR_CODE_GROUP_INEXIST = 31681;
    /** 要修改的成员不存在 */
    public static final int ERROR_CODE_CONTACTMEMBER_INEXIST = 31701;
    public static final int ERROR_CODE_PIM_PEMISSION_DENY = 3129;

    /** 离线下载请求中携带的URL非法 */
    public static final int ERROR_INVALID_URL = 36020;
    /** 离线下载请求中，存在多个离线任务 */
    public static final int ERROR_TOO_MANY_TASK = 36013;
    /** 离线下载请求中，普通用户超过并发限制 */
    public static final int ERROR_USER_NOT_VIP_AND_EXCEED_CONCURRENCY = 36021;
    /** 离线下载请求中，超级会员超过并发限制 */
    public static final int ERROR_USER_IS_VIP_AND_EXCEED_CONCURRENCY = 36022;
    /** 离线下载请求中，校验离线下载空间失败 */
    public static final int ERROR_STORAGE_EXCEED_LIMIT = 36009;
    /** 离线下载请求中，因bt种子文件包含了非法bt文件 */
    public static final int ERROR_INVALID_TORRENT = 36018;
    /** 离线下载请求中，普通用户空间不足 */
    public static final int ERROR_USER_NOT_VIP_AND_EXCEED_QUOTA = 36023;
    /** 离线下载请求中，超级会员空间不足 */
    public static final int ERROR_USER_IS_VIP_AND_EXCEED_QUOTA = 36024;
    /** 离线下载请求中，需要校验的链接指向的资源不存在或未知 */
    public static final int ERROR_OBJECT_NOT_EXIST = 36010;
    /** 离线下载文件或其他查询显示，任务不存在 */
    public static final int ERROR_TASK_NOT_FOUND = 36016;
    /** 离线下载系统，内部系统出错等 */
    public static final int ERROR_INTERNAL_SERVER_ERROR = 36000;


}
