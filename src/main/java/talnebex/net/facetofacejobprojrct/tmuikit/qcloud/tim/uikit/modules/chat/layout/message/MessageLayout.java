/*
 * Shows a conversation in a vertical RecyclerView backed by its own list, mMessages. ChatLayout
 * fills that list with setMessages, addMessage and updateMessage, and reads it back through
 * getMessages. Each appearance setter stores a value and redraws all rows, and the value is read
 * again at bind time. For sizes and colours, zero keeps what the row's views already have.
 * MessageHolder picks the side, avatar, name and bubble by whether the message is the user's own.
 * It then fills the content frame with an image, a custom view from the draw listener, or the
 * message's text.
 */
package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * The list of a conversation's messages, oldest at the top. Own messages are on the right, the
 * peer's on the left; a time line is shown above a message sent more than five minutes after the
 * one before. Custom messages are drawn by the IOnCustomMessageDrawListener; when it draws nothing
 * the message's preview text is shown.
 */
public class MessageLayout extends RecyclerView {
    /**
     * In seconds, because message times are epoch seconds; they are multiplied by 1000 only for
     * formatting.
     */
    private static final long TIME_GAP_SECONDS = 5 * 60;

    /**
     * Oldest first. The adapter reads it directly, and getMessages returns this same list rather
     * than a copy.
     */
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private int mAvatarRadius;
    private int mAvatar;
    /**
     * Width and height in dp, used only when the array has exactly two entries.
     */
    private int[] mAvatarSize;
    private String mAvatarUrl;
    private Drawable mRightBubble;
    private Drawable mLeftBubble;
    private int mNameFontSize;
    private int mNameFontColor;
    private int mChatContextFontSize;
    private int mRightChatContentFontColor;
    private int mLeftChatContentFontColor;
    private Drawable mChatTimeBubble;
    private int mChatTimeFontSize;
    private int mChatTimeFontColor;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(mAdapter);
    }

    /**
     * Replaces the shown messages, given oldest first.
     */
    public void setMessages(List<MessageInfo> messages) {
        // The argument must not be this layout's own list, since that list is cleared before
        // copying. ChatLayout passes a newly built list.
        mMessages.clear();
        mMessages.addAll(messages);
        mAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo info) {
        mMessages.add(info);
        // Only the new last row is inserted. Its time line is worked out against the previous
        // message when it is bound.
        mAdapter.notifyItemInserted(mMessages.size() - 1);
        scrollToEnd();
    }

    public void updateMessage(MessageInfo info) {
        // indexOf matches with MessageInfo's equals, and a message not in the list is ignored.
        int position = mMessages.indexOf(info);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    public List<MessageInfo> getMessages() {
        return mMessages;
    }

    private void scrollToEnd() {
        if (!mMessages.isEmpty()) {
            scrollToPosition(mMessages.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each of these setters redraws every row, because holders read the values at bind time and
     * don't keep them.
     */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Avatar shown when a user has no picture.
     */
    public void setAvatar(int resId) {
        mAvatar = resId;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Width and height of the avatars, in dp.
     */
    public void setAvatarSize(int[] size) {
        mAvatarSize = size;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Picture of the peer, used instead of the one its messages carry.
     */
    public void setAvatarUrl(String url) {
        mAvatarUrl = url;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Size in sp of the sender's name; 0 keeps the layout's size.
     */
    public void setNameFontSize(int size) {
        mNameFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setNameFontColor(int color) {
        mNameFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatContextFontSize(int size) {
        mChatContextFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        mRightChatContentFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftChatContentFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatTimeBubble(Drawable bubble) {
        mChatTimeBubble = bubble;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatTimeFontSize(int size) {
        mChatTimeFontSize = size;
        mAdapter.notifyDataSetChanged();
    }

    public void setChatTimeFontColor(int color) {
        mChatTimeFontColor = color;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Each row gets its own mutated drawable from the shared constant state, so one row's bounds
     * or state don't reach the others. A drawable without a constant state is shared as is.
     */
    private static Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }

    private class MessageAdapter extends Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same item layout. Side and content type are set in bind, not by
            // view type.
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tuikit_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            // The position lets bind compare this message's time with the one above it.
            holder.bind(mMessages.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }

    private class MessageHolder extends ViewHolder implements ICustomMessageViewGroup {
        private final TextView time;
        private final RoundedImageView leftAvatar;
        private final RoundedImageView rightAvatar;
        private final LinearLayout column;
        private final TextView name;
        private final FrameLayout content;
        private final TextView text;
        private final ImageView image;
        /**
         * The layout's original text colours, kept so a recycled row can go back to them when no
         * content colour is set.
         */
        private final ColorStateList textColors;

        MessageHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tuikit_message_time);
            leftAvatar = itemView.findViewById(R.id.tuikit_message_left_avatar);
            rightAvatar = itemView.findViewById(R.id.tuikit_message_right_avatar);
            column = itemView.findViewById(R.id.tuikit_message_column);
            name = itemView.findViewById(R.id.tuikit_message_name);
            content = itemView.findViewById(R.id.tuikit_message_content);
            text = itemView.findViewById(R.id.tuikit_message_text);
            image = itemView.findViewById(R.id.tuikit_message_image);
            textColors = text.getTextColors();
        }

        void bind(MessageInfo info, int position) {
            // A message 301 s after the previous one shows its time line, while one 300 s after
            // does not. The first row always shows it.
            boolean showTime = position == 0 || info.getMsgTime() - mMessages.get(position - 1).getMsgTime() > TIME_GAP_SECONDS;
            time.setVisibility(showTime ? VISIBLE : GONE);
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getMsgTime() * 1000)));
            // The time line's bubble, size and colour are applied only when set. A null or zero
            // leaves what the view already has.
            if (mChatTimeBubble != null) {
                time.setBackground(copy(mChatTimeBubble));
            }
            if (mChatTimeFontSize != 0) {
                time.setTextSize(mChatTimeFontSize);
            }
            if (mChatTimeFontColor != 0) {
                time.setTextColor(mChatTimeFontColor);
            }

            boolean self = info.isSelf();
            RoundedImageView avatar = self ? rightAvatar : leftAvatar;
            // The unused side's avatar is INVISIBLE rather than GONE, so it still takes up its
            // space.
            leftAvatar.setVisibility(self ? INVISIBLE : VISIBLE);
            rightAvatar.setVisibility(self ? VISIBLE : INVISIBLE);
            bindAvatar(avatar, info);
            // Listeners are set on every bind and read getAdapterPosition when tapped, so they
            // report the row's current position with the message last bound.
            avatar.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                }
            });
            content.setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMessageLongClick(v, getAdapterPosition(), info);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            });

            // The name shows only on the peer's messages that carry a nickname, never on the
            // user's own.
            String nick = info.getTimMessage() == null ? null : info.getTimMessage().getNickName();
            name.setVisibility(!self && !TextUtils.isEmpty(nick) ? VISIBLE : GONE);
            name.setText(nick);
            if (mNameFontSize != 0) {
                name.setTextSize(mNameFontSize);
            }
            if (mNameFontColor != 0) {
                name.setTextColor(mNameFontColor);
            }

            Drawable bubble = self ? mRightBubble : mLeftBubble;
            // A null bubble clears the background instead of keeping the layout's.
            content.setBackground(bubble == null ? null : copy(bubble));
            column.setGravity(self ? Gravity.END : Gravity.START);
            int color = self ? mRightChatContentFontColor : mLeftChatContentFontColor;
            // Colour 0 restores the saved colours, so a recycled row doesn't keep the other side's
            // text colour.
            if (color != 0) {
                text.setTextColor(color);
            } else {
                text.setTextColor(textColors);
            }
            if (mChatContextFontSize != 0) {
                text.setTextSize(mChatContextFontSize);
            }

            // The frame is reset to just the text and image views, which drops any custom view
            // from an earlier bind. The draw listener adds its view after these two.
            content.removeAllViews();
            content.addView(text);
            content.addView(image);
            text.setVisibility(GONE);
            image.setVisibility(GONE);
            if (info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE) {
                image.setVisibility(VISIBLE);
                Glide.with(image).load(info.getDataPath()).into(image);
            } else if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                if (mOnCustomMessageDrawListener != null) {
                    mOnCustomMessageDrawListener.onDraw(this, info);
                }
                // Still having two children means the listener added nothing, so the message's
                // extra is shown as text; a null extra prints as "null".
                if (content.getChildCount() == 2) {
                    showText(String.valueOf(info.getExtra()));
                }
            } else {
                showText(String.valueOf(info.getExtra()));
            }
        }

        private void showText(String s) {
            text.setVisibility(VISIBLE);
            text.setText(s);
        }

        private void bindAvatar(RoundedImageView avatar, MessageInfo info) {
            // Sizes are converted with the screen density, so {40, 40} on a 3.0-density screen
            // gives 120 by 120 pixels.
            if (mAvatarSize != null && mAvatarSize.length == 2) {
                ViewGroup.LayoutParams params = avatar.getLayoutParams();
                params.width = dp(mAvatarSize[0]);
                params.height = dp(mAvatarSize[1]);
                avatar.setLayoutParams(params);
            }
            avatar.setCornerRadius(mAvatarRadius);
            // For the peer's messages, a set mAvatarUrl wins over the message's face URL. The
            // user's own messages always use their face URL.
            String url = !info.isSelf() && !TextUtils.isEmpty(mAvatarUrl) ? mAvatarUrl
                    : info.getTimMessage() == null ? null : info.getTimMessage().getFaceUrl();
            // Clearing cancels any load still running for this view, so a recycled row doesn't
            // later receive another user's picture.
            if (TextUtils.isEmpty(url)) {
                Glide.with(avatar).clear(avatar);
                if (mAvatar != 0) {
                    avatar.setImageResource(mAvatar);
                }
            } else if (mAvatar != 0) {
                // The default avatar serves as both placeholder and error image while the URL
                // loads.
                Glide.with(avatar).load(url).placeholder(mAvatar).error(mAvatar).into(avatar);
            } else {
                Glide.with(avatar).load(url).into(avatar);
            }
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }

        @Override
        public void addMessageContentView(View view) {
            // A view can have only one parent, and adding one that still has a parent throws. So
            // it is detached from its old parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.addView(view);
        }
    }

    /**
     * Taps on a message's avatar and long presses on its bubble.
     */
    public interface OnItemClickListener {
        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }
}
