package talnebex.net.facetofacejobprojrct.tmuikit.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * The bubble of a custom message, into which the app puts its own view.
 */
public interface ICustomMessageViewGroup {

    void addMessageContentView(View view);
}
