/*
 * Binds four text views of BaseWorkNeedActivity and routes their clicks to the activity's single
 * onViewClicked(View) handler. The constructor looks up and casts each view, stores it in the
 * target's field, and keeps a private reference so that unbind can remove the listener later.
 * unbind must follow the constructor, and it can succeed only once. It clears the target's fields
 * and listeners so that the released views no longer point back at the activity.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class BaseWorkNeedActivity_ViewBinding implements Unbinder {
    private BaseWorkNeedActivity target;

    /**
     * Each of these view fields is kept only so that unbind can detach its click listener and drop
     * the reference.
     */
    private View view2131296424;

    private View view2131296425;

    private View view2131296422;

    private View view2131296423;

    public BaseWorkNeedActivity_ViewBinding(BaseWorkNeedActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BaseWorkNeedActivity_ViewBinding(final BaseWorkNeedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.baseInfoWorkNeedName, "field 'baseInfoWorkNeedName' and method 'onViewClicked'");
        target.baseInfoWorkNeedName = Utils.castView(view, R.id.baseInfoWorkNeedName, "field 'baseInfoWorkNeedName'", TextView.class);
        view2131296424 = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share the same handler and pass the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseInfoWorkNeedTrade, "field 'baseInfoWorkNeedTrade' and method 'onViewClicked'");
        target.baseInfoWorkNeedTrade = Utils.castView(view, R.id.baseInfoWorkNeedTrade, "field 'baseInfoWorkNeedTrade'", TextView.class);
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseInfoWorkNeedCity, "field 'baseInfoWorkNeedCity' and method 'onViewClicked'");
        target.baseInfoWorkNeedCity = Utils.castView(view, R.id.baseInfoWorkNeedCity, "field 'baseInfoWorkNeedCity'", TextView.class);
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseInfoWorkNeedMoey, "field 'baseInfoWorkNeedMoey' and method 'onViewClicked'");
        target.baseInfoWorkNeedMoey = Utils.castView(view, R.id.baseInfoWorkNeedMoey, "field 'baseInfoWorkNeedMoey'", TextView.class);
        view2131296423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseWorkNeedActivity target = this.target;
        // A second unbind call fails here rather than dereferencing already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseInfoWorkNeedName = null;
        target.baseInfoWorkNeedTrade = null;
        target.baseInfoWorkNeedCity = null;
        target.baseInfoWorkNeedMoey = null;

        // The anonymous listeners capture the target, so removing them breaks that reference from
        // the views back to the activity.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296423.setOnClickListener(null);
        view2131296423 = null;
    }
}
