package app.rmap.com.property;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import stubs.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would, for the start command and the tests: a back stack of screens that
 * opens what a screen starts, answers permission requests with "Allow", hands results back and resumes
 * the screen below when the top one finishes.
 */
public final class AppRun {

    /** One screen on the back stack, with the request code it was started for (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private static final List<Screen> stack = new ArrayList<>();
    private static final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    private AppRun() {
    }

    /**
     * Starts the stand-in servers of stubs/ once per JVM, points the app at them and resets their data
     * to the seed; starts the app's process state afresh and empties the back stack. Screen frames then come as the looper's clock goes on (see idle), so the app's endless
     * animations do not hold it.
     */
    public static ApiServer start() {
        ApiServer server = ApiServer.start();
        server.reset();
        freshProcess();
        stack.clear();
        answered.clear();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        return server;
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's static singletons: renew the
     * ones that hold process state (session, HTTP clients with their cookies, open screens), as a new
     * process would have them.
     */
    private static void freshProcess() {
        try {
            for (String holder : new String[] {"constant.SessionHelper$SessionHelperHolder",
                    "net.HttpClient$HttpClientHolder", "utils.MyActivityManager$MyActivityManagerHolder"}) {
                java.lang.reflect.Field field = Class.forName("app.rmap.com.property." + holder).getDeclaredField("instance");
                java.lang.reflect.Constructor<?> constructor = field.getType().getDeclaredConstructor();
                constructor.setAccessible(true);
                field.setAccessible(true);
                field.set(null, constructor.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.rmap.com.property.constant.Config.ALL_COOKIES = null;
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
    }

    /** The screen on top. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Opens a screen of the given class, as the launcher or a caller would, and follows what it starts. */
    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        push(intent, -1);
        follow();
        return (T) top();
    }

    private static void push(Intent intent, int requestCode) {
        Activity below = top();
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (below != null && below.getClass() == type && singleTop(intent.getComponent())) {
            stack.get(stack.size() - 1).controller.newIntent(copy(intent));
            idle(100);
            return;
        }
        if (below != null) {
            stack.get(stack.size() - 1).controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, copy(intent)).setup();
        if (below != null) {
            stack.get(stack.size() - 1).controller.stop();
        }
        stack.add(new Screen(controller, requestCode));
        idle(100);
    }

    /** The intent as the receiving screen gets it from the system: a copy, extras included. */
    private static Intent copy(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static boolean singleTop(ComponentName component) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Until nothing changes: answers a permission request of the top screen, opens what it started,
     * and closes it when it finished, handing its result to the screen below, which resumes.
     */
    public static Activity follow() {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            Activity top = top();
            allowPermissions(top);
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                push(next.intent, next.requestCode);
                changed = true;
            } else if (top.isFinishing()) {
                Screen done = stack.remove(stack.size() - 1);
                done.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    Screen below = stack.get(stack.size() - 1);
                    if (done.requestCode >= 0) {
                        shadowOf(below.controller.get()).receiveResult(done.controller.getIntent(),
                                shadowOf(top).getResultCode(), copy(shadowOf(top).getResultIntent()));
                    }
                    below.controller.restart().resume();
                }
                idle(100);
                changed = true;
            }
        }
        return top();
    }

    /** Presses Back on the top screen and follows. */
    public static Activity back() {
        top().onBackPressed();
        idle(100);
        return follow();
    }

    /** Grants the permissions that the screen asked for, as a person tapping "Allow" would. */
    private static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return;
        }
        answered.add(request);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle(300);
    }

    /** Runs the main looper for about the given time, in real time and in the looper's clock. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds (server replies come on other threads), for at most 10 s. */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on " + top());
            }
            idle(20);
            follow();
        }
    }

    /** The view with the given id name in the top dialog, else on the top screen. */
    public static View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return top() == null ? null : top().findViewById(id);
    }

    /** Taps the view with the given id name, then lets the app react and follows. */
    public static Activity tap(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view " + idName + " on " + top());
        }
        view.performClick();
        idle(200);
        return follow();
    }

    /** Waits until the picture view holds a picture (it starts empty; Glide fills it from the server). */
    public static void untilPicture(View image) {
        until(() -> ((android.widget.ImageView) image).getDrawable() != null);
    }

    /** Types text into the field with the given id name. */
    public static void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
    }

    /** The text of the message dialog shown by the base screens, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View body = dialog.findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier("m_dialog_com_body", "id", RuntimeEnvironment.getApplication().getPackageName()));
        return body instanceof TextView ? ((TextView) body).getText().toString() : null;
    }

    /** From the launcher on a fresh install: accept the agreement, page through the guide into Main. */
    public static void throughGuideToMain() {
        launch(app.rmap.com.property.mvp.view.OpenPageActivity.class);
        tap("m_dialog_com_double_ok");
        until(() -> top() instanceof app.rmap.com.property.mvp.view.FirstStartActivity);
        ((android.support.v4.view.ViewPager) find("viewPager")).setCurrentItem(3);
        idle(100);
        tap("button");
        if (!(top() instanceof app.rmap.com.property.mvp.view.MainActivity)) {
            throw new AssertionError("no main screen but " + top());
        }
    }

    /** From Main's Services tab to the login screen, then logs in there (see signIn). */
    public static void logIn(String phone, String password) {
        launch(app.rmap.com.property.mvp.view.MainActivity.class);
        tapAfterPause("rb_two");
        if (!(top() instanceof app.rmap.com.property.mvp.login.LoginActivity)) {
            throw new AssertionError("no login screen but " + top());
        }
        signIn(phone, password);
    }

    /** On the login screen: enters phone and password, taps login and waits for Main with a session. */
    public static void signIn(String phone, String password) {
        type("m_et_username", phone);
        type("m_et_password", password);
        tapAfterPause("m_tv_login");
        until(() -> top() instanceof app.rmap.com.property.mvp.view.MainActivity
                && app.rmap.com.property.constant.SessionHelper.getInstance().isLogin());
    }

    /** Taps after 600 ms, as screens drop taps within 500 ms of the last one (NoFastClickUtils). */
    public static Activity tapAfterPause(String idName) {
        idle(600);
        return tap(idName);
    }

    /** The resource id of the id name. */
    public static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The text of the TextView with the id name (see find), or null if there is none. */
    public static String text(String idName) {
        View view = find(idName);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The app's string resource. */
    public static String string(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /** Installs a fake package of the name (e.g. WeChat or QQ) on the device. */
    public static void installPackage(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The intent of the picture picker (request code 188), as the app starts it. */
    public static Intent imagePickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /** A small real picture (8x8 PNG) of the name in the app's files, as a gallery would offer it. */
    public static java.io.File imageFile(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picture picker of the screen with a small real picture of the name (see imageFile). */
    public static void answerImagePick(Activity screen, String name) throws java.io.IOException {
        shadowOf(screen).receiveResult(imagePickIntent(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(imageFile(name))));
        idle(200);
    }

    /** Sets the open time dialog to the time and confirms it. */
    public static void setTime(int hour, int minute) {
        android.app.TimePickerDialog dialog = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Holds a finger on the view with the id name for the given time. */
    public static void hold(String idName, long millis) {
        View view = find(idName);
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(millis);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle(200);
    }

    /** Drags down by 150 dp on a pull-to-refresh layout, as a finger would. */
    public static void pullDown(View layout) {
        float density = layout.getResources().getDisplayMetrics().density;
        float x = layout.getWidth() / 2f;
        float y = 20 * density;
        long t = SystemClock.uptimeMillis();
        float[] ys = {y, y + 20 * density, y + 80 * density, y + 150 * density};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        idle(100);
    }

    /** Gives every clip Robolectric's MediaPlayer opens the length in ms (screens measure voice notes). */
    public static void clipLength(int millis) {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
    }
}
