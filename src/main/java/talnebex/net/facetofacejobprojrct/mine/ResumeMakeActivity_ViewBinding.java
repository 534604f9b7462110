/*
 * Binds the views of a resume-building screen to the fields of a ResumeMakeActivity and connects
 * eight of them to that activity's single click handler. The constructor looks up each id in a
 * source view tree, casts the view to the field's type and assigns it. For each clickable view it
 * also keeps the view in one of the view7f… fields and attaches a debouncing listener that calls
 * onViewClicked. unbind undoes this once: it nulls every bound field, then detaches each stored
 * listener, and a second call throws.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class ResumeMakeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and setting it to
     * null is what makes a repeated unbind fail.
     */
    private ResumeMakeActivity target;

    /**
     * Each of these eight fields keeps one clickable view so unbind can remove its listener, even
     * after the activity's own fields have been nulled.
     */
    private View view7f090099;
    private View view7f09009c;
    private View view7f0900c0;
    private View view7f0900b4;
    private View view7f0900aa;
    private View view7f09008d;
    private View view7f0900c1;
    private View view7f09008f;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the required-view lookups below throw.
     */
    public ResumeMakeActivity_ViewBinding(ResumeMakeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If a required id is missing from source, or belongs to a view of a different type, Butter
     * Knife throws, and the quoted description names the field or method involved. Nothing is
     * rolled back, so fields assigned before the failure stay set.
     */
    public ResumeMakeActivity_ViewBinding(final ResumeMakeActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a typed field and a listener are found untyped and then cast,
        // because the plain View reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.baseInfo, "field 'baseInfo' and method 'onViewClicked'");
        target.baseInfo = Utils.castView(view, R.id.baseInfo, "field 'baseInfo'", TextView.class);
        view7f090099 = view;
        // The anonymous listener captures target, so this view keeps the activity reachable until
        // unbind sets the listener back to null. DebouncingOnClickListener suppresses clicks that
        // arrive in quick succession before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable binding passes the tapped view itself, so the one shared handler
                // receives which of the eight views was clicked as its argument.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseInfoGood, "field 'baseInfoGood' and method 'onViewClicked'");
        target.baseInfoGood = Utils.castView(view, R.id.baseInfoGood, "field 'baseInfoGood'", TextView.class);
        view7f09009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // baseWorkNeed gets no listener, so it is found and cast in one step, and no view is
        // stored for unbinding.
        target.baseWorkNeed = Utils.findRequiredViewAsType(source, R.id.baseWorkNeed, "field 'baseWorkNeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.baseWorkNeedSelect, "field 'baseWorkNeedSelect' and method 'onViewClicked'");
        target.baseWorkNeedSelect = Utils.castView(view, R.id.baseWorkNeedSelect, "field 'baseWorkNeedSelect'", TextView.class);
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseWorkExp, "field 'baseWorkExp' and method 'onViewClicked'");
        target.baseWorkExp = Utils.castView(view, R.id.baseWorkExp, "field 'baseWorkExp'", TextView.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseItemExp, "field 'baseItemExp' and method 'onViewClicked'");
        target.baseItemExp = Utils.castView(view, R.id.baseItemExp, "field 'baseItemExp'", TextView.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseEducationExp, "field 'baseEducationExp' and method 'onViewClicked'");
        // The whole ConstraintLayout is the tap target here, not a single text view.
        target.baseEducationExp = Utils.castView(view, R.id.baseEducationExp, "field 'baseEducationExp'", ConstraintLayout.class);
        view7f09008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The following views are bound with no listener; unbind only sets their fields to null.
        target.baseInfoHint = Utils.findRequiredViewAsType(source, R.id.baseInfoHint, "field 'baseInfoHint'", TextView.class);
        target.baseInfoTime = Utils.findRequiredViewAsType(source, R.id.baseInfoTime, "field 'baseInfoTime'", TextView.class);
        target.baseInfoAge = Utils.findRequiredViewAsType(source, R.id.baseInfoAge, "field 'baseInfoAge'", TextView.class);
        target.baseInfoStudy = Utils.findRequiredViewAsType(source, R.id.baseInfoStudy, "field 'baseInfoStudy'", TextView.class);
        target.baseInfoLL = Utils.findRequiredViewAsType(source, R.id.baseInfoLL, "field 'baseInfoLL'", LinearLayout.class);
        target.baseInfoGoods = Utils.findRequiredViewAsType(source, R.id.baseInfoGoods, "field 'baseInfoGoods'", TextView.class);
        target.baseWorkNeedSelectInfoWork = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoWork, "field 'baseWorkNeedSelectInfoWork'", TextView.class);
        target.baseWorkNeedSelectInfoMoney = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoMoney, "field 'baseWorkNeedSelectInfoMoney'", TextView.class);
        target.baseWorkNeedSelectInfoCity = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoCity, "field 'baseWorkNeedSelectInfoCity'", TextView.class);
        target.baseWorkNeedSelectInfoHy = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoHy, "field 'baseWorkNeedSelectInfoHy'", TextView.class);
        // This container is clickable too and goes to the same onViewClicked as the text views
        // above.
        view = Utils.findRequiredView(source, R.id.baseWorkNeedSelectInfo, "field 'baseWorkNeedSelectInfo' and method 'onViewClicked'");
        target.baseWorkNeedSelectInfo = Utils.castView(view, R.id.baseWorkNeedSelectInfo, "field 'baseWorkNeedSelectInfo'", ConstraintLayout.class);
        view7f0900c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseWorkExpHint = Utils.findRequiredViewAsType(source, R.id.baseWorkExpHint, "field 'baseWorkExpHint'", TextView.class);
        target.baseWorkExpRecycler = Utils.findRequiredViewAsType(source, R.id.baseWorkExpRecycler, "field 'baseWorkExpRecycler'", RecyclerView.class);
        target.baseWorkExpRelative = Utils.findRequiredViewAsType(source, R.id.baseWorkExpRelative, "field 'baseWorkExpRelative'", RelativeLayout.class);
        target.baseItemExpHint = Utils.findRequiredViewAsType(source, R.id.baseItemExpHint, "field 'baseItemExpHint'", TextView.class);
        target.baseItemExpRecycler = Utils.findRequiredViewAsType(source, R.id.baseItemExpRecycler, "field 'baseItemExpRecycler'", RecyclerView.class);
        target.baseItemExpRelative = Utils.findRequiredViewAsType(source, R.id.baseItemExpRelative, "field 'baseItemExpRelative'", RelativeLayout.class);
        target.baseEducationExpHint = Utils.findRequiredViewAsType(source, R.id.baseEducationExpHint, "field 'baseEducationExpHint'", TextView.class);
        target.baseEducationExpName = Utils.findRequiredViewAsType(source, R.id.baseEducationExpName, "field 'baseEducationExpName'", TextView.class);
        target.baseEducationExpMajor = Utils.findRequiredViewAsType(source, R.id.baseEducationExpMajor, "field 'baseEducationExpMajor'", TextView.class);
        target.baseEducationExpTime = Utils.findRequiredViewAsType(source, R.id.baseEducationExpTime, "field 'baseEducationExpTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.baseEducationExpCon, "field 'baseEducationExpCon' and method 'onViewClicked'");
        target.baseEducationExpCon = Utils.castView(view, R.id.baseEducationExpCon, "field 'baseEducationExpCon'", ConstraintLayout.class);
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image is bound as a field only; this class attaches no listener to it.
        target.baseEducationExpAdd = Utils.findRequiredViewAsType(source, R.id.baseEducationExpAdd, "field 'baseEducationExpAdd'", ImageView.class);
    }

    /**
     * Releases every reference this object and its listeners hold to the activity. A second call
     * throws IllegalStateException instead of silently succeeding.
     */
    @Override
    public void unbind() {
        ResumeMakeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes the null check above fail on every
        // later call.
        this.target = null;

        // After these assignments, any code that reads these activity fields sees null.
        target.baseInfo = null;
        target.baseInfoGood = null;
        target.baseWorkNeed = null;
        target.baseWorkNeedSelect = null;
        target.baseWorkExp = null;
        target.baseItemExp = null;
        target.baseEducationExp = null;
        target.baseInfoHint = null;
        target.baseInfoTime = null;
        target.baseInfoAge = null;
        target.baseInfoStudy = null;
        target.baseInfoLL = null;
        target.baseInfoGoods = null;
        target.baseWorkNeedSelectInfoWork = null;
        target.baseWorkNeedSelectInfoMoney = null;
        target.baseWorkNeedSelectInfoCity = null;
        target.baseWorkNeedSelectInfoHy = null;
        target.baseWorkNeedSelectInfo = null;
        target.baseWorkExpHint = null;
        target.baseWorkExpRecycler = null;
        target.baseWorkExpRelative = null;
        target.baseItemExpHint = null;
        target.baseItemExpRecycler = null;
        target.baseItemExpRelative = null;
        target.baseEducationExpHint = null;
        target.baseEducationExpName = null;
        target.baseEducationExpMajor = null;
        target.baseEducationExpTime = null;
        target.baseEducationExpCon = null;
        target.baseEducationExpAdd = null;

        // Detaching each listener drops the activity reference it captured, and nulling the stored
        // view leaves this object holding no views. All eight fields are non-null at this point
        // because the constructor assigns each of them before returning.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f09009c.setOnClickListener(null);
        view7f09009c = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f0900c1.setOnClickListener(null);
        view7f0900c1 = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
    }
}
