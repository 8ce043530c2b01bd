// Stand-in for the WeChat SDK's WXAppExtendObject: app data that WeChat passes back to the app.
package com.tencent.mm.sdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
    public String filePath;
}
