// Stand-in for the Sina Weibo SDK's WeiboAuthListener: the end of a Weibo sign-in (the granted
// token in a Bundle, an error, or a cancel).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
