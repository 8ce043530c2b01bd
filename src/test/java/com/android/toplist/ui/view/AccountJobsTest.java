/*
 * Drives the account screens through Host as a user would, by typing into fields, tapping views
 * and letting the clock run, against the backend replacement. click is the common step: it taps,
 * runs two seconds, then keeps running while a LoadingDialog shows, so a request's answer has
 * reached the screen before anything is asserted. Tests that need an existing account create it
 * with Start.register, read SMS codes from the server, and check what the server holds afterwards
 * through ToplistApi. Phone numbers differ per test, because one server serves the whole run.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UpdateUserInfoBean;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.io.ToplistApi;
import com.android.toplist.session.UserSession;
import com.android.toplist.ui.view.sortcountrylistview.CountryCodeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ToplistServer;

/** Jobs 3-7 and 11: intro pages, phone login, registration, password reset, country calling code, profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own Host, with an empty
     * activity list and a new WeChat connection.
     */
    private final Host host = new Host();

    private Activity run() throws Exception {
        // Host.run steps the clock in 100 ms ticks, so this is twenty ticks of starting services
        // and activities and idling the main looper.
        return host.run(Duration.ofSeconds(2));
    }

    /** Taps the view, then runs until a request the tap started (its loading dialog) has its answer. */
    private Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        run();
        // At most 20 extra half-second runs, ten seconds in all; a tap that starts no request
        // shows no LoadingDialog and falls straight through to the final short run.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            host.run(Duration.ofMillis(500));
        }
        // The last 300 ms let the screen act on the answer, such as starting the next activity,
        // before the activity showing is returned.
        return host.run(Duration.ofMillis(300));
    }

    /**
     * Sets the text directly; listeners on the field's text still see the change, but no key
     * events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The intro pages, as the splash opens them for a new user. */
    private Activity guidance() throws Exception {
        // Clearing the session makes the intro screen start as on a signed-out device, even after
        // a test that signed in.
        UserSession.clear();
        GuidanceActivity.startGuidanceActivity(RuntimeEnvironment.getApplication());
        return run();
    }

    private Activity login(Activity login, String phone, String pwd) throws Exception {
        type(login, R.id.edittext_userName, phone);
        type(login, R.id.edittext_user_pwd, pwd);
        // The login button must be enabled before the tap, so a test fails here if the screen
        // disables it for the typed values.
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        return click(login, R.id.login_button);
    }

    /** Phone entry, SMS code, password: the steps after ForgetPass(type). */
    private Activity smsAndPassword(ToplistServer server, Activity forget, String phone, String pwd) throws Exception {
        type(forget, R.id.account, phone);
        Activity check = click(forget, R.id.next_button);
        assertEquals(CheckPhoneMmsActivity.class, check.getClass());
        // The code is read from the server for calling code 86 only, so this helper suits the
        // default country.
        type(check, R.id.et_verifycode, server.sentCode("86", phone));
        Activity reset = click(check, R.id.btn_register);
        assertEquals(ResetPwdActivity.class, reset.getClass());
        type(reset, R.id.et_pwd, pwd);
        return click(reset, R.id.btn_submit);
    }

    /**
     * The alert container must be showing before the tip is read, so tip text left in a hidden
     * layout cannot pass.
     */
    private static String shownTip(Activity activity, int layout, int tip) {
        assertTrue(activity.findViewById(layout).isShown());
        return ((TextView) activity.findViewById(tip)).getText().toString();
    }

    @Test
    public void introPagesLeadToLoginAndToRegistration() throws Exception {
        Backend.get();
        Activity guidance = guidance();
        assertEquals(GuidanceActivity.class, guidance.getClass());
        assertEquals(3, ((ViewPager) guidance.findViewById(R.id.guidance_viewpager)).getAdapter().getCount());

        Activity login = click(guidance, R.id.guidance_login_bg);
        assertEquals(LoginActivity.class, login.getClass());
        // Finishing the login screen makes the intro screen the showing activity again, since
        // Host.showing returns the last activity that is not finishing, so the next tap lands on
        // it.
        login.finish();

        Activity register = click(guidance, R.id.guidance_register_bg);
        assertEquals(ForgetPassActivity.class, register.getClass());
        // Mode 0 is what the intro's register entry opens, while the forgotten-password link opens
        // mode 1.
        assertEquals(0, ((ForgetPassActivity) register).mSetPwdType);
    }

    @Test
    public void phoneLoginOpensTheMainTabs() throws Exception {
        UserInfoBean user = Start.register(Backend.get(), "13100000401");
        Activity guidance = guidance();
        // Start.register sets the password equal to the phone, so the phone is typed twice here.
        Activity main = login(click(guidance, R.id.guidance_login_bg), "13100000401", "13100000401");
        assertEquals(MainActivity.class, main.getClass());
        // A successful login also finishes the intro screen behind it.
        assertTrue(guidance.isFinishing());
        assertTrue(UserSession.getInstance().loggedIn);
        assertEquals(user.userId, UserSession.getInstance().userInfo.userId);
    }

    @Test
    public void loginFailuresShowTheServersAnswer() throws Exception {
        Start.register(Backend.get(), "13100000402");
        Activity login = click(guidance(), R.id.guidance_login_bg);

        // the screen's own rules stop a malformed phone or password before any request
        assertEquals(login, login(login, "1310000040", "secret1"));
        // The ten-digit phone breaks the length rule; login returns the same activity, so no
        // screen opened.
        assertEquals("手机号必须是长度为11位的数字", shownTip(login, R.id.alert_layout, R.id.wrong_tip));
        assertEquals(login, login(login, "13100000402", "12345"));
        assertEquals("密码为6-16位字符，字母区分大小写", shownTip(login, R.id.alert_layout, R.id.wrong_tip));

        // Well-formed input reaches the server, whose wrong-password answer shows in the same tip.
        assertEquals(login, login(login, "13100000402", "wrong-pwd"));
        assertEquals("密码错误", shownTip(login, R.id.alert_layout, R.id.wrong_tip));

        // 4027, not registered: a dialog offers registration with the phone typed
        assertEquals(login, login(login, "13100000403", "secret1"));
        // The latest dialog is the registration offer; its OK button opens the registration page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        Activity register = run();
        assertEquals(ForgetPassActivity.class, register.getClass());
        assertEquals(0, ((ForgetPassActivity) register).mSetPwdType);
        assertEquals("13100000403", ((EditText) register.findViewById(R.id.account)).getText().toString());
        // Accepting the offer does not sign the user in.
        assertFalse(UserSession.getInstance().loggedIn);
    }

    @Test
    public void registrationWithSmsCodeSignsTheNewUserIn() throws Exception {
        ToplistServer server = Backend.get();
        Activity guidance = guidance();
        // The intro's register entry gives ForgetPassActivity in mode 0, from which smsAndPassword
        // walks the phone, code and password steps.
        Activity next = smsAndPassword(server, click(guidance, R.id.guidance_register_bg), "13100000501", "secret5");
        // a new account has no nick yet: the profile comes first
        assertEquals(CompletePersonalInfoActivity.class, next.getClass());
        assertTrue(guidance.isFinishing());
        assertTrue(UserSession.getInstance().loggedIn);
        // The session keeps the phone the user registered with.
        assertEquals("13100000501", UserSession.getInstance().userInfo.phoneNum);
        // the replacement now holds the account with that password
        assertEquals(UserSession.getInstance().userInfo.userId,
                new ToplistApi(null).phoneLogin("13100000501", "secret5", "86").phoneLoginDataBean.userId);
    }

    @Test
    public void registrationFailuresShowTheServersAnswer() throws Exception {
        ToplistServer server = Backend.get();
        Start.register(server, "13100000502");
        Activity forget = click(guidance(), R.id.guidance_register_bg);

        // 4011, registered already: a dialog offers to log in with that phone
        type(forget, R.id.account, "13100000502");
        // Getting the same activity back shows the registered-already answer kept the user on the
        // phone page; the dialog's positive button then opens login with the phone filled in.
        assertEquals(forget, click(forget, R.id.next_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Activity login = run();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("13100000502", ((EditText) login.findViewById(R.id.edittext_userName)).getText().toString());

        // a wrong SMS code is refused on the code screen
        Activity forget2 = click(guidance(), R.id.guidance_register_bg);
        type(forget2, R.id.account, "13100000503");
        Activity check = click(forget2, R.id.next_button);
        // An appended digit yields a code the server never sent, so the code screen must stay and
        // show a tip.
        type(check, R.id.et_verifycode, server.sentCode("86", "13100000503") + "9");
        assertEquals(check, click(check, R.id.btn_register));
        assertFalse(shownTip(check, R.id.layout_alert, R.id.tips_wrong).isEmpty());

        // a resend fills the field with the newly sent code, which the server accepts
        click(check, R.id.btn_check_code);
        // sentCode now returns the resent code, and the field must hold exactly that code.
        assertEquals(server.sentCode("86", "13100000503"), ((EditText) check.findViewById(R.id.et_verifycode)).getText().toString());
        assertEquals(ResetPwdActivity.class, click(check, R.id.btn_register).getClass());
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() throws Exception {
        ToplistServer server = Backend.get();
        Start.register(server, "13100000601");
        Activity login = click(guidance(), R.id.guidance_login_bg);
        type(login, R.id.edittext_userName, "13100000601");
        // The phone typed on login is entered before the forgotten-password link is tapped, which
        // opens mode 1.
        Activity forget = click(login, R.id.layout_forget);
        assertEquals(1, ((ForgetPassActivity) forget).mSetPwdType);

        // an unregistered phone: the server's answer shows on the page, no dialog
        type(forget, R.id.account, "13100000602");
        assertEquals(forget, click(forget, R.id.next_button));
        // In mode 1 the server's not-registered answer shows as a tip on the page itself.
        assertEquals("该手机号未注册", shownTip(forget, R.id.wrong_input_layout, R.id.wrong_input_tips));

        // After the reset the user is returned to the login screen with the phone filled in.
        Activity back = smsAndPassword(server, forget, "13100000601", "newpass6");
        assertEquals(LoginActivity.class, back.getClass());
        assertEquals("13100000601", ((EditText) back.findViewById(R.id.edittext_userName)).getText().toString());
        // Only the new password is tried, and it must open the main tabs.
        assertEquals(MainActivity.class, login(back, "13100000601", "newpass6").getClass());
    }

    @Test
    public void countryRowPicksTheCallingCode() throws Exception {
        Backend.get();
        Activity login = click(guidance(), R.id.guidance_login_bg);
        // The login screen starts on China's +86 until the user picks another row.
        assertEquals("中国 +86", ((TextView) login.findViewById(R.id.login_country_code)).getText().toString());
        Activity picker = click(login, R.id.login_country_layout);
        assertEquals(CountryCodeActivity.class, picker.getClass());

        // the user searches the list, then taps the row
        type(picker, R.id.filter_edit, "美国");
        ListView list = (ListView) picker.findViewById(R.id.country_lvcountry);
        // Filtering narrows the list to the single matching row, which position 0 then taps.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is not delivered by itself here, so the test hands the picker's
        // result code and intent to the login screen.
        shadowOf(login).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("美国  +1", ((TextView) login.findViewById(R.id.login_country_code)).getText().toString());
        // the code goes on with the phone to the next screen
        Activity forget = click(login, R.id.layout_forget);
        // The chosen code travels to the next screen as the digits alone, without the plus sign.
        assertEquals("1", ((ForgetPassActivity) forget).mCountryCode);
    }

    @Test
    public void profileEditSendsNickGenderAndAvatar() throws Exception {
        UserSession.clear();
        UserInfoBean user = Start.register(Backend.get(), "13100001101");
        // A start from the Application context needs FLAG_ACTIVITY_NEW_TASK; Host then builds
        // MoreActivity from the queued intent.
        RuntimeEnvironment.getApplication().startActivity(
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity more = run();
        Activity form = click(more, R.id.complete_personal_info_layout);
        assertEquals(CompletePersonalInfoActivity.class, form.getClass());
        // the form shows what the replacement holds
        assertEquals("13100001101", ((EditText) form.findViewById(R.id.nick_name)).getText().toString());

        type(form, R.id.nick_name, "小一");
        form.findViewById(R.id.layout_male).performClick();
        // The male row's check image must use chosen_ico after the tap, read back through the
        // drawable's resource id.
        assertEquals(R.drawable.chosen_ico, shadowOf(((ImageView) form.findViewById(R.id.img_male_chosen)).getDrawable()).getCreatedFromResId());
        pickAvatarFromAlbum(form);
        click(form, R.id.btn_complete_infos);
        assertTrue(form.isFinishing());

        // Read through the API, so the assertions check what the server stored, not what the form
        // shows.
        UpdateUserInfoBean held = new ToplistApi(null).getUpdateUserInfo(user.token, user.userId).userInfoBean;
        assertEquals("小一", held.userName);
        assertEquals("M", held.gender);
        assertTrue(held.userAvatar, held.userAvatar.contains("/uploads/"));
        // The session must also carry the new nick and the avatar URL the server stored.
        assertEquals("小一", UserSession.getInstance().userInfo.nickName);
        assertEquals(held.userAvatar, UserSession.getInstance().userInfo.avatarUrl);
    }

    /** The avatar row's album choice, with the album app answering: the picture goes where the intent asks. */
    private void pickAvatarFromAlbum(Activity form) throws Exception {
        // Tapping the avatar opens a popup whose local option starts an ACTION_PICK intent that
        // carries an output Uri.
        form.findViewById(R.id.img_avatar).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.eachlocal_option).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The test plays the album app by writing a 200x200 blue PNG to the path given in
        // EXTRA_OUTPUT.
        File out = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // deleteOnExit removes the picture when the test JVM ends.
        out.deleteOnExit();
        // RESULT_OK with an empty intent: the picture is only at the output path, not in the
        // returned data.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void profileCompletionAfterRegistrationNeedsANickThenOpensTheMainTabs() throws Exception {
        ToplistServer server = Backend.get();
        Activity form = smsAndPassword(server, click(guidance(), R.id.guidance_register_bg), "13100001102", "secret11");
        assertEquals(CompletePersonalInfoActivity.class, form.getClass());

        // A nick of spaces alone counts as none: the form stays and a toast asks for a nick.
        type(form, R.id.nick_name, "   ");
        assertEquals(form, click(form, R.id.btn_complete_infos));
        assertEquals("闯荡江湖，怎能没有昵称", ShadowToast.getTextOfLatestToast());

        type(form, R.id.nick_name, "新人");
        // With a real nick the form opens the main tabs, and the server holds that nick.
        assertEquals(MainActivity.class, click(form, R.id.btn_complete_infos).getClass());
        assertEquals("新人", new ToplistApi(null).getUpdateUserInfo(UserSession.getInstance().userInfo.token,
                UserSession.getInstance().userInfo.userId).userInfoBean.userName);
    }
}
