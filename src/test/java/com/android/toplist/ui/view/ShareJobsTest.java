/*
 * Covers how the app handles answers from WeChat and Weibo under Robolectric: a message WeChat
 * hands over, a Weibo share started from the friend search page, and a Weibo answer that arrives
 * with no screen waiting. WXMessageDelivery and the Weibo SDK classes inject these answers. Host
 * advances simulated time and returns the activity in front, ServerRows reads the share statistics
 * the server recorded, and a local broadcast receiver records the share-success broadcasts.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.sdk.sina.EmptyWeiboActivity;
import com.android.toplist.session.UserSession;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.WXMessageDelivery;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerRows;
import server.ToplistServer;

@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    /** Job 66: a message WeChat hands to the app is shown, then the home page. */
    @Test
    public void weChatMessageIsShownThenHome() throws Exception {
        UserSession.clear();
        Start.register(Backend.get(), "13600000661");
        Host host = new Host();
        // Title, description and extInfo arrive as separate fields, which the app joins into one
        // toast.
        WXMessageDelivery.showMessage(RuntimeEnvironment.getApplication(), "Hi", "from a friend", "item=5");
        Activity home = host.run(Duration.ofSeconds(2));
        // Title and the description label are joined with no separator, and filePath prints null
        // because the message carries no file.
        assertEquals("Hidescription: from a friend\nextInfo: item=5\nfilePath: null", ShadowToast.getTextOfLatestToast());
        assertEquals(ToplistMainActivity.class, home.getClass());
    }

    /**
     * Jobs 67 and 68: a Weibo share from the invite page comes back to the sharing screen, which tells the
     * user and the share listeners, and the share and its success are counted with the share type.
     */
    @Test
    public void weiboShareReportsBackAndIsCounted() throws Exception {
        ToplistServer server = Backend.get();
        UserSession.clear();
        UserInfoBean me = Start.register(server, "13600000671");
        // Records the share type of every share-success broadcast; -1 would mark a broadcast
        // without the extra.
        final List<Integer> announced = new ArrayList<Integer>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent.getIntExtra("com.android.toplist.EXTRA_SHARE_TYPE", -1));
            }
        }, new IntentFilter("i_want_share_success_action"));
        Host host = new Host();
        // The search page is started from a bare Activity built and set up by Robolectric.
        SearchFriendsActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Activity search = host.run(Duration.ofSeconds(1));
        // This button starts the Weibo share; within a second the sharing screen has its answer.
        search.findViewById(R.id.share_tosianTW2).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals("分享到微博成功", ShadowToast.getTextOfLatestToast());
        // Exactly one broadcast, carrying share type 3.
        assertEquals(Arrays.asList(3), announced);
        // Two share_stat rows in order: friend when the share starts and friend_ok on success,
        // both with share type 3.
        assertEquals(Arrays.asList("friend", "friend_ok"), ServerRows.field(server, "share_stat", me.userId, "category"));
        assertEquals(Arrays.asList("3", "3"), ServerRows.field(server, "share_stat", me.userId, "share_type"));
    }

    /** Job 67: a Weibo answer that no screen waits for reaches the manifest's EmptyWeiboActivity, which tells the user and closes. */
    @Test
    public void weiboAnswerReachesTheEmptyWeiboActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = "t1";
        // Sending a request with transaction t1 makes the SDK start an activity for the answer,
        // which is the next started intent.
        WeiboShareSDK.createWeiboAPI(app, "YOUR_WEIBO_APP_KEY").sendRequest(request);
        Intent answer = shadowOf(app).getNextStartedActivity();
        // The manifest must resolve the answer intent to EmptyWeiboActivity.
        assertEquals(EmptyWeiboActivity.class.getName(), app.getPackageManager().resolveActivity(answer, 0).activityInfo.name);
        // Building the activity with the answer intent and running setup takes it through its
        // start steps, during which it shows the toast and finishes.
        Activity empty = Robolectric.buildActivity(EmptyWeiboActivity.class, answer).setup().get();
        assertEquals("分享到微博成功", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
