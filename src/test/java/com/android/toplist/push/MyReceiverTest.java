/*
 * Tests the push receiver's routing by opening notifications through PushDelivery and reading
 * which activity, if any, the app then started. Each payload carries an action under "a" and a map
 * under "m" with the id. item_info leads to the item detail for that id, group_list to the main
 * screen on tab 1, and page to nothing. A separate test checks that the JPush registration id is
 * kept in AppUtil and that an access-log service start is queued.
 */
package com.android.toplist.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.PushDelivery;
import com.android.toplist.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /** Opens a notification whose payload has the given action and id; returns the screen started. */
    private static Intent open(String action, String id) {
        Application app = RuntimeEnvironment.getApplication();
        // The id is spliced into the JSON text unescaped, so callers pass plain digits.
        PushDelivery.openNotification(app, 1, "title", "text",
                "{\"dd\":{\"p\":\"text\",\"m\":{\"id\":\"" + id + "\",\"uid\":\"5\"},\"a\":\"" + action + "\"}}");
        // Idling the main looper runs the receiver's posted work before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedItemNotificationOpensThatItem() {
        Intent started = open("item_info", "12");
        assertEquals("com.android.toplist.ui.view.ItemDetailActivity", started.getComponent().getClassName());
        assertEquals("12", started.getStringExtra("com.android.toplist.ui.view.EXTRA_ITEM_ID"));
    }

    @Test
    public void openedGroupListNotificationOpensTheMainScreenOnItsGroupTab() {
        Intent started = open("group_list", "0");
        assertEquals("com.android.toplist.ui.view.MainActivity", started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("com.android.toplist.ui.view.EXTRA_SHOW_TAB_INDEX", -1));
    }

    @Test
    public void openedPageNotificationOpensNothing() {
        assertNull(open("page", "3"));
    }

    @Test
    public void registrationIdIsKeptForTheApiCalls() {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.init(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(JPushInterface.getRegistrationID(app), AppUtil.getPushUserId(app));
        // The next started service must be the access-log request that the registration queued.
        assertEquals("com.android.toplist.extra.ACTION_ACCESS_LOG", shadowOf(app).getNextStartedService().getAction());
    }
}
