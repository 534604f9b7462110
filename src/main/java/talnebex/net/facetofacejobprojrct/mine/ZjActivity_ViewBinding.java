/*
 * ButterKnife binding for ZjActivity: it looks up the three image views under a root view, casts
 * them to ImageView and assigns them to the activity's fields. Each view gets a debounced listener
 * that forwards taps to onViewClicked. unbind clears the fields and listeners and can run only
 * once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class ZjActivity_ViewBinding implements Unbinder {
    private ZjActivity target;

    /**
     * These hold the three clickable views so that unbind can remove their listeners.
     */
    private View view2131297979;
    private View view2131297185;
    private View view2131297485;

    /**
     * Binds against the activity window's decor view.
     */
    public ZjActivity_ViewBinding(ZjActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZjActivity_ViewBinding(final ZjActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; castView throws if the view
        // is not an ImageView.
        view = Utils.findRequiredView(source, R.id.yyzz, "field 'yyzz' and method 'onViewClicked'");
        target.yyzz = Utils.castView(view, R.id.yyzz, "field 'yyzz'", ImageView.class);
        view2131297979 = view;
        // Taps that arrive before an earlier one has been handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lwpq, "field 'lwpq' and method 'onViewClicked'");
        target.lwpq = Utils.castView(view, R.id.lwpq, "field 'lwpq'", ImageView.class);
        view2131297185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlzy, "field 'rlzy' and method 'onViewClicked'");
        target.rlzy = Utils.castView(view, R.id.rlzy, "field 'rlzy'", ImageView.class);
        view2131297485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZjActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yyzz = null;
        target.lwpq = null;
        target.rlzy = null;

        // Detaching the listeners releases their references to the activity.
        view2131297979.setOnClickListener(null);
        view2131297979 = null;
        view2131297185.setOnClickListener(null);
        view2131297185 = null;
        view2131297485.setOnClickListener(null);
        view2131297485 = null;
    }
}
