/*
 * Drives the address screens under Robolectric against the backend reached through Backend.get.
 * Each test clears UserSession and registers a fresh phone number with Start.register, so the
 * user's address rows start empty. Screens are started from a throwaway Activity, and after each
 * click the test calls Host.run with a duration and drives the Activity it returns. The first test
 * goes through the list, the form, the area popup and the long-press menu. The second checks that
 * an empty form is refused, and that the wheel choice reaches the server's addresses row as a
 * district id.
 */
package com.android.toplist.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.toplist.Backend;
import com.android.toplist.Host;
import com.android.toplist.R;
import com.android.toplist.Start;
import com.android.toplist.bean.UserInfoBean;
import com.android.toplist.session.UserSession;

import java.time.Duration;
import java.util.Arrays;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerRows;

@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /** Plays the system when the screen above finishes: the list comes back to the front. */
    static void back(Host host, Activity below) throws Exception {
        // Resumes the list directly through Instrumentation and then gives the host a second, so
        // work started on resume can finish before the caller reads the list's adapter; the count
        // checks after save and edit come only after this.
        new Instrumentation().callActivityOnResume(below);
        host.run(Duration.ofSeconds(1));
    }

    /** Job 63: add an address (area from the picker), list it, edit it, delete it. */
    @Test
    public void addressesAreAddedListedEditedAndDeleted() throws Exception {
        UserSession.clear();
        Start.register(Backend.get(), "13600000631");
        Host host = new Host();
        // The bare Activity built and set up by Robolectric is only the context that startActivity
        // launches from; the list screen itself is what host.run then returns.
        AddressListActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Activity list = host.run(Duration.ofSeconds(1));
        ListView rows = (ListView) list.findViewById(R.id.address_list);
        // A number registered just now has no addresses, so the list starts at zero rows; the
        // later counts of one and then zero are measured from this.
        assertEquals(0, rows.getAdapter().getCount());

        list.findViewById(R.id.btn_add_address).performClick();
        Activity detail = host.run(Duration.ofMillis(300));
        ((EditText) detail.findViewById(R.id.et_address_name)).setText("Wang");
        ((EditText) detail.findViewById(R.id.et_address_cell)).setText("13600000631");
        ((EditText) detail.findViewById(R.id.et_address_postcode)).setText("100000");
        ((EditText) detail.findViewById(R.id.et_address_detail)).setText("1 Main Road");
        // Clicking the area field opens a popup window rather than a new screen, so the picker is
        // reached through the application shadow's latest popup.
        detail.findViewById(R.id.tv_address_area).performClick();
        // Pressing OK without turning any wheel accepts whatever area the picker shows first.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.area_select_ok).performClick();
        String area = ((TextView) detail.findViewById(R.id.tv_address_area)).getText().toString();
        // The area text joins its levels with slashes, for example province/city/district, so
        // splitting on "/" must give exactly 3 parts.
        assertEquals(3, area.split("/").length);
        detail.findViewById(R.id.btn_save_address).performClick();
        host.run(Duration.ofSeconds(1));
        // A successful save finishes the form; if it stayed open, the list would be read while the
        // form was still in front.
        assertTrue(detail.isFinishing());
        back(host, list);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(String.join(" ", Host.texts(list)).contains("Wang"));

        // Tapping row 0 opens the same form prefilled from the saved address, so both the name and
        // the area must read back exactly as they were saved.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity edit = host.run(Duration.ofSeconds(1));
        EditText name = (EditText) edit.findViewById(R.id.et_address_name);
        assertEquals("Wang", name.getText().toString());
        assertEquals(area, ((TextView) edit.findViewById(R.id.tv_address_area)).getText().toString());
        name.setText("Li");
        edit.findViewById(R.id.btn_save_address).performClick();
        host.run(Duration.ofSeconds(1));
        back(host, list);
        assertEquals(1, rows.getAdapter().getCount());
        String shown = String.join(" ", Host.texts(list));
        // The whole shown text is the failure message. The old name must be gone, which together
        // with the count of one shows that the edit replaced the row instead of adding a second
        // one.
        assertTrue(shown, shown.contains("Li") && !shown.contains("Wang"));

        rows.getChildAt(0).performLongClick();
        // A long press on the row shows an AlertDialog menu. Clicking its item 0, with no view
        // passed, removes the address, as the count of zero after the host run shows.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        host.run(Duration.ofSeconds(1));
        assertEquals(0, rows.getAdapter().getCount());
    }

    /** An incomplete form shows the server's message; the picker hands over the district of the province chosen on its wheels. */
    @Test
    public void addressFormRules() throws Exception {
        UserSession.clear();
        UserInfoBean me = Start.register(Backend.get(), "13600000632");
        Host host = new Host();
        AddressDetailActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), null);
        Activity detail = host.run(Duration.ofMillis(300));
        detail.findViewById(R.id.btn_save_address).performClick();
        host.run(Duration.ofSeconds(1));
        // Saving with every field empty must show this exact toast text and leave the form open.
        assertEquals("请填写收货人、电话和地址", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.tv_address_area).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView province = (WheelView) picker.findViewById(R.id.areaPopupWindow_province);
        ((WheelView) picker.findViewById(R.id.areaPopupWindow_district)).setCurrentItem(1);
        // The district wheel is moved first and the province wheel after it, so the expected area
        // is whatever the picker settles on once the province change is applied.
        province.setCurrentItem(1);
        picker.findViewById(R.id.area_select_ok).performClick();
        assertEquals("天津市/天津市/和平区", ((TextView) detail.findViewById(R.id.tv_address_area)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_address_name)).setText("Zhao");
        ((EditText) detail.findViewById(R.id.et_address_cell)).setText("13600000632");
        ((EditText) detail.findViewById(R.id.et_address_detail)).setText("2 West Road");
        detail.findViewById(R.id.btn_save_address).performClick();
        host.run(Duration.ofSeconds(1));
        // ServerRows.field reads the district_id column of this user's addresses rows. A list
        // holding only "6" means that just one row was saved and that it carries the id the picker
        // handed over.
        assertEquals(Arrays.asList("6"), ServerRows.field(Backend.get(), "addresses", me.userId, "district_id"));
    }
}
