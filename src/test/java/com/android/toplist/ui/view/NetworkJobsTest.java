/*
 * Checks that a connectivity broadcast sent through the Robolectric application reaches the
 * receiver the manifest registers, and that the receiver writes exactly one log line under its
 * tag.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /** Job 70: the manifest's network monitor gets the system's connectivity broadcast and logs it. */
    @Test
    public void connectivityChangeReachesTheMonitor() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is handled on the main looper, so the looper is idled before the logs are
        // read. Without this, the log list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NetWorkMonitor");
        assertEquals(1, logs.size());
        assertEquals("onReceive::" + ConnectivityManager.CONNECTIVITY_ACTION, logs.get(0).msg);
    }
}
