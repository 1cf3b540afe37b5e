package com.fenronia.csjt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.x;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * The tests' one helper: a fresh server stand-in per test on a free loopback port, the app pointed
 * at it through csjt.api, the statics that outlive a test reset, polling of the PAUSED looper, and
 * the steps more than one test class takes (starting screens, SMS login, dialogs). The test classes
 * extend it, so that no test ends before what it started has landed.
 */
public class Stand {
    public static ApiServer server;

    protected Stand() {
    }

    /** A reply that lands after its test would run in the next test's set-up. */
    @After
    public void landed() throws Exception {
        settled();
    }

    /** Call first in every test (or @Before). */
    public static ApiServer start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = ApiServer.start();
        System.setProperty("csjt.api", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        set(x.Ext.class, "app", null);
        x.Ext.init(app);
        set(com.fenronia.csjt.utils.UserInfoManager.class, "userInfoManager", null);
        set(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        set(com.fenronia.csjt.im.DemoHelper.class, "instance", null);
        set(com.fenronia.csjt.im.db.DbOpenHelper.class, "instance", null);
        set(com.hyphenate.chat.EMClient.class, "instance", null);
        ((List<?>) field(com.prirara.cube.app.AppManager.class, "activityStack", null)).clear();
        shadowOf(app).grantPermissions(permissions());
        return server;
    }

    static String[] permissions() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
                "android.permission.READ_CONTACTS", "android.permission.CAMERA"};
    }

    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (xUtils
     * replies arrive from a worker thread).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (NullPointerException notYet) {
                // a view the condition reads is not there yet (a loading view stands in for it)
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting");
    }

    /**
     * Waits until xUtils has no request running or queued and Glide no image load, running the
     * callbacks, and the requests they start, as they land. It must hold twice in a row: a worker
     * that has just taken a request counts for a moment as neither queued nor active.
     */
    public static void settled() throws Exception {
        java.util.concurrent.ThreadPoolExecutor pool = ((org.xutils.common.task.PriorityExecutor)
                field(org.xutils.http.HttpTask.class, "HTTP_EXECUTOR", null)).getThreadPoolExecutor();
        int[] quiet = {0};
        until(() -> (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && imageLoads() == 0
                && shadowOf(Looper.getMainLooper()).isIdle() ? ++quiet[0] : (quiet[0] = 0)) == 2);
    }

    /** Glide's image loads not yet handed to their views (its engine drops a job once it has). */
    private static int imageLoads() throws Exception {
        Object glide = field(com.bumptech.glide.Glide.class, "glide", null);
        return glide == null ? 0 : ((java.util.Map<?, ?>) field(com.bumptech.glide.load.engine.Engine.class, "jobs",
                field(com.bumptech.glide.Glide.class, "engine", glide))).size();
    }

    private static Object field(Class<?> c, String name, Object owner) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Lets the looper, its clock going on with real time, run for this long. */
    public static void pause(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        until(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the reply to the request just sent: its loading dialog goes. */
    public static void replied() throws Exception {
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    /** The next activity any context started, waiting for it. */
    public static Intent next() throws Exception {
        final Intent[] found = new Intent[1];
        until(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The manifest's launcher Intent. */
    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Taps the notice with this title in Main's Messages tab; the Intent of the screen it starts. */
    public static Intent notice(Activity main, String title) throws Exception {
        click(main.findViewById(R.id.rl_tab_msg));
        until(() -> main.findViewById(R.id.fl_msg).findViewById(R.id.recycler_view) != null); // null while loading
        click(row(main.findViewById(R.id.fl_msg).findViewById(R.id.recycler_view), title));
        return next();
    }

    /** Starts the activity an intent names, the way the system would; the controller can bring it back to the front. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> c) throws Exception {
        return launch(new Intent(RuntimeEnvironment.getApplication(), c));
    }

    public static <T extends Activity> T open(Intent intent) throws Exception {
        return Stand.<T>launch(intent).get();
    }

    public static <T extends Activity> T open(Class<T> c) throws Exception {
        return launch(c).get();
    }

    /**
     * SMS login of a phone (SmsLoginActivity, to Main) with the code the server sent; waits for the
     * outcome: a screen started or a refusal dialog.
     */
    public static SmsLoginActivity smsLogin(String phone) throws Exception {
        SmsLoginActivity.newInstance(RuntimeEnvironment.getApplication(), true);
        final SmsLoginActivity login = open(next());
        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText(phone);
        click(login.findViewById(R.id.tv_getcode));
        until(() -> login.findViewById(R.id.countdownView).isShown());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.code(phone));
        click(login.findViewById(R.id.btn_t));
        until(() -> login.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() == dialogWith(R.id.btn_custom_dialog_sure));
        return login;
    }

    /** Password login (SignIn_Activity) of a seed account by phone or user name. */
    public static void logIn(String account) throws Exception {
        SignIn_Activity signIn = open(SignIn_Activity.class);
        ((EditText) signIn.findViewById(R.id.et_phoneNumber)).setText(account);
        ((EditText) signIn.findViewById(R.id.et_passw)).setText("123456");
        click(signIn.findViewById(R.id.btn_login));
        until(signIn::isFinishing);
    }

    /**
     * Answers the gallery the screen just opened with a new picture, then the square crop it asks
     * for next, and waits until the screen has uploaded the cropped file and deleted it.
     */
    public static void pickAndCrop(Activity screen) throws Exception {
        java.io.File picked = new java.io.File(screen.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        Intent crop = next();
        android.net.Uri cropped = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picked.toPath(), new java.io.File(cropped.getPath()).toPath());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropped));
        until(() -> !new java.io.File(cropped.getPath()).exists());
    }

    /** A 6-digit code other than the one the server sent to this phone or email. */
    public static String wrongCode(String phoneOrEmail) {
        return "000000".equals(server.code(phoneOrEmail)) ? "111111" : "000000";
    }

    /** The newest showing dialog that holds this view (the home popup ad may be open too), or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A view of the newest popup window (PopupWindow or dialog) that holds this id, or null. */
    public static View popupWith(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<?> roots = (List<?>) field.get(global);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = ((View) roots.get(i)).findViewById(id);
                if (v != null) {
                    return v;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks a view a user can tap (shown and enabled), then lets the looper run (ButterKnife
     * swallows a second click until it does).
     */
    public static void click(View v) {
        if (!v.isShown() || !v.isEnabled()) {
            throw new AssertionError((v.isShown() ? "not enabled: " : "not shown: ") + name(v));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view's class, id name and text, for a failure. */
    private static String name(View v) {
        String id = v.getId() > 0xffffff ? " " + v.getResources().getResourceEntryName(v.getId()) : "";
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under a view. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the view with this id in the newest showing dialog that holds it. */
    public static void tap(int id) {
        click(dialogWith(id).findViewById(id));
    }

    /** The text of the latest toast (ToastUtils shows most of them in its own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView custom = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tv_text);
        return custom != null ? custom.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Texts of the visible TextViews under a view, in tree order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The first visible TextView under a view showing exactly this text, or null. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row (a direct child of the list) showing this text, scrolling the list until one does. */
    public static View row(android.support.v7.widget.RecyclerView list, String text) throws Exception {
        final View[] found = new View[1];
        final int[] next = {0};
        until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (n > 0) {
                list.scrollToPosition(next[0]++ % n);
            }
            return false;
        });
        return found[0];
    }

    /** The page the server answers at this URL (a redirect followed). */
    public static String get(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        org.junit.Assert.assertEquals(url, 200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Waits until the screen shows this text; the failure lists what it shows. */
    public static void see(Activity a, String text) throws Exception {
        try {
            until(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(a));
        }
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }
}
