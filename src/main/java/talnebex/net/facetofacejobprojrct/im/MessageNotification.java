package talnebex.net.facetofacejobprojrct.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tencent.imsdk.v2.V2TIMMessage;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.main.MainActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * System notifications for new IM messages, one per sender (a newer message replaces the older
 * one). They are cleared when the app comes back to the foreground.
 */
public class MessageNotification {
    private static final String CHANNEL_ID = "im_message";
    /** A second message from the same sender within this time does not sound again. */
    private static final long QUIET_MS = 3000;
    private static final MessageNotification INSTANCE = new MessageNotification();
    private final java.util.Map<String, Long> mLastTime = new java.util.HashMap<>();

    public static MessageNotification getInstance() {
        return INSTANCE;
    }

    public void notify(V2TIMMessage msg) {
        Context context = TUIKit.getAppContext();
        if (context == null || msg == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        String sender = msg.getUserID() == null ? "" : msg.getUserID();
        long now = System.currentTimeMillis();
        Long last = mLastTime.put(sender, now);
        Intent intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(context, sender.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(String.valueOf(MessageInfoUtil.createMessageInfo(msg).getExtra()))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .setOnlyAlertOnce(last != null && now - last < QUIET_MS);
        manager.notify(sender.hashCode(), builder.build());
    }

    /** Called when the app returns to the foreground: the messages are now seen in the app. */
    public void cancelTimeout() {
        Context context = TUIKit.getAppContext();
        mLastTime.clear();
        if (context == null) return;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
