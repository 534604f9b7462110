package talnebex.net.facetofacejobprojrct.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.main.LauncherActivity;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.support.AppRunner;
import talnebex.net.facetofacejobprojrct.support.Session;
import talnebex.net.facetofacejobprojrct.support.Ui;

/** Steps a recruiter takes on the Mine tab and the enterprise screens it opens. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Stored session of a seeded user, launcher, Main, Mine tab; waits until its header is loaded. */
    static MineFragment openMine(String phone) throws Exception {
        Session.store(Session.login(phone, "123456"));
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity main = Ui.follow(MainActivity.class);
        main.findViewById(R.id.ll_mine).performClick();
        MineFragment[] mine = new MineFragment[1];
        Ui.until("mine tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed()) mine[0] = (MineFragment) f;
            }
            return mine[0] != null && mine[0].mineTab.getTabCount() == 3;
        });
        return mine[0];
    }

    /** Mine › menu › 设置. */
    static MineSettingActivity openSettings(MineFragment mine) {
        tap(mine.imgMenu);
        tap(mine.mineMenuSet);
        return Ui.follow(MineSettingActivity.class);
    }

    /** Clicks a view and lets the main looper run (bound click handlers ignore a second click in the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab page of the given class once its list has loaded. */
    static <T extends Fragment> T page(MineFragment mine, Class<T> type, int index) {
        mine.minePager.setCurrentItem(index);
        Object[] found = new Object[1];
        Ui.until("page " + type.getSimpleName(), () -> {
            for (Fragment f : mine.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps the shown view whose text is exactly the given text (a title bar action, a button). */
    static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), v -> v.isShown() && v instanceof TextView
                && text.equals(((TextView) v).getText().toString()));
        if (view == null) throw new AssertionError("no shown \"" + text + "\" in " + Ui.visibleTexts(activity.getWindow().getDecorView()));
        tap(view);
    }

    static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), test);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Lays the list out and returns the row view at the adapter position whose texts contain text. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && String.join("|", Ui.visibleTexts(holder.itemView)).contains(text)) return holder.itemView;
        }
        return null;
    }

    /** Finishes a screen started for a result and hands its result to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Fills one field through AccountCreateNameActivity (姓名 / 职位 / 手机号) and returns to the caller. */
    static void enterField(Activity caller, int fieldId, String value) {
        tap(caller.findViewById(fieldId));
        AccountCreateNameActivity edit = Ui.follow(AccountCreateNameActivity.class);
        edit.accountCreateNameName.setText(value);
        tapText(edit, "确定");
        returnTo(caller, edit);
    }

    /** Picks a photo from the album in the open ImageSelectDialog, as a user does. */
    static void pickPhoto(FragmentActivity activity) throws Exception {
        Ui.until("image dialog", () -> findDialogView(activity) != null);
        tap(findDialogView(activity));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(90, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static View findDialogView(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.lib_select_album) != null) {
                return f.getView().findViewById(R.id.lib_select_album);
            }
        }
        return null;
    }

    /** Calls the API stand-in directly as the given seeded user (set-up and check of data); a null body GETs. */
    static JsonObject api(String phone, String path, String json) throws Exception {
        String token = Session.login(phone, "123456").getToken();
        Request.Builder request = new Request.Builder().url(AppRunner.server().baseUrl() + path).header("token", token);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Adds a sub-account of the certified firm through the API as its main account. */
    static void addStaff(String mobile, String name, String position, String authority) throws Exception {
        JsonObject reply = api("13800000002", "enterprise/addPersonnel", "{\"enterpriseId\":1,\"mobile\":\"" + mobile
                + "\",\"userName\":\"" + name + "\",\"position\":\"" + position + "\",\"authority\":" + authority + "}");
        if (reply.get("code").getAsInt() != 0) throw new AssertionError(reply.toString());
    }

    /** Adds a staff member of the certified firm and makes them an interviewer, through the API. */
    static void addInterviewer(String mobile, String name, String position) throws Exception {
        addStaff(mobile, name, position, "[3]");
        int userId = 0;
        for (com.google.gson.JsonElement s : api("13800000002", "enterprise/getEnterprisePersonalInfo2?enterpriseId=1", null).getAsJsonArray("data")) {
            if (name.equals(s.getAsJsonObject().get("userName").getAsString())) userId = s.getAsJsonObject().get("userId").getAsInt();
        }
        JsonObject reply = api("13800000002", "myInfo/newInterviewer", "{\"enterpriseId\":1,\"interviewerId\":" + userId + "}");
        if (reply.get("code").getAsInt() != 0) throw new AssertionError(reply.toString());
    }
}
