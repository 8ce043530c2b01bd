// Stand-in for the WeChat SDK's BaseReq: a request to or from WeChat, typed by a ConstantsAPI command.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
