/*
 * Drives the settings page under Robolectric and follows three of its destinations: the feedback
 * page when the backend is up, the same page with the backend stopped, and the about and
 * disclaimer pages. Each test clears the user session and registers a fresh phone with the test
 * backend, so every test starts as a distinct signed-in user. It then opens the settings page
 * through openMore and clicks its way onward, letting a Host run for a fixed time after each step
 * so the next page or toast has appeared before it is checked.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.session.UserSession;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ServerRows;
import server.ToplistServer;

@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    /** The settings page, opened as the profile's settings button opens it. */
    static Activity openMore(Host host) throws Exception {
        // A bare, set-up Activity only serves as the caller, so the settings page is started by an
        // intent. The activity that host.run returns after 300 ms is taken to be that page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(new Intent(caller, MoreActivity.class));
        return host.run(Duration.ofMillis(300));
    }

    /** Job 61: the feedback page shows the service contacts and sends the advice to the backend. */
    @Test
    public void feedbackIsSent() throws Exception {
        ToplistServer server = Backend.get();
        // The session is cleared before registering so a user stored by an earlier test cannot be
        // the sender, and me.userId is later the key the server rows are read by.
        UserSession.clear();
        UserInfoBean me = Start.register(server, "13600000611");
        Host host = new Host();
        openMore(host).findViewById(R.id.feedback).performClick();
        Activity feedback = host.run(Duration.ofSeconds(1));
        assertEquals(FeedBackActivity.class, feedback.getClass());
        // The contact values must appear among the page's texts before anything is clicked.
        assertTrue(Host.texts(feedback).containsAll(Arrays.asList("10000001", "haowu_service", "@service_account")));
        feedback.findViewById(R.id.user_copy_wx).performClick();
        // Clicking the copy button must leave the account name as the first item of the primary
        // clip. If nothing was copied, getPrimaryClip returns null and this line fails with an
        // exception rather than a clean assertion.
        ClipboardManager clip = (ClipboardManager) feedback.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("haowu_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        ((EditText) feedback.findViewById(R.id.advicet_content)).setText("more pictures please");
        ((EditText) feedback.findViewById(R.id.usermail)).setText("me@mail.example");
        // A successful send shows the thank-you toast and finishes the page, and both are checked
        // after the host has run for a second.
        feedback.findViewById(R.id.send).performClick();
        host.run(Duration.ofSeconds(1));
        assertEquals("小顶已经收到啦，感谢亲^_^", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The server's stored feedback rows for this user, read from the reqdata column. Exactly
        // one row means the send happened once, and that row must carry both the advice and the
        // mail.
        List<String> sent = ServerRows.field(server, "feedback", me.userId, "reqdata");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).contains("more pictures please") && sent.get(0).contains("me@mail.example"));
    }

    /** Feedback that can't be sent is told to the user, and the page stays with the text. */
    @Test
    public void unsentFeedbackIsTold() throws Exception {
        UserSession.clear();
        Start.register(Backend.get(), "13600000612");
        Host host = new Host();
        openMore(host).findViewById(R.id.feedback).performClick();
        Activity feedback = host.run(Duration.ofSeconds(1));
        ((EditText) feedback.findViewById(R.id.advicet_content)).setText("hello");
        // The backend is stopped only after the page is open, so only the send fails. The finally
        // block calls Backend.get() again so later tests find a running backend even if an
        // assertion here throws.
        Backend.stop();
        try {
            feedback.findViewById(R.id.send).performClick();
            host.run(Duration.ofSeconds(1));
            assertEquals("啊哦，发送失败啦，汗", ShadowToast.getTextOfLatestToast());
            // On failure the page must stay open, so the typed text remains for another try.
            assertFalse(feedback.isFinishing());
        } finally {
            Backend.get();
        }
    }

    /** Job 62: the about page (from the settings) and the disclaimer (from a topic page's declare row). */
    @Test
    public void aboutAndDisclaimerPagesOpen() throws Exception {
        UserSession.clear();
        Start.register(Backend.get(), "13600000621");
        Host host = new Host();
        openMore(host).findViewById(R.id.about).performClick();
        Activity about = host.run(Duration.ofMillis(300));
        assertEquals(AboutActivity.class, about.getClass());
        // The expected title is built from the installed package's versionName, so this check
        // holds whatever version the build carries.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertTrue(Host.texts(about).contains("顶顶 v" + version));
        // The logo is clicked six times in a row. The latest toast is then expected to read local.
        for (int i = 0; i < 6; i++) {
            about.findViewById(R.id.logo).performClick();
        }
        assertEquals("local", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());

        // The about page, although finishing, still serves as the context that opens topic 81.
        ToplistActivity.startActivity(about, "81");
        ToplistActivity topic = (ToplistActivity) host.run(Duration.ofSeconds(3));
        // The adapter's second-to-last row is built directly through getView, with mBottom as its
        // parent, and taken to be the declare row. Its plus button opens the disclaimer.
        View declareRow = topic.mAdapter.getView(topic.mAdapter.getCount() - 2, null, topic.mBottom);
        declareRow.findViewById(R.id.btn_category_plus).performClick();
        Activity declare = host.run(Duration.ofMillis(300));
        assertEquals(DeclareActivity.class, declare.getClass());
        assertTrue(Host.texts(declare).contains(declare.getString(R.string.declare)));
        // The left title button closes the disclaimer page.
        declare.findViewById(R.id.left_btn).performClick();
        assertTrue(declare.isFinishing());
    }
}
