// Stand-in for the Sina Weibo SDK's WeiboMultiMessage: a share holding text, picture and a link.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
