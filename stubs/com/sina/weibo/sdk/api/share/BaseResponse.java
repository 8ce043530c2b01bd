// Stand-in for the Sina Weibo SDK's BaseResponse: the result of a share (errCode 0 sent,
// 1 cancelled, 2 failed) with the request's transaction.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
    public String transaction;
}
