// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): the frame of a
// picker. It inflates the custom layout (or builds a row of wheels in code), hands it to the
// CustomListener and finds the wheels in it by their ids (e.g. options1, year), else in layout
// order. show() lays it at the bottom of the activity window over a dim background; a tap on the
// background dismisses it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    private final FrameLayout rootView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
    }

    /** Builds the content and returns the wheels named by wheelIds (null where there is none). */
    protected WheelView[] initViews(String... wheelIds) {
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        rootView.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View content;
        if (mPickerOptions.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, container, false);
        } else {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < wheelIds.length; i++) {
                row.addView(new WheelView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            content = row;
        }
        container.addView(content);
        if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(content);

        List<WheelView> inOrder = new ArrayList<>();
        collectWheels(content, inOrder);
        WheelView[] wheels = new WheelView[wheelIds.length];
        for (int i = 0; i < wheelIds.length; i++) {
            int id = context.getResources().getIdentifier(wheelIds[i], "id", context.getPackageName());
            View found = id != 0 ? content.findViewById(id) : null;
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else if (i < inOrder.size()) {
                wheels[i] = inOrder.get(i);
            }
        }
        return wheels;
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i), out);
        }
    }

    public void show() {
        if (isShowing()) return;
        Activity activity = findActivity(context);
        if (activity == null) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(rootView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
