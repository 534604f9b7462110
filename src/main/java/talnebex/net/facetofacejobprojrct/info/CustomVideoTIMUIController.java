/*
 * Builds the view for a shared-video chat message. It inflates the custom_message_video layout,
 * attaches it to the message's content area, and fills cover, avatar, title and text from the
 * message's content. Clicking the cover opens the video detail screen. The class holds no state.
 * onDraw expects data already checked by CustomMessageDrawVideo.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvinix.baselibs.mcl.ImgLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.application.AppAplication;
import talnebex.net.facetofacejobprojrct.home.VideoItemDetailActivity;
import talnebex.net.facetofacejobprojrct.http.bean.CustomVideoMessage;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomVideoTIMUIController {
    private static final String TAG = CustomVideoTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomVideoMessage data) {
        // The layout is inflated with the application instance and no root. Its container comes
        // only from addMessageContentView on the next line.
        View customView = LayoutInflater.from(AppAplication.instance).inflate(R.layout.custom_message_video, null, false);
        // 将自定义布局添加到会话界面中
        parent.addMessageContentView(customView);

        RoundedImageView cover = customView.findViewById(R.id.item_info_talk_list_cover);
        TextView status = customView.findViewById(R.id.item_info_talk_list_content);
        RoundedImageView head = customView.findViewById(R.id.item_info_talk_list_avatar);
        TextView title = customView.findViewById(R.id.item_info_talk_list_name);
        TextView look = customView.findViewById(R.id.item_info_talk_list_look);
        // Only the "look" label is hidden; cover, avatar, title and content are forced visible for
        // this bubble.
        look.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);

        // data.content must be non-null; every field read below comes from it.
        ImgLoader.display(data.content.getVideoCover(), cover);
        ImgLoader.display(data.content.getUserImg(), head);
        title.setText(data.content.getTitle());
        status.setText(data.content.getContent());
        // The numeric videoId is passed as a String. The detail screen is started from the
        // application instance, not from the chat screen.
        cover.setOnClickListener(v -> VideoItemDetailActivity.froward(AppAplication.instance, String.valueOf(data.content.getVideoId()), data.content.getVideoType()));
    }
}
