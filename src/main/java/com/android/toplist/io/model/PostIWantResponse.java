package com.android.toplist.io.model;

/**
 * /SendIWant返回的json数据bean类
 */
public class PostIWantResponse extends BaseResponse {

}
