// Stand-in for the Sina Weibo SDK's IWeiboHandler: its nested Response is what the app implements
// to get a share's result.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
