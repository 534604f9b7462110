/*
 * Turns raw touches on a view into a single or double click callback. Each press bumps a shared
 * counter and schedules a check 400 ms later. The first check to run reports one press as oneClick
 * and two as doubleClick, while three or more report nothing. It then cancels every other pending
 * check and resets the counter. A vertical move after a press clears the counter, so that check
 * reports nothing.
 */
package talnebex.net.facetofacejobprojrct.Interface;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 单击、双击统一处理
 */
public class SingleDoubleClickListener implements View.OnTouchListener {

    private int yDown;
    private int i = 0;
    private int yMove;
    private int mMove;
    private int clickCount = 0;
    /**
     * Milliseconds a second press has to arrive after the first to count as a double click.
     */
    private static int timeout = 400;


    private Handler handler;

    private MyClickCallBack myClickCallBack;

    public SingleDoubleClickListener(MyClickCallBack myClickCallBack) {
        this.myClickCallBack = myClickCallBack;
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int y = (int) motionEvent.getY();

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            yDown = y;
            //记录ACTION_DOWN的次数,即点击的次数
            clickCount++;
            //延迟一段时间来处理判断
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickCount == 1) {
                        //单击
                        myClickCallBack.oneClick();
                    } else if (clickCount == 2) {
                        //双击
                        myClickCallBack.doubleClick();
                    }
                    // Drops the check queued by a second press as well, so each burst of presses
                    // is judged only once.
                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            }, timeout);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            yMove = y;

            //开始单击事件,防止不可以在单击有平移动作执行的执行单击代码.
            if (yMove - yDown != 0) {
                clickCount = 0;
            }
        }
        // Returns true for every event, consuming the gesture so the view's own click handling
        // does not run.
        return true;
    }

    public interface MyClickCallBack {
        void oneClick();

        void doubleClick();
    }
}
