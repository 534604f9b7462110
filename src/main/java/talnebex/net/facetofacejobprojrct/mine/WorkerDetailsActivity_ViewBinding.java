/*
 * ButterKnife binding for WorkerDetailsActivity: it finds each view by id under a root view, casts
 * it and assigns it to the activity's field. The two action views also get debounced click
 * listeners that forward to onViewClicked. unbind clears every field and both listeners, and it
 * can run only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class WorkerDetailsActivity_ViewBinding implements Unbinder {
    private WorkerDetailsActivity target;

    /**
     * These references to the two clickable views let unbind detach their listeners later.
     */
    private View view2131297948;
    private View view2131297949;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public WorkerDetailsActivity_ViewBinding(WorkerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkerDetailsActivity_ViewBinding(final WorkerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type.
        target.workerDetailsAction = Utils.findRequiredViewAsType(source, R.id.workerDetailsAction, "field 'workerDetailsAction'", LinearLayout.class);
        target.workerDetailsInfoName = Utils.findRequiredViewAsType(source, R.id.workerDetailsInfoName, "field 'workerDetailsInfoName'", TextView.class);
        target.workerDetailsInfoMoney = Utils.findRequiredViewAsType(source, R.id.workerDetailsInfoMoney, "field 'workerDetailsInfoMoney'", TextView.class);
        target.workerDetailsUserAvatar = Utils.findRequiredViewAsType(source, R.id.workerDetailsUserAvatar, "field 'workerDetailsUserAvatar'", RoundedImageView.class);
        target.workerDetailsUserName = Utils.findRequiredViewAsType(source, R.id.workerDetailsUserName, "field 'workerDetailsUserName'", TextView.class);
        target.workerDetailsUserCompany = Utils.findRequiredViewAsType(source, R.id.workerDetailsUserCompany, "field 'workerDetailsUserCompany'", TextView.class);
        // The view is found first and cast second, because the same reference is also needed for
        // the click listener.
        view = Utils.findRequiredView(source, R.id.workerDetailsActionDelete, "field 'workerDetailsActionDelete' and method 'onViewClicked'");
        target.workerDetailsActionDelete = Utils.castView(view, R.id.workerDetailsActionDelete, "field 'workerDetailsActionDelete'", TextView.class);
        view2131297948 = view;
        // DebouncingOnClickListener suppresses a second click that arrives before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.workerDetailsActionUpdate, "field 'workerDetailsActionUpdate' and method 'onViewClicked'");
        target.workerDetailsActionUpdate = Utils.castView(view, R.id.workerDetailsActionUpdate, "field 'workerDetailsActionUpdate'", TextView.class);
        view2131297949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.workerDetailsInfoAddress = Utils.findRequiredViewAsType(source, R.id.workerDetailsInfoAddress, "field 'workerDetailsInfoAddress'", TextView.class);
        target.workerDetailsInfoWorkYear = Utils.findRequiredViewAsType(source, R.id.workerDetailsInfoWorkYear, "field 'workerDetailsInfoWorkYear'", TextView.class);
        target.workerDetailsInfoStudy = Utils.findRequiredViewAsType(source, R.id.workerDetailsInfoStudy, "field 'workerDetailsInfoStudy'", TextView.class);
        target.workerDetailsInfoDes = Utils.findRequiredViewAsType(source, R.id.workerDetailsInfoDes, "field 'workerDetailsInfoDes'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkerDetailsActivity target = this.target;
        // Nulling target first makes a second unbind call throw instead of clearing everything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.workerDetailsAction = null;
        target.workerDetailsInfoName = null;
        target.workerDetailsInfoMoney = null;
        target.workerDetailsUserAvatar = null;
        target.workerDetailsUserName = null;
        target.workerDetailsUserCompany = null;
        target.workerDetailsActionDelete = null;
        target.workerDetailsActionUpdate = null;
        target.workerDetailsInfoAddress = null;
        target.workerDetailsInfoWorkYear = null;
        target.workerDetailsInfoStudy = null;
        target.workerDetailsInfoDes = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
        view2131297949.setOnClickListener(null);
        view2131297949 = null;
    }
}
