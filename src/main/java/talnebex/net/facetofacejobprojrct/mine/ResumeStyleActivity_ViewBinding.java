/*
 * Binds ResumeStyleActivity's confirm button and banner from a source view tree and routes
 * debounced taps on the button to onViewClicked. unbind nulls both fields and removes the
 * listener; a second unbind throws because target is already null.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import talnebex.net.facetofacejobprojrct.R;

public class ResumeStyleActivity_ViewBinding implements Unbinder {
    private ResumeStyleActivity target;

    private View view7f090569;

    /**
     * The decor view is the search root, so the activity's content view must be set before this
     * runs.
     */
    public ResumeStyleActivity_ViewBinding(ResumeStyleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResumeStyleActivity_ViewBinding(final ResumeStyleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.styleSure, "field 'styleSure' and method 'onViewClicked'");
        target.styleSure = Utils.castView(view, R.id.styleSure, "field 'styleSure'", TextView.class);
        view7f090569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The banner gets no listener, so it is found and cast in one step.
        target.styleBanner = Utils.findRequiredViewAsType(source, R.id.styleBanner, "field 'styleBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        ResumeStyleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.styleSure = null;
        target.styleBanner = null;

        // Removing the listener drops the activity reference captured by the anonymous class.
        view7f090569.setOnClickListener(null);
        view7f090569 = null;
    }
}
