/*
 * Drives the Mine tab's screens under Robolectric the way a user would. It can create a seeker
 * account over HTTP, open Main › Mine from the launcher, and find dialogs and pager pages. It can
 * start the next activity from the recorded intents, hand results back, and click, type into or
 * drag widgets. Most steps poll with Ui.until until the UI reaches the wanted state. open and back
 * share OPENED_BY: open records who opened a screen started for a result, and back, called later
 * on that same screen, delivers its result to that opener.
 */
package talnebex.net.facetofacejobprojrct.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import stubs.api.ApiServer;
import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.http.bean.LoginBean;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.TestLogin;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Steps of the Mine tab's jobs as a user takes them: sign-up, the Mine tab, forms, pickers, results. */
final class ResumeScreens {
    /**
     * Maps each activity started for a result to a two-element array {opening activity, intent it
     * was started with}. Keys compare by reference, so an activity's equals plays no part. back
     * removes the entry. Entries for screens never passed to back stay in this static map.
     */
    private static final Map<Activity, Object[]> OPENED_BY = new IdentityHashMap<>();

    /**
     * No instances; every step is static.
     */
    private ResumeScreens() {
    }

    /** A new job seeker: SMS login of an unknown number, then the seeker role, stored as the login screen does. */
    static LoginBean newSeeker(String mobile) throws Exception {
        // Requesting a code first makes the ApiServer hold one for this number, which
        // ApiServer.smsCode then reads for loginByMobile.
        TestLogin.post(null, "sms/smsCode", "{\"mobile\":\"" + mobile + "\",\"type\":\"login\"}");
        LoginBean first = new Gson().fromJson(TestLogin.post(null, "auth/loginByMobile",
                "{\"mobile\":\"" + mobile + "\",\"code\":\"" + ApiServer.smsCode(mobile) + "\"}").get("data"), LoginBean.class);
        // The first login's token and user id are used to bind identity "1". The reply of that
        // call, not the first login, becomes the stored session and the return value.
        LoginBean login = new Gson().fromJson(TestLogin.post(first.getToken(), "user/bindIdentity",
                "{\"userId\":\"" + first.getUserInfo().getId() + "\",\"identity\":\"1\"}").get("data"), LoginBean.class);
        Session.store(login);
        return login;
    }

