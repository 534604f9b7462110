/*
 * Wires the resume-preview activity's fields to the views in its layout. The constructor looks up
 * each view by resource id under a root view, checks its type and stores it in the activity's
 * field. Later, unbind() sets those same fields back to null. unbind() may run only once per
 * binding object, because it clears the target reference and refuses to run when that reference is
 * already gone.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Binding object for one activity instance; it holds only the target, so it can clear the views
 * again.
 */
public class ResumeStyleLookActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the views have already been
   * released.
   */
  private ResumeStyleLookActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * as content or every required lookup fails.
   */
  public ResumeStyleLookActivity_ViewBinding(ResumeStyleLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source; any other root, such as an inflated sub-view, works as long
   * as it contains all the ids below.
   */
  public ResumeStyleLookActivity_ViewBinding(ResumeStyleLookActivity target, View source) {
    this.target = target;

    // Each lookup needs a view with this id whose type matches the class argument; otherwise it
    // throws an exception that names the quoted field. Lookups run in order, so a failure midway
    // leaves the earlier fields already assigned.
    target.resumeStyleModel1Name = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Name, "field 'resumeStyleModel1Name'", TextView.class);
    target.resumeStyleModel1Time = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Time, "field 'resumeStyleModel1Time'", TextView.class);
    target.resumeStyleModel1Age = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Age, "field 'resumeStyleModel1Age'", TextView.class);
    target.resumeStyleModel1Study = Utils.findRequiredViewAsType(source, R.id.resumeStyleModel1Study, "field 'resumeStyleModel1Study'", TextView.class);
    // The three resume-style containers use different layout types (LinearLayout, RelativeLayout,
    // LinearLayout), so a change to a container tag in the XML must be matched by both the class
    // here and the field type.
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
    // The work-need selection group is a ConstraintLayout holding the four text fields bound just
    // above it.
    target.baseWorkNeedSelectInfo = Utils.findRequiredViewAsType(source, R.id.baseWorkNeedSelectInfo, "field 'baseWorkNeedSelectInfo'", ConstraintLayout.class);
    target.baseWorkExp = Utils.findRequiredViewAsType(source, R.id.baseWorkExp, "field 'baseWorkExp'", TextView.class);
    // The work and project experience lists are RecyclerViews; adapters and layout managers are
    // not set here, so the activity must attach them after binding.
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
    // The scroll container is bound alongside its children; views nested inside it are still
    // found, because the lookup searches the whole tree under source.
    target.resumeStyleModelScroll = Utils.findRequiredViewAsType(source, R.id.resumeStyleModelScroll, "field 'resumeStyleModelScroll'", ScrollView.class);
    target.resumeStyleLl = Utils.findRequiredViewAsType(source, R.id.resumeStyleLl, "field 'resumeStyleLl'", LinearLayout.class);
    target.resumeStyleLl2 = Utils.findRequiredViewAsType(source, R.id.resumeStyleLl2, "field 'resumeStyleLl2'", LinearLayout.class);
  }

  /**
   * Releases the view references so the activity no longer holds views after they are torn down.
   */
  @Override
  public void unbind() {
    ResumeStyleLookActivity target = this.target;
    // A second call fails instead of passing silently, which exposes code that unbinds the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even if a later assignment failed, the
    // binding would still count as released.
    this.target = null;

    // Each field set in the constructor is cleared here under the same name; a field added above
    // must also be nulled here.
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
    target.resumeStyleModelScroll = null;
    target.resumeStyleLl = null;
    target.resumeStyleLl2 = null;
  }
}
