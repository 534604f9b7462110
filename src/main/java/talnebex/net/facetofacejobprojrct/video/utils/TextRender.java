/*
 * Builds a chat title by setting the peer's name on a TextView and, for a known status code,
 * appending a space and a status word coloured with a ForegroundColorSpan. When an avatar URL is
 * given, Glide loads it circle-cropped as the view's left compound drawable. statusWord and
 * statusColor switch on the same codes. statusColor is only reached when statusWord returns a
 * non-empty word, so unknown codes get neither a word nor a colour.
 */
package talnebex.net.facetofacejobprojrct.video.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Chat title: the peer's round avatar, the name and a coloured online-status word
 * (1 online, 2 offline, 3 busy, 4 interviewing).
 */
public class TextRender {

    public static void renderChatTitle(Context context, TextView title, String avatar, String chatName, int status) {
        // A null name becomes an empty string, so the status word can still be appended and the
        // title is never set to null.
        SpannableStringBuilder text = new SpannableStringBuilder(chatName == null ? "" : chatName);
        String word = statusWord(status);
        if (!word.isEmpty()) {
            // start skips the separating space so only the word is coloured. For example, the name
            // "Li" (length 2) gives start 3, and a two-character word is coloured over 3..5.
            int start = text.length() + 1;
            text.append(" ").append(word);
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(statusColor(status))),
                    start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        title.setText(text);
        // The text is already set at this point; without an avatar no image is requested and the
        // compound drawables are left as they are.
        if (TextUtils.isEmpty(avatar)) return;
        // This is 28dp in pixels. At density 3.0 the size is 84 px and the padding is 21 px.
        int size = (int) (28 * context.getResources().getDisplayMetrics().density);
        title.setCompoundDrawablePadding(size / 4);
        Glide.with(title).load(avatar).circleCrop().into(new CustomTarget<Drawable>(size, size) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Bounds are needed because setCompoundDrawables draws the drawable with its own
                // bounds, unlike the WithIntrinsicBounds variant.
                resource.setBounds(0, 0, size, size);
                title.setCompoundDrawables(resource, null, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the request the image is removed, so the view no longer holds
                // the released drawable.
                title.setCompoundDrawables(null, null, null, null);
            }
        });
    }

    /**
     * Any code other than 1 to 4, such as 0 or 5, gives an empty word, and no status is shown.
     */
    static String statusWord(int status) {
        switch (status) {
            case 1:
                return "在线";
            case 2:
                return "离线";
            case 3:
                return "忙碌";
            case 4:
                return "面试中";
            default:
                return "";
        }
    }

    /**
     * Returns a colour resource id; status 2 falls through to the default colour.
     */
    private static int statusColor(int status) {
        switch (status) {
            case 1:
                return R.color.firm_zx;
            case 3:
                return R.color.firm_ml;
            case 4:
                return R.color.firm_msz;
            default:
                return R.color.firm_ls;
        }
    }
}
