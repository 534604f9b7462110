package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import talnebex.net.facetofacejobprojrct.info.InterviewEvaluateDialogActivity;
import talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import talnebex.net.mypublic.PublicLiveDataBus;

/**
 * Stand-in for the chat kit's audio/video call screen: the call engine (camera, audio, media
 * servers) is not rebuilt here. It shows the peer's name and a 挂断 button. Hanging up reports the
 * end of the call once on PublicLiveDataBus "videoStatus" as "2=" and the peer's IM id
 * ("<userId>-<identity>"), opens the interview evaluation for the peer's user id and closes.
 */
public class VideoCallActivity extends Activity {
    public Button hangUp;
    private ChatInfo peer;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(0x22, 0x24, 0x2e));
        TextView name = new TextView(this);
        name.setText(peer.getChatName());
        name.setTextColor(Color.WHITE);
        name.setTextSize(22);
        root.addView(name);
        hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setTextColor(Color.WHITE);
        hangUp.setBackgroundColor(Color.rgb(0xe0, 0x3b, 0x3b));
        hangUp.setOnClickListener(v -> hangUp());
        root.addView(hangUp);
        setContentView(root);
    }

    private void hangUp() {
        if (ended) {
            return;
        }
        ended = true;
        PublicLiveDataBus.getInstance().with("videoStatus", String.class).postValue("2=" + peer.getId());
        startActivity(new Intent(this, InterviewEvaluateDialogActivity.class).putExtra("userId", peer.getId().split("-")[0]));
        finish();
    }
}
