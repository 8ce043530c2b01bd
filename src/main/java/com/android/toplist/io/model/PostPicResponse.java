package com.android.toplist.io.model;

/**
 * /sendpic请求返回的json数据bean类
 */
public class PostPicResponse extends BaseResponse {

}
