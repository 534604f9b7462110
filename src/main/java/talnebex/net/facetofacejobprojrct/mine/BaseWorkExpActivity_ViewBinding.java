/*
 * Connects BaseWorkExpActivity's eight annotated views to its fields and sends a click on any of
 * them to onViewClicked. The constructor looks up each view by id under a source view and casts it
 * into the matching target field. It also keeps its own reference to the view and installs a
 * debouncing click listener on it. unbind clears the fields and listeners; it can run only once,
 * because a second call throws.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class BaseWorkExpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private BaseWorkExpActivity target;

  /**
   * This field and the seven below hold the clicked views themselves, so unbind can still detach
   * their listeners after the target's fields have been nulled.
   */
  private View view7f0900b9;

  private View view7f0900bd;

  private View view7f0900be;

  private View view7f0900b6;

  private View view7f0900b5;

  private View view7f0900bc;

  private View view7f0900b7;

  private View view7f090197;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public BaseWorkExpActivity_ViewBinding(BaseWorkExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Repeats one pattern for each id: findRequiredView throws if the view is missing, naming the
   * field and method from the description string; castView then checks the view's type before it
   * is assigned to the field.
   */
  public BaseWorkExpActivity_ViewBinding(final BaseWorkExpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.baseWorkExpName, "field 'baseWorkExpName' and method 'onViewClicked'");
    target.baseWorkExpName = Utils.castView(view, R.id.baseWorkExpName, "field 'baseWorkExpName'", TextView.class);
    this.view7f0900b9 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes in too quickly. It passes
    // the clicked view along so that the switch in onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseWorkExpTrade, "field 'baseWorkExpTrade' and method 'onViewClicked'");
    target.baseWorkExpTrade = Utils.castView(view, R.id.baseWorkExpTrade, "field 'baseWorkExpTrade'", TextView.class);
    this.view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseWorkExpType, "field 'baseWorkExpType' and method 'onViewClicked'");
    target.baseWorkExpType = Utils.castView(view, R.id.baseWorkExpType, "field 'baseWorkExpType'", TextView.class);
    this.view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseWorkExpDepartment, "field 'baseWorkExpDepartment' and method 'onViewClicked'");
    target.baseWorkExpDepartment = Utils.castView(view, R.id.baseWorkExpDepartment, "field 'baseWorkExpDepartment'", TextView.class);
    this.view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseWorkExpContent, "field 'baseWorkExpContent' and method 'onViewClicked'");
    target.baseWorkExpContent = Utils.castView(view, R.id.baseWorkExpContent, "field 'baseWorkExpContent'", TextView.class);
    this.view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The start-time and end-time views are cast to RadiusTextView, not TextView, to match their
    // field types in the activity.
    view = Utils.findRequiredView(source, R.id.baseWorkExpStartTime, "field 'baseWorkExpStartTime' and method 'onViewClicked'");
    target.baseWorkExpStartTime = Utils.castView(view, R.id.baseWorkExpStartTime, "field 'baseWorkExpStartTime'", RadiusTextView.class);
    this.view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseWorkExpEndTime, "field 'baseWorkExpEndTime' and method 'onViewClicked'");
    target.baseWorkExpEndTime = Utils.castView(view, R.id.baseWorkExpEndTime, "field 'baseWorkExpEndTime'", RadiusTextView.class);
    this.view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view gets the same handler as the others, even when initData has hidden it.
    view = Utils.findRequiredView(source, R.id.delate, "field 'delate' and method 'onViewClicked'");
    target.delate = Utils.castView(view, R.id.delate, "field 'delate'", TextView.class);
    this.view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWorkExpActivity target = this.target;
    // Guards against a second unbind, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields first; the views held in this object's own fields are still
    // available for the listener cleanup that follows.
    target.baseWorkExpName = null;
    target.baseWorkExpTrade = null;
    target.baseWorkExpType = null;
    target.baseWorkExpDepartment = null;
    target.baseWorkExpContent = null;
    target.baseWorkExpStartTime = null;
    target.baseWorkExpEndTime = null;
    target.delate = null;

    // Clearing each listener drops the anonymous listener, which holds a reference back to the
    // activity.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
