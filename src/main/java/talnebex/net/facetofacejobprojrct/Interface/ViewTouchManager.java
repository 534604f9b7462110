/*
 * Shared singleton that attaches a touch listener to views and turns the timing of each release
 * into single or double click callbacks. Thresholds come from setClickTime and
 * setOnDoubleClickTime and start at zero, so no click can be reported until they are set. A double
 * click is reported at once on the second qualifying release. A single click is posted to
 * MyHandler with a delay and reported only if no double click has been seen by then. Listener,
 * counter, flags and the last event copy live in the singleton and are shared by every view it is
 * attached to.
 */
package talnebex.net.facetofacejobprojrct.Interface;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class ViewTouchManager {

    private static volatile ViewTouchManager manager;
    private MotionEvent motionEvent;//将event对象传递给新的线程
    /**
     * Times in milliseconds; lasTime is reset on each press, so the interval measured on release
     * is how long the finger was held.
     */
    private long mClickTime = 0, doubleClickTime = 0, lasTime = 0;
    private boolean clickEnable = false, doubleClickEnable = false, moving = false , doubleClick = false;
    private SimpleOnClickListener simpleOnClickListener;
    private int clickCount = 0;
    private final int MSG_CLICK = 257;
    private final int MSG_DOUBLE = 258;
    private  MyHandler myHandler;


    /**
     * Creates the instance on first call and hands back that same one afterwards.
     */
    public static ViewTouchManager getInstance() {
        if (manager == null) {
            manager = new ViewTouchManager();
        }
        return manager;
    }

    public ViewTouchManager setClickTime(boolean clickEnable, long mClickTime) {
        this.clickEnable = clickEnable;
        this.mClickTime = mClickTime;
        return this;
    }

    public ViewTouchManager setOnDoubleClickTime(boolean doubleClickEnable, long doubleClickTime) {
        this.doubleClickEnable = doubleClickEnable;
        this.doubleClickTime = doubleClickTime;
        return this;
    }

    /**
     * Stores the listener before the null-view check, so even a null view replaces the listener
     * used by every view attached earlier.
     */
    public ViewTouchManager addClickListener(View view, SimpleOnClickListener simpleOnClickListener) {
        this.simpleOnClickListener = simpleOnClickListener;
        if (view == null) {
            return this;
        }

        // One handler serves all views; the default constructor binds it to the calling thread's
        // looper, so call this from a thread that has one, usually the main thread.
        if (myHandler == null) {
            myHandler = new MyHandler();
        }

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps a copy of each event because the delayed single-click callback runs after
                // the framework may have reused the original.
                motionEvent = MotionEvent.obtain(event);//将event对象传递给新的线程
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        moving = false;
                        lasTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        long clickTime = System.currentTimeMillis();
                        if (!moving) {
                            moving = false;
                            doubleClick = false;
                            long intervalTime = clickTime - lasTime;

                            // Example with double time 300 and click time 200: a release held 80
                            // ms at t=0 makes clickCount 1 and posts a click for t=300. A 60 ms
                            // release at t=250 makes it 2, fires onDoubleClick at once and resets
                            // the count. Both posted clicks then see doubleClick true and stay
                            // silent.
                            if (intervalTime < doubleClickTime && doubleClickEnable) {
                                clickCount++;
                                //双击
                                if (clickCount == 2) {
                                    doubleClick = true;
                                    clickCount = 0;
                                    //双击回调
                                    if (doubleClickEnable && simpleOnClickListener != null) {
                                        simpleOnClickListener.onDoubleClick(event);
                                    }
                                }
                            }
                            // When double clicks are enabled, the single click waits for the
                            // double-click window, giving a second release time to turn it into a
                            // double click.
                            if (intervalTime < mClickTime) {
                                //单击回调
                                myHandler.sendEmptyMessageDelayed(MSG_CLICK, doubleClickEnable ? doubleClickTime : mClickTime);
                            }
                            lasTime = clickTime;
                        }
                        break;
                }

                // Consumes every event, so the view's own click handling never runs.
                return true;
            }
        });
        return this;
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CLICK) {
                // Reached after a double click fired; onClick runs here only if double clicks were
                // disabled since, because clickCount grows only while they are enabled.
                if (doubleClick || clickCount == 2) {
                    if (!doubleClickEnable) {
                        if (clickEnable) {
                            if (clickEnable && simpleOnClickListener != null) {
                                simpleOnClickListener.onClick(motionEvent);
                            }
                        }
                    }

                } else {
                    // No double click seen: clears a lone pending count so the next release starts
                    // a fresh pair, then reports the single click with the saved event copy.
                    clickCount = 0;
                    //单击回调
                    if (clickEnable && simpleOnClickListener != null) {
                        simpleOnClickListener.onClick(motionEvent);
                    }
                }
            }
        }
    }

    public interface SimpleOnClickListener {
        void onClick(MotionEvent motionEvent);

        void onDoubleClick(MotionEvent motionEvent);
    }


}
