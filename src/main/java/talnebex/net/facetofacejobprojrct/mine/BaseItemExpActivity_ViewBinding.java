/*
 * Connects the seven view fields of BaseItemExpActivity to the views with matching ids under a
 * root view, and routes a click on any of them to onViewClicked. Each view is also kept in a field
 * here so unbind can remove its click listener later. unbind nulls the activity's fields as well
 * and may be called only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class BaseItemExpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private BaseItemExpActivity target;

  private View baseItemExpNameView;
  private View baseItemExpDesView;
  private View baseItemExpStartTimeView;
  private View baseItemExpEndTimeView;
  private View delateView;
  private View baseItemExpTypeView;
  private View baseItemExpDepartmentView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public BaseItemExpActivity_ViewBinding(BaseItemExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public BaseItemExpActivity_ViewBinding(final BaseItemExpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout missing any of the seven ids fails at binding time rather than on the first
    // click.
    view = Utils.findRequiredView(source, R.id.baseItemExpName, "field 'baseItemExpName' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.baseItemExpName = Utils.castView(view, R.id.baseItemExpName, "field 'baseItemExpName'", TextView.class);
    baseItemExpNameView = view;
    // DebouncingOnClickListener ignores a repeated tap that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseItemExpDes, "field 'baseItemExpDes' and method 'onViewClicked'");
    target.baseItemExpDes = Utils.castView(view, R.id.baseItemExpDes, "field 'baseItemExpDes'", TextView.class);
    baseItemExpDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseItemExpStartTime, "field 'baseItemExpStartTime' and method 'onViewClicked'");
    // Both date fields must be RadiusTextView instances, matching their declared types in the
    // activity.
    target.baseItemExpStartTime = Utils.castView(view, R.id.baseItemExpStartTime, "field 'baseItemExpStartTime'", RadiusTextView.class);
    baseItemExpStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseItemExpEndTime, "field 'baseItemExpEndTime' and method 'onViewClicked'");
    target.baseItemExpEndTime = Utils.castView(view, R.id.baseItemExpEndTime, "field 'baseItemExpEndTime'", RadiusTextView.class);
    baseItemExpEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete button is bound even when the activity hides it; with GONE visibility it gets no
    // clicks.
    view = Utils.findRequiredView(source, R.id.delate, "field 'delate' and method 'onViewClicked'");
    target.delate = Utils.castView(view, R.id.delate, "field 'delate'", TextView.class);
    delateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseItemExpType, "field 'baseItemExpType' and method 'onViewClicked'");
    target.baseItemExpType = Utils.castView(view, R.id.baseItemExpType, "field 'baseItemExpType'", TextView.class);
    baseItemExpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseItemExpDepartment, "field 'baseItemExpDepartment' and method 'onViewClicked'");
    target.baseItemExpDepartment = Utils.castView(view, R.id.baseItemExpDepartment, "field 'baseItemExpDepartment'", TextView.class);
    baseItemExpDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseItemExpActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to these views.
    target.baseItemExpName = null;
    target.baseItemExpDes = null;
    target.baseItemExpStartTime = null;
    target.baseItemExpEndTime = null;
    target.delate = null;
    target.baseItemExpType = null;
    target.baseItemExpDepartment = null;

    // Each listener holds target, so removing it from its view breaks the link from the view back
    // to the activity; the stored view fields exist only for this step.
    baseItemExpNameView.setOnClickListener(null);
    baseItemExpNameView = null;
    baseItemExpDesView.setOnClickListener(null);
    baseItemExpDesView = null;
    baseItemExpStartTimeView.setOnClickListener(null);
    baseItemExpStartTimeView = null;
    baseItemExpEndTimeView.setOnClickListener(null);
    baseItemExpEndTimeView = null;
    delateView.setOnClickListener(null);
    delateView = null;
    baseItemExpTypeView.setOnClickListener(null);
    baseItemExpTypeView = null;
    baseItemExpDepartmentView.setOnClickListener(null);
    baseItemExpDepartmentView = null;
  }
}
