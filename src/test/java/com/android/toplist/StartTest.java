/*
 * Launches the app through Host against the shared backend replacement and checks where the splash
 * sends the user. With no signed-in user the intro pages show, and with a user registered and
 * stored by Start.register the main tabs show. Each test clears UserSession first, so a user
 * stored by an earlier test cannot change the route.
 */
package com.android.toplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import com.android.toplist.provider.ItemsTable;
import com.android.toplist.session.UserSession;
import com.android.toplist.ui.view.GuidanceActivity;
import com.android.toplist.ui.view.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsANewUserToGuidance() throws Exception {
        Backend.get();
        UserSession.clear();
        Activity shown = new Host().launch(Duration.ofSeconds(3));
        assertEquals(GuidanceActivity.class, shown.getClass());
        // a device without an IMEI is known by the digest of IMEI, ANDROID_ID and line number
        assertTrue(TopListApplication.deviceId, TopListApplication.deviceId.matches("[0-9a-f]{32}"));
    }

    @Test
    public void splashHandsAStoredUserToTheMainTabs() throws Exception {
        UserSession.clear();
        // The user is registered and stored before Host launches, so the splash finds it at start.
        Start.register(Backend.get(), "13700000007");
        Activity shown = new Host().launch(Duration.ofSeconds(5));
        assertEquals(MainActivity.class, shown.getClass());
        // the splash stored the home feed that the home tab lists
        Cursor feed = shown.getContentResolver().query(ItemsTable.contentUri, null, null, null, null);
        // A non-empty ItemsTable shows that the feed reached the content provider, not only the
        // screen.
        assertTrue(feed.getCount() > 0);
        feed.close();
    }
}
