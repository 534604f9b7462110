/*
 * Looks up the detail screen's avatar, name, status, description and action views under a root
 * view and stores them in the activity's fields. It routes clicks on the delete and update buttons
 * to one handler, onViewClicked(View), which gets the clicked view so it can tell the two apart.
 * unbind() reverses all of this and may run only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class InterDetailsActivity_ViewBinding implements Unbinder {
  private InterDetailsActivity target;

  private View view7f0902ca;

  private View view7f0902cb;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public InterDetailsActivity_ViewBinding(InterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterDetailsActivity_ViewBinding(final InterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a changed layout
    // fails here rather than later.
    target.interDetailsAvatar = Utils.findRequiredViewAsType(source, R.id.inter_details_avatar, "field 'interDetailsAvatar'", RoundedImageView.class);
    target.interDetailsName = Utils.findRequiredViewAsType(source, R.id.inter_details_name, "field 'interDetailsName'", TextView.class);
    target.interDetailsStatus = Utils.findRequiredViewAsType(source, R.id.inter_details_status, "field 'interDetailsStatus'", RadiusTextView.class);
    target.interDetailsDes = Utils.findRequiredViewAsType(source, R.id.inter_details_des, "field 'interDetailsDes'", TextView.class);
    target.interDetailsAction = Utils.findRequiredViewAsType(source, R.id.interDetailsAction, "field 'interDetailsAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.interDetailsActionDelete, "method 'onViewClicked'");
    // The button views are kept only so unbind() can detach their listeners.
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interDetailsActionUpdate, "method 'onViewClicked'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterDetailsActivity target = this.target;
    // A second unbind() throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interDetailsAvatar = null;
    target.interDetailsName = null;
    target.interDetailsStatus = null;
    target.interDetailsDes = null;
    target.interDetailsAction = null;

    // Detaching the listeners drops the anonymous classes that still reference the activity.
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
  }
}
