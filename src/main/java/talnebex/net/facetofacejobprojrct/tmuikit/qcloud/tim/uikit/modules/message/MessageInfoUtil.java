/*
 * Turns IM SDK messages into MessageInfo objects for the chat list. createMessageInfo maps a
 * received message by its element type onto a MSG_TYPE and a preview string. The build methods
 * create outgoing messages through the SDK message manager and fill them via buildSelf with the
 * login user and the current time in seconds. Before an image message is created, copyImage copies
 * the picture into the app cache, optionally downsampled to JPEG, and the message points at that
 * copy. Custom payloads are parsed as JSON, and their businessID selects the preview.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.TUIKit;

/**
 * Builds MessageInfo objects for messages to send and for messages received.
 */
public class MessageInfoUtil {
    private static final String TAG = MessageInfoUtil.class.getSimpleName();
    /** Longest edge of a compressed image. */
    private static final int IMAGE_MAX_EDGE = 1280;

    /**
     * Never returns null and always sets a non-null extra (the preview text), whatever the type.
     */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        // Set before the null check, so even a null message yields a non-null extra. For a null
        // message, type stays 0, self stays false and time stays 0.
        info.setExtra("");
        if (msg == null) {
            return info;
        }
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.getTimestamp());
        info.setFromUser(msg.getSender());
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                // String.valueOf turns a null text into the four-letter string null, not an empty
                // one.
                info.setExtra(msg.getTextElem() == null ? "" : String.valueOf(msg.getTextElem().getText()));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                if (msg.getImageElem() != null) {
                    // Only the local path is taken; dataPath stays null when the message has no
                    // image element.
                    info.setDataPath(msg.getImageElem().getPath());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra(customExtra(msg.getCustomElem() == null ? null : msg.getCustomElem().getData()));
                break;
            default:
                // msgType is not set here, so it stays 0, the same value as MSG_TYPE_TEXT.
                info.setExtra("[不支持的消息]");
                break;
        }
        return info;
    }

    /**
     * A text message from the current user.
     */
    public static MessageInfo buildTextMessage(String text) {
        return buildSelf(V2TIMManager.getMessageManager().createTextMessage(text), MessageInfo.MSG_TYPE_TEXT, text);
    }

    /**
     * A custom message from the current user; extra is its preview text.
     */
    public static MessageInfo buildCustomMessage(String data, String extra) {
        // Encodes with the platform default charset, the same one customExtra uses to decode. A
        // null data argument throws here.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        return buildSelf(msg, MessageInfo.MSG_TYPE_CUSTOM, extra);
    }

    /**
     * An image message from the current user. The picture behind uri (content:// or file://) is
     * copied to the cache, scaled down to at most 1280 px on its long edge when compressed is set.
     * Returns null when the picture can't be read.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        // A null path means the picture could not be read, so no SDK message is created.
        String path = copyImage(TUIKit.getAppContext(), uri, compressed);
        if (path == null) {
            return null;
        }
        MessageInfo info = buildSelf(V2TIMManager.getMessageManager().createImageMessage(path), MessageInfo.MSG_TYPE_IMAGE, "[图片]");
        // Points at the cache copy made above, not at the caller's uri.
        info.setDataPath(path);
        return info;
    }

    private static MessageInfo buildSelf(V2TIMMessage msg, int type, String extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setSelf(true);
        // Milliseconds divided down to seconds to match msgTime: 1700000000123 ms becomes
        // 1700000000.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setMsgType(type);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setExtra(extra);
        return info;
    }

    private static String customExtra(byte[] data) {
        if (data != null) {
            try {
                // Parsing fails for a non-JSON payload; that exception is only logged, and the
                // method falls through to the generic preview.
                JSONObject json = JSON.parseObject(new String(data));
                if (json != null && "share_video".equals(json.getString("businessID"))) {
                    return "视频分享";
                }
                if (json != null && "av_call".equals(json.getString("businessID"))) {
                    return "[视频通话]";
                }
            } catch (Exception e) {
                Log.w(TAG, "custom data is not json: " + e.getMessage());
            }
        }
        // Reached for null data, unparsable data, or any businessID other than the two checked
        // above.
        return "[自定义消息]";
    }

    private static String copyImage(Context context, Uri uri, boolean compressed) {
        // Always named with a .jpg suffix and the current milliseconds, even in the branch that
        // copies bytes unchanged.
        File out = new File(context.getCacheDir(), "tuikit_image_" + System.currentTimeMillis() + ".jpg");
        try {
            if (compressed) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode reads only the dimensions, not the pixels. It consumes the
                // stream, so the pixel decode below opens the uri again.
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                // Doubles the sample size until the long edge fits. For 4000x3000: 4000/1 and
                // 4000/2 exceed 1280, 4000/4 = 1000 does not, so the size is 4 and the decoded
                // image is 1000x750. Unknown bounds give -1 and leave the size at 1.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > IMAGE_MAX_EDGE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    return null;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    // Re-encodes as JPEG at quality 80; this file is what the image message sends.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
            } else {
                // Copies the original bytes unchanged, 8 KB at a time. A null stream or any I/O
                // error is caught below and returns null.
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which stops the loop.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "can't read image " + uri + ": " + e.getMessage());
            return null;
        }
    }
}
