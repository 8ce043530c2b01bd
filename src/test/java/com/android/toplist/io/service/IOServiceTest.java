/*
 * Tests IOService on its own against the backend replacement, and provides the two pieces
 * BackendTest reuses. Reply is a receiver that records one result and lets the test wait for it.
 * runStartedService takes the next queued start intent and runs one start command of a newly built
 * IOService for it. The tests check getDest's list and that a server with nothing listening still
 * produces a reply, with code 2.
 */
package com.android.toplist.io.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.toplist.Backend;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IOServiceTest {

    /** What a screen's receiver gets back: the result code and its data. */
    public static final class Reply extends ResultReceiver {
        /**
         * A count of one means only the first result releases await; a later result would still
         * overwrite code and data.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        public int code;
        public Bundle data;

        public Reply() {
            // With no Handler, the platform's send calls onReceiveResult directly on the sending
            // thread, so the latch, not the main looper, carries the result to the test.
            super(null);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            code = resultCode;
            data = resultData;
            done.countDown();
        }

        public Reply await() throws InterruptedException {
            // The bound turns a lost reply into a failing assertion instead of a test that never
            // ends.
            assertTrue("no reply", done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    /** Plays the system: runs the IOService that a starter asked for. */
    public static void runStartedService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        // Each call builds a new service instance and runs one start command, with flags 0 and
        // start id 1, for one queued intent only.
        Robolectric.buildService(IOService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void getDestReachesTheServerAndReportsItsList() throws Exception {
        Backend.get();
        Reply reply = new Reply();
        IOServiceHelper.getDest(RuntimeEnvironment.getApplication(), 10, 1, reply);
        runStartedService();
        reply.await();
        // Code 1 is what a successful getDest reports.
        assertEquals(1, reply.code);
        assertFalse(reply.data.getParcelableArrayList("com.android.toplist.EXTRA_GETDEST_DATA").isEmpty());
        // a page past the last destination is an empty list, still a success
        Reply past = new Reply();
        IOServiceHelper.getDest(RuntimeEnvironment.getApplication(), 10, 2, past);
        runStartedService();
        // Page 2 with ten per page lies past the last destination, yet the code must still be 1.
        assertEquals(1, past.await().code);
    }

    @Test
    public void unreachableServerReportsFailed() throws Exception {
        Backend.get();
        // Calling get first makes sure toplist.server names a real port, so the failure comes from
        // nothing listening there rather than from a missing address.
        Backend.stop();
        try {
            Reply reply = new Reply();
            IOServiceHelper.getDest(RuntimeEnvironment.getApplication(), 10, 1, reply);
            runStartedService();
            assertEquals(2, reply.await().code);
        } finally {
            // Restarts the server so that later tests in the run find one listening.
            Backend.get();
        }
    }
}
