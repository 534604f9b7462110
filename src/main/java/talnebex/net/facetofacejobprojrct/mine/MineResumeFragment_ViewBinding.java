/*
 * Connects a resume fragment's fields to views found by id under a given root view, and later
 * releases them. The constructor looks up each id, casts the view to the field's type and stores
 * it on the target. Two buttons also get a debounced click listener that forwards to the target's
 * single onViewClicked method. unbind() reverses this: it clears the target reference, nulls every
 * bound field and detaches both listeners, and it may run only once per instance.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Each instance serves exactly one target. The target reference is also the "still bound" flag
 * checked by unbind().
 */
public class MineResumeFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, so a second unbind() call throws instead of silently doing
   * nothing.
   */
  private MineResumeFragment target;

  /**
   * Kept apart from target.mineResumeMake so unbind() can still reach the view to remove its
   * listener after the target's fields have been nulled.
   */
  private View mineResumeMakeView;

  private View mineResumeUpdateView;

  /**
   * source must be a root that contains every id below. Butter Knife's Utils.findRequiredView
   * throws IllegalStateException, quoting the description string, when an id is absent. castView
   * throws when the view's class does not match, so one missing or retyped view in the layout
   * aborts the whole bind.
   */
  public MineResumeFragment_ViewBinding(final MineResumeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the handler. It only feeds the exception message
    // and has no effect on the binding itself.
    view = Utils.findRequiredView(source, R.id.mineResumeMake, "field 'mineResumeMake' and method 'onViewClicked'");
    target.mineResumeMake = Utils.castView(view, R.id.mineResumeMake, "field 'mineResumeMake'", RadiusTextView.class);
    mineResumeMakeView = view;
    // Both buttons call the same onViewClicked, so the fragment must branch on p0's id. The
    // debouncing listener drops repeat clicks that arrive before its reset runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineResumeUpdate, "field 'mineResumeUpdate' and method 'onViewClicked'");
    target.mineResumeUpdate = Utils.castView(view, R.id.mineResumeUpdate, "field 'mineResumeUpdate'", RadiusTextView.class);
    mineResumeUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, findRequiredViewAsType does the lookup and cast in one call. These views get
    // fields only and no listeners, so there is nothing to detach for them in unbind().
    target.resumeStyleModel1Name = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Name, "field 'resumeStyleModel1Name'", TextView.class);
    target.resumeStyleModel1Time = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Time, "field 'resumeStyleModel1Time'", TextView.class);
    target.resumeStyleModel1Age = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Age, "field 'resumeStyleModel1Age'", TextView.class);
    target.resumeStyleModel1Study = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Study, "field 'resumeStyleModel1Study'", TextView.class);
    // The three style containers are bound as different classes: LinearLayout, RelativeLayout and
    // LinearLayout. Changing a container's tag in the layout requires changing the class here and
    // the fragment's field type to match.
    target.resumeStyleModel1 = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1, "field 'resumeStyleModel1'", LinearLayout.class);
    target.resumeStyleModel2Name = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel2Name, "field 'resumeStyleModel2Name'", TextView.class);
    target.resumeStyleModel2Time = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel2Time, "field 'resumeStyleModel2Time'", TextView.class);
    target.resumeStyleModel2Age = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel2Age, "field 'resumeStyleModel2Age'", TextView.class);
    target.resumeStyleModel2Study = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel2Study, "field 'resumeStyleModel2Study'", TextView.class);
    target.resumeStyleModel2 = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel2, "field 'resumeStyleModel2'", RelativeLayout.class);
    target.resumeStyleModel3Name = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel3Name, "field 'resumeStyleModel3Name'", TextView.class);
    target.resumeStyleModel3Time = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel3Time, "field 'resumeStyleModel3Time'", TextView.class);
    target.resumeStyleModel3Age = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel3Age, "field 'resumeStyleModel3Age'", TextView.class);
    target.resumeStyleModel3Study = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel3Study, "field 'resumeStyleModel3Study'", TextView.class);
    target.resumeStyleModel3 = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel3, "field 'resumeStyleModel3'", LinearLayout.class);
    target.baseInfoGood = Utils.findRequiredViewAsType(source, R.id.baseInfoGood, "field 'baseInfoGood'", TextView.class);
    target.baseInfoGoods = Utils.findRequiredViewAsType(source, R.id.baseInfoGoods, "field 'baseInfoGoods'", TextView.class);
    target.baseWorkNeed = Utils.findRequiredViewAsType(source, R.id.baseWorkNeed, "field 'baseWorkNeed'", TextView.class);
    target.baseWorkNeedSelectInfoWork = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoWork, "field 'baseWorkNeedSelectInfoWork'", TextView.class);
    target.baseWorkNeedSelectInfoMoney = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoMoney, "field 'baseWorkNeedSelectInfoMoney'", TextView.class);
    target.baseWorkNeedSelectInfoCity = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoCity, "field 'baseWorkNeedSelectInfoCity'", TextView.class);
    target.baseWorkNeedSelectInfoHy = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfoHy, "field 'baseWorkNeedSelectInfoHy'", TextView.class);
    // Container types vary in this block too: ConstraintLayout here, RelativeLayout for the two
    // experience sections below. Any cast mismatch throws at bind time.
    target.baseWorkNeedSelectInfo = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfo, "field 'baseWorkNeedSelectInfo'", ConstraintLayout.class);
    target.baseWorkExp = Utils.findRequiredViewAsType(source, R.id.baseWorkExp, "field 'baseWorkExp'", TextView.class);
    target.baseWorkExpRecycler = Utils.findRequiredViewAsType(source, R.id.baseWorkExpRecycler, "field 'baseWorkExpRecycler'", RecyclerView.class);
    target.baseWorkExpRelative = Utils.findRequiredViewAsType(source, R.id.baseWorkExpRelative, "field 'baseWorkExpRelative'", RelativeLayout.class);
    target.baseItemExp = Utils.findRequiredViewAsType(source, R.id.baseItemExp, "field 'baseItemExp'", TextView.class);
    target.baseItemExpRecycler = Utils.findRequiredViewAsType(source, R.id.baseItemExpRecycler, "field 'baseItemExpRecycler'", RecyclerView.class);
    target.baseItemExpRelative = Utils.findRequiredViewAsType(source, R.id.baseItemExpRelative, "field 'baseItemExpRelative'", RelativeLayout.class);
    target.baseEducationExpTitle = Utils.findRequiredViewAsType(source, R.id.baseEducationExpTitle, "field 'baseEducationExpTitle'", TextView.class);
    target.baseEducationExp = Utils.findRequiredViewAsType(source, R.id.baseEducationExp, "field 'baseEducationExp'", ConstraintLayout.class);
    target.baseEducationExpName = Utils.findRequiredViewAsType(source, R.id.baseEducationExpName, "field 'baseEducationExpName'", TextView.class);
    target.baseEducationExpMajor = Utils.findRequiredViewAsType(source, R.id.baseEducationExpMajor, "field 'baseEducationExpMajor'", TextView.class);
    target.baseEducationExpTime = Utils.findRequiredViewAsType(source, R.id.baseEducationExpTime, "field 'baseEducationExpTime'", TextView.class);
    target.baseEducationExpCon = Utils.findRequiredViewAsType(source, R.id.baseEducationExpCon, "field 'baseEducationExpCon'", ConstraintLayout.class);
    target.mineResumeUpdateLL = Utils.findRequiredViewAsType(source, R.id.mineResumeUpdateLL, "field 'mineResumeUpdateLL'", LinearLayout.class);
    // Holds the ViewStub itself. After inflate() a stub removes itself from the hierarchy, so this
    // field keeps pointing at the detached stub rather than the inflated layout.
    target.privateView = Utils.findRequiredViewAsType(source, R.id.privateView, "field 'privateView'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local first so the fields can still be nulled after this.target is
    // cleared.
    MineResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the fragment release its views. Any fragment code that touches these fields
    // after unbind() will hit a NullPointerException.
    target.mineResumeMake = null;
    target.mineResumeUpdate = null;
    target.resumeStyleModel1Name = null;
    target.resumeStyleModel1Time = null;
    target.resumeStyleModel1Age = null;
    target.resumeStyleModel1Study = null;
    target.resumeStyleModel1 = null;
    target.resumeStyleModel2Name = null;
    target.resumeStyleModel2Time = null;
    target.resumeStyleModel2Age = null;
    target.resumeStyleModel2Study = null;
    target.resumeStyleModel2 = null;
    target.resumeStyleModel3Name = null;
    target.resumeStyleModel3Time = null;
    target.resumeStyleModel3Age = null;
    target.resumeStyleModel3Study = null;
    target.resumeStyleModel3 = null;
    target.baseInfoGood = null;
    target.baseInfoGoods = null;
    target.baseWorkNeed = null;
    target.baseWorkNeedSelectInfoWork = null;
    target.baseWorkNeedSelectInfoMoney = null;
    target.baseWorkNeedSelectInfoCity = null;
    target.baseWorkNeedSelectInfoHy = null;
    target.baseWorkNeedSelectInfo = null;
    target.baseWorkExp = null;
    target.baseWorkExpRecycler = null;
    target.baseWorkExpRelative = null;
    target.baseItemExp = null;
    target.baseItemExpRecycler = null;
    target.baseItemExpRelative = null;
    target.baseEducationExpTitle = null;
    target.baseEducationExp = null;
    target.baseEducationExpName = null;
    target.baseEducationExpMajor = null;
    target.baseEducationExpTime = null;
    target.baseEducationExpCon = null;
    target.mineResumeUpdateLL = null;
    target.privateView = null;

    // The anonymous listeners capture the final target, so clearing them breaks the
    // view-to-fragment reference. Without this the views would keep the fragment reachable.
    mineResumeMakeView.setOnClickListener(null);
    mineResumeMakeView = null;
    mineResumeUpdateView.setOnClickListener(null);
    mineResumeUpdateView = null;
  }
}
