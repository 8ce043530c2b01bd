package com.android.toplist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.android.toplist.sdk.weixin.WXApiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the phone for the app under Robolectric: starts the manifest's launcher activity, then creates the
 * activities and services that the app asks for, as the system would, while the clock runs.
 */
public final class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, Service> services = new HashMap<>();
    private int startId;

    public Host() {
        // MainActivity's tabs are embedded activities: SDK 35's sandbox check fails for them under Robolectric.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        // Each test's Application stands for a new process: the WeChat connection is made again with it.
        ReflectionHelpers.setStaticField(WXApiUtils.class, "instance", null);
        WXApiUtils.getInstance().getApi();
    }

    /** Starts the launcher and runs the app for the given time. */
    public Activity launch(Duration time) throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        return run(time);
    }

    /** Runs the clock, the started services and activities; returns the activity showing. */
    public Activity run(Duration time) throws Exception {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                service(intent).onStartCommand(intent, 0, ++startId);
            }
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                start(intent);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return showing();
    }

    public Activity showing() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    private void start(Intent intent) throws Exception {
        Activity top = showing();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && top != null
                && top.getClass().getName().equals(intent.getComponent().getClassName())) {
            // a single-top start of the activity showing reaches its onNewIntent, as on a phone
            new android.app.Instrumentation().callActivityOnNewIntent(top, intent);
            return;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.add(Robolectric.buildActivity(cls, intent).setup().get());
    }

    private Service service(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        if (service == null) {
            ServiceController<? extends Service> controller =
                    Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent);
            service = controller.create().get();
            services.put(name, service);
        }
        return service;
    }

    /** The texts shown on the activity's window. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