    /** A GET of the API stand-in as the given session; the reply's data. */
    static com.google.gson.JsonElement get(String token, String pathAndQuery) throws java.io.IOException {
        // The session goes in a "token" header; the base URL comes from the running AppRunner
        // server.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(talnebex.net.facetofacejobprojrct.support.AppRunner.server().baseUrl() + pathAndQuery)
                .header("token", token).build();
        // try-with-resources closes the response. The result is the reply's "data" member, or null
        // when the reply has none.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class).get("data");
        }
    }

    /** The seeded firm 1 as the API stand-in holds it now (other tests may have changed it). */
    static com.google.gson.JsonObject firm(String token) throws java.io.IOException {
        // getAsJsonObject throws if the reply's data is not a JSON object.
        return get(token, "personInfo/enterpriseInfo?enterpriseId=1").getAsJsonObject();
    }

    /** From the launcher with the stored session to Main › Mine. */
    static MineFragment openMine() {
        // setup drives the launcher through create, start and resume. Ui.follow then picks up the
        // MainActivity it started.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Ui.follow(MainActivity.class);
        main.findViewById(R.id.ll_mine).performClick();
        // A one-element array lets the polling lambda hand the fragment out.
        MineFragment[] mine = new MineFragment[1];
        // The loop keeps the last resumed MineFragment. The wait ends only once its tab layout
        // holds exactly three tabs, so callers get a populated tab.
        Ui.until("mine tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed()) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null && mine[0].mineTab.getTabCount() == 3;
        });
        return mine[0];
    }

    /**
     * Looks once without waiting and returns the first DialogFragment in the manager's list. If
     * there is none, it fails with the screen's class name.
     */
    static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                return (androidx.fragment.app.DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog on " + screen.getClass().getSimpleName());
    }

    /** The page of the Mine tab's pager of the given type, once the pager shows it. */
    static <T extends Fragment> T page(MineFragment mine, int index, Class<T> type) {
        // Switching the pager first lets it create the page. The match below is by type only: any
        // child of that type that already has a view is returned, whatever index it sits at.
        mine.minePager.setCurrentItem(index);
        List<T> found = new ArrayList<>();
        Ui.until(type.getSimpleName(), () -> {
            for (Fragment f : mine.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    /** Starts the next screen the given one opened (for a result or not), as the system would. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivityForResult removes the record it returns, so a for-result record of
        // another class is consumed here and not kept.
        ShadowActivity shadow = shadowOf(from);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        Intent intent = forResult == null ? null : forResult.intent;
        // If there is no for-result start, or it targets another class, forResult is cleared so
        // nothing is recorded, and the plain started queue is searched instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            forResult = null;
            intent = nextStarted(type);
        }
        // Building with the captured intent gives the new screen the extras its opener put in.
        T started = Robolectric.buildActivity(type, intent).setup().get();
        if (forResult != null) {
            // Only for-result starts are recorded, so back can route results only for those
            // screens.
            OPENED_BY.put(started, new Object[]{from, intent});
        }
        return started;
    }

    /**
     * Drains the application's started-activity queue, dropping intents for other classes, until
     * one for the wanted class appears. That intent is returned.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent[] found = new Intent[1];
        Ui.until("start of " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen has finished: its result goes back to the screen that opened it. */
    static void back(Activity done) {
        // Waits until finish() has been called, so the result code and intent read below are
        // final.
        Ui.until(done.getClass().getSimpleName() + " finishing", done::isFinishing);
        Object[] opener = OPENED_BY.remove(done);
        ShadowActivity shadow = shadowOf(done);
        // Hands the opener its result together with the intent it originally started, as the
        // system's result delivery would.
        shadowOf((Activity) opener[0]).receiveResult((Intent) opener[1], shadow.getResultCode(), shadow.getResultIntent());
        // The condition is already true; the call serves as the same wait point the other steps
        // use after acting.
        Ui.until("result", () -> true);
    }

    /** The title bar's right-hand button (保存 / 确定). */
    static void save(Activity screen) {
        // The title bar's right-hand view; the click goes straight to it with no waiting for
        // input.
        screen.findViewById(R.id.lib_title_right_text).performClick();
        Ui.until("save", () -> true);
    }

    /**
     * Sets the text directly, with no key events or focus change, and does not wait afterwards the
     * way tap does.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Ui.until("tap", () -> true);
    }

    /** Turns wheel number {@code wheel} of the shown picker to item {@code item}, as a drag does. */
    static void pick(Activity screen, int wheel, int item) {
        // Wheels are numbered in depth-first order among the visible WheelViews of the whole
        // window, so wheel 0 is the first one found.
        List<WheelView> wheels = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), wheels);
        WheelView view = wheels.get(wheel);
        // This is the height the drag assumes for one row. For example, scaledDensity 2 gives 2 ×
        // 17 × 2.4 = 81.6 px.
        float itemHeight = view.getResources().getDisplayMetrics().scaledDensity * 17 * 2.4f;
        // Dragging down selects a lower index. Going from item 5 to item 2 at 81.6 px gives dy = 3
        // × 81.6 = 244.8 px.
        float dy = (view.getCurrentItem() - item) * itemHeight;
        long t = SystemClock.uptimeMillis();
        float y = 1000;
        // Down, move and up at x = 10, with times 10 ms apart, starting from an arbitrary y of
        // 1000.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y + dy, 0));
        // Fails if the drag did not leave the wheel on the wanted item, for example if the row
        // height above differs from the wheel's.
        assertEquals(item, view.getCurrentItem());
    }

    /**
     * Uses the same numbering of visible wheels as pick.
     */
    static int currentItem(Activity screen, int wheel) {
        List<WheelView> wheels = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), wheels);
        return wheels.get(wheel).getCurrentItem();
    }

    /** Presses the shown picker's confirm button. */
    static void confirmPicker(Activity screen) {
        // Every view with this id anywhere in the window is collected. The last one in depth-first
        // order is pressed. An empty list throws IndexOutOfBoundsException.
        List<View> buttons = new ArrayList<>();
        findById(screen.getWindow().getDecorView(), R.id.dialogSelectTimeCancel, buttons);
        buttons.get(buttons.size() - 1).performClick();
    }

    /**
     * Stops at a visible WheelView and does not look inside it. Visibility is checked only on the
     * wheel itself, so a visible wheel inside a hidden parent is still collected.
     */
    private static void collect(View view, List<WheelView> out) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Unlike collect, this keeps descending after a match and ignores visibility. Parents are
     * added before their children.
     */
    private static void findById(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findById(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
