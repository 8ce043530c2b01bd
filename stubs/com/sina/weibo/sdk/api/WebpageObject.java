// Stand-in for the Sina Weibo SDK's WebpageObject: a link in a Weibo share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
