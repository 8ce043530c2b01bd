/*
 * Drives the app's IOServiceHelper calls end to end against the backend replacement and checks
 * what each ResultReceiver gets. Every request goes through run: it hands a fresh Reply to the
 * helper, starts the one queued service intent, and blocks until the reply arrives. register
 * chains the phone request, the code the server recorded as sent, the submission and the login to
 * obtain a userId and token. Each test uses its own phone numbers, because Backend.get hands every
 * test in the run the same server.
 */
package com.android.toplist.io.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ResultReceiver;

import com.android.toplist.Backend;
import com.android.toplist.bean.AddressInfoBean;
import com.android.toplist.bean.FansCareBean;
import com.android.toplist.bean.ItemCommentBean;
import com.android.toplist.bean.ItemDataBean;
import com.android.toplist.bean.PhoneLoginDataBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ToplistServer;

/**
 * IOServiceHelper -> IOService -> ToplistApi -> the backend replacement (stubs/server) -> the parsers, as the app
 * runs them: the helper asks for the service, the test plays the system and starts it with that intent, and the
 * ResultReceiver gets what the screens get.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * The calling code sent with every phone request here.
     */
    private static final String CC = "86";
    private static ToplistServer server;

    @Before
    public void startServer() throws Exception {
        // Fetched before each test rather than once: if another test stopped the server, get
        // starts a new one, and this field must point at that one.
        server = Backend.get();
    }

    /** One request, as a screen makes it: the helper asks for the service, the test plays the system. */
    private static IOServiceTest.Reply run(Consumer<ResultReceiver> call) throws InterruptedException {
        IOServiceTest.Reply reply = new IOServiceTest.Reply();
        call.accept(reply);
        // The helper only queues a start intent, so the service runs only once runStartedService
        // plays the system; await then waits up to twenty seconds for the result.
        IOServiceTest.runStartedService();
        return reply.await();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers a phone the way the screens do (code from the SMS log), then logs in. */
    private static PhoneLoginDataBean register(final String phone, final String pwd) throws Exception {
        assertEquals(IOService.STATUS_SUCCESS, run(r -> IOServiceHelper.phoneReg(app(), phone, CC, r)).code);
        // The verification code is read from the server's record of what it sent, keyed by calling
        // code and phone.
        final String code = server.sentCode(CC, phone);
        assertEquals(IOService.STATUS_SUCCESS, run(r -> IOServiceHelper.checkCode(app(), phone, code, CC, r)).code);
        assertEquals(IOService.STATUS_SUCCESS, run(r -> IOServiceHelper.submitReg(app(), phone, pwd, CC, r)).code);
        IOServiceTest.Reply login = run(r -> IOServiceHelper.phoneLogin(app(), phone, pwd, CC, r));
        assertEquals(IOService.STATUS_SUCCESS, login.code);
        // The login result's data bundle carries the user under this key, holding the userId and
        // token that the write calls need.
        return login.data.getParcelable("com.android.toplist.EXTRA_LOGIN_DATA");
    }

    private static ItemDataBean postPicture(final PhoneLoginDataBean u, String text) throws Exception {
        // A real 48x32 JPEG in a temp file gives the upload an image whose width the server can
        // report back; writesAreReadBack checks that 48.
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        final File file = File.createTempFile("post", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Uri.fromFile hands the service the temp JPEG to upload with the post.
        IOServiceTest.Reply post = run(r -> IOServiceHelper.postGroupShareItem(app(), u.token, u.userId, text, "", "无印良品", "", "东京",
                "100", "JPY", Uri.fromFile(file), "", "txt", r));
        assertEquals(IOService.STATUS_SUCCESS, post.code);
        // The created item comes back in the reply, so later calls can use its itemId.
        return post.data.getParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA");
    }

    @Test
    public void loginIssuesTheTokenThatAWriteNeeds() throws Exception {
        final PhoneLoginDataBean u = register("13900000001", "pw-one");
        assertNotNull(u.token);
        final ItemDataBean item = postPicture(u, "first");

        // A token with one extra character must be refused, which shows that writes are checked
        // against the token the login issued.
        IOServiceTest.Reply forged = run(r -> IOServiceHelper.collectItem(app(), u.userId, u.token + "x", item.itemId, true, r));
        assertEquals(IOService.STATUS_FAILED, forged.code);

        assertEquals(IOService.STATUS_SUCCESS,
                run(r -> IOServiceHelper.collectItem(app(), u.userId, u.token, item.itemId, true, r)).code);
        // Reading the item back with the same user's token must show both the user's collected
        // flag and the item's collect count at 1.
        ItemDataBean read = run(r -> IOServiceHelper.getFavorItem(app(), u.token, u.userId, item.itemId, r))
                .data.getParcelable("com.android.toplist.EXTRA_GET_FAVOR_ITEM_DATA");
        assertEquals(1, read.isCollected);
        assertEquals(1, read.itemCollect);
    }

    @Test
    public void writesAreReadBack() throws Exception {
        final PhoneLoginDataBean u = register("13900000002", "pw-two");
        final PhoneLoginDataBean other = register("13900000003", "pw-three");

        final ItemDataBean item = postPicture(u, "a red square");
        assertEquals(1, item.itemPics.size());
        assertEquals(48, item.itemPics.get(0).picWidth);
        // The picture URL is fetched from the server itself; its first two bytes, 0xFF then 0xD8,
        // are the JPEG start-of-image marker, so the stored file is the uploaded JPEG.
        InputStream pic = new URL(item.itemPics.get(0).picUrl).openStream();
        assertTrue(pic.read() == 0xFF && pic.read() == 0xD8);
        pic.close();

        // The second user comments on the first user's item, so the comment read back must name
        // the commenter, not the owner.
        assertEquals(IOService.STATUS_SUCCESS, run(r -> IOServiceHelper.postComment(app(), other.userId, other.token,
                item.itemId, u.userId, "nice", "", "", r)).code);
        ArrayList<ItemCommentBean> comments = run(r -> IOServiceHelper.getItemCommentList(app(), u.token, u.userId, 0, 1,
                item.itemId, r)).data.getParcelableArrayList("com.android.toplist.EXTRA_GET_COMMENTLIST_DATA");
        assertEquals("nice", comments.get(0).commentText);
        assertEquals(other.userId, comments.get(0).userId);

        // After this call the second user's own care list must start with the first user.
        assertEquals(IOService.STATUS_SUCCESS,
                run(r -> IOServiceHelper.careUncareItemOp(app(), "care", other.userId, u.userId, r)).code);
        ArrayList<FansCareBean> cares = run(r -> IOServiceHelper.getCaresList(app(), other.userId, r, other.userId,
                other.token, 10, 1)).data.getParcelableArrayList("com.android.toplist.extra.EXTRA_FANS_CARES_LIST_DATA");
        assertEquals(u.userId, cares.get(0).userId);

        assertEquals(IOService.STATUS_SUCCESS, run(r -> IOServiceHelper.postAddressAdd(app(), u.userId, u.token, "张三",
                "13800000000", "100000", "北京", "1", "北京", "2", "朝阳", "3", "某路1号", null, r)).code);
        ArrayList<AddressInfoBean> addresses = run(r -> IOServiceHelper.getAddressList(app(), u.userId, u.token, r))
                .data.getParcelableArrayList("com.android.toplist.EXTRA_ADDRESS_LIST_DATA");
        assertEquals(1, addresses.size());
        // startsWith, not equals: thirdLine is only required to begin with the street text that
        // was sent.
        assertTrue(addresses.get(0).thirdLine.startsWith("某路1号"));
    }

    @Test
    public void serverFailuresReachTheReceiverAsFailed() throws Exception {
        register("13900000004", "right");
        // All three failing calls run before any assertion; each gets its own Reply, so their
        // results stay apart.
        IOServiceTest.Reply wrongPassword = run(r -> IOServiceHelper.phoneLogin(app(), "13900000004", "wrong", CC, r));
        IOServiceTest.Reply registered = run(r -> IOServiceHelper.phoneReg(app(), "13900000004", CC, r));
        IOServiceTest.Reply unregistered = run(r -> IOServiceHelper.phoneLogin(app(), "13900000099", "any", CC, r));

        assertEquals(IOService.STATUS_FAILED, wrongPassword.code);
        assertEquals(IOService.STATUS_FAILED, registered.code);
        // 4011 is the server's code for a phone registered already and 4027 for one not
        // registered; both reach the receiver under EXTRA_ERROR.
        assertEquals(4011, registered.data.getInt("com.android.toplist.EXTRA_ERROR"));
        assertEquals(IOService.STATUS_FAILED, unregistered.code);
        assertEquals(4027, unregistered.data.getInt("com.android.toplist.EXTRA_ERROR"));
    }
}
