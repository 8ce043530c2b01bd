package com.android.toplist.ui.view;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.toplist.session.UserSession;
import com.android.toplist.util.BaseUrls;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly so this client does not keep a finished activity alive.
 */
final class ShareLinkWebViewClient extends WebViewClient {
    private WeakReference<RecommentWebviewActivity> activityRef;

    public ShareLinkWebViewClient(RecommentWebviewActivity activity) {
        this.activityRef = new WeakReference<RecommentWebviewActivity>(activity);
    }

    /**
     * Always returns true, so the WebView never follows a link itself. Once the activity is gone
     * or destroying, clicks do nothing.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        RecommentWebviewActivity activity = this.activityRef.get();
        if (activity != null && !activity.isDestroying()) {
            // The prefix is the page's address (its host named by the setting toplist.server) and
            // "?"; the item id is the value of its "item" parameter, wherever it stands in the query.
            String prefix = BaseUrls.host("http://www.shop.example") + "/mobile?";
            String itemId = url.startsWith(prefix) ? Uri.parse(url).getQueryParameter("item") : null;
            if (itemId != null) {
                // Logged-out users get the login window instead of the share screen. The link is
                // not loaded in the WebView either way.
                if (UserSession.getInstance().loggedIn) {
                    ShareGoodsActivity.startActivity(activity, itemId);
                } else {
                    activity.showLoginWindow(null);
                }
            } else {
                // Other links load in this same WebView.
                webview.loadUrl(url);
            }
        }
        return true;
    }
}
