// Stand-in for the Sina Weibo SDK's SendMultiMessageToWeiboRequest: a share of text, picture and link.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {

    public WeiboMultiMessage multiMessage;
}
