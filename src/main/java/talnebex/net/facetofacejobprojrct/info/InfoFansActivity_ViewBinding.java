/*
 * Binds InfoFansActivity's views. The constructor looks up each annotated field by id under the
 * source view and assigns it on the activity. It also wires relLeft and relRight to onViewClicked
 * through debouncing listeners. unbind reverses all of it. Each lookup throws if its id is missing
 * from the layout, so a layout lacking any of these ids fails at bind time rather than later.
 */
package talnebex.net.facetofacejobprojrct.info;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class InfoFansActivity_ViewBinding implements Unbinder {
  private InfoFansActivity target;

  private View relLeftView;

  private View relRightView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public InfoFansActivity_ViewBinding(InfoFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoFansActivity_ViewBinding(final InfoFansActivity target, View source) {
    this.target = target;

    View view;
    target.infoMyLike = Utils.findRequiredViewAsType(source, R.id.infoMyLike, "field 'infoMyLike'", TextView.class);
    target.infoMyLikeNumber = Utils.findRequiredViewAsType(source, R.id.infoMyLikeNumber, "field 'infoMyLikeNumber'", TextView.class);
    target.infoLeftView = Utils.findRequiredView(source, R.id.infoLeftView, "field 'infoLeftView'");
    target.infoLikeMy = Utils.findRequiredViewAsType(source, R.id.infoLikeMy, "field 'infoLikeMy'", TextView.class);
    target.infoLikeMyNumber = Utils.findRequiredViewAsType(source, R.id.infoLikeMyNumber, "field 'infoLikeMyNumber'", TextView.class);
    target.infoRightView = Utils.findRequiredView(source, R.id.infoRightView, "field 'infoRightView'");
    target.infoLikePage = Utils.findRequiredViewAsType(source, R.id.infoLikePage, "field 'infoLikePage'", ViewPager.class);
    // The clickable view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.relLeft, "method 'onViewClicked'");
    relLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relRight, "method 'onViewClicked'");
    relRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InfoFansActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above catches any repeat call.
    this.target = null;

    target.infoMyLike = null;
    target.infoMyLikeNumber = null;
    target.infoLeftView = null;
    target.infoLikeMy = null;
    target.infoLikeMyNumber = null;
    target.infoRightView = null;
    target.infoLikePage = null;

    // Removing the listeners drops their closures, which hold the activity, from the views.
    relLeftView.setOnClickListener(null);
    relLeftView = null;
    relRightView.setOnClickListener(null);
    relRightView = null;
  }
}
