/*
 * Checks the app's push-service wiring under Robolectric against the test server: registration and
 * push-id upload on each start, the one-time access log, and handling of a custom message and of
 * an opened notification. PushDelivery injects messages and notification openings into the app,
 * Host advances simulated time and returns the activity in front, and ServerRows reads back the
 * rows the server stored.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.PushDelivery;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.session.UserSession;
import com.android.toplist.util.AppUtil;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ServerRows;
import server.ToplistServer;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** Job 64: the main screen registers with the push service, uploads the push id, logs the access once. */
    @Test
    public void pushIdIsUploadedAndAccessLoggedOnce() throws Exception {
        ToplistServer server = Backend.get();
        UserSession.clear();
        UserInfoBean me = Start.register(server, "13600000641");
        Application app = RuntimeEnvironment.getApplication();
        // A registered user's launch must end on MainActivity, after which a registration id is
        // expected.
        assertEquals(MainActivity.class, new Host().launch(Duration.ofSeconds(5)).getClass());
        String rid = JPushInterface.getRegistrationID(app);
        // A non-empty id shows registration with the push service happened during the launch.
        assertTrue(rid.length() > 0);
        assertEquals(Arrays.asList(rid), ServerRows.field(server, "push", me.userId, "push_id"));
        // The number of access_log rows is kept so the second launch can be checked against it.
        int logged = ServerRows.field(server, "access_log", me.userId, "uid").size();
        assertTrue(logged > 0);
        assertTrue(AppUtil.isAccessLogSent(app));

        // the next start uploads the push id again; the access log, once taken, is not sent again
        new Host().launch(Duration.ofSeconds(5));
        // Each launch adds one push row, so two launches give the same id twice.
        assertEquals(Arrays.asList(rid, rid), ServerRows.field(server, "push", me.userId, "push_id"));
        assertEquals(logged, ServerRows.field(server, "access_log", me.userId, "uid").size());
    }

    /** Job 65: a custom message is shown; an opened notification about a user shows that user's page. */
    @Test
    public void pushMessageIsShownAndNotificationOpensItsPage() throws Exception {
        ToplistServer server = Backend.get();
        UserSession.clear();
        UserInfoBean other = Start.register(server, "13600000651");
        Start.register(server, "13600000652");
        Application app = RuntimeEnvironment.getApplication();
        Host host = new Host();
        // The message's extras JSON is what the app shows in a toast, as the next assertion
        // checks.
        PushDelivery.deliverMessage(app, "hello", "{\"note\":\"new\"}");
        host.run(Duration.ofMillis(200));
        assertEquals("{\"note\":\"new\"}", ShadowToast.getTextOfLatestToast());

        // The extras nest the target user under dd.m.id with action user_info; that id is the
        // first registered user's, while the session belongs to the second.
        PushDelivery.openNotification(app, 2, "title", "text",
                "{\"dd\":{\"p\":\"text\",\"m\":{\"id\":\"" + other.userId + "\",\"uid\":\"5\"},\"a\":\"user_info\"}}");
        Activity page = host.run(Duration.ofSeconds(3));
        assertEquals(PersonalInfoActivity.class, page.getClass());
        // Finding the first user's phone number among the page's texts shows the opened page is
        // that user's, not the signed-in user's.
        assertTrue(Host.texts(page).contains("13600000651"));
    }
}
