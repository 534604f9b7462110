/*
 * Binds MainActivity's four tab containers, badge text view and pager from a view tree into the
 * activity's fields. Clicks on the four containers go to target.onclick through debouncing
 * listeners. The binder keeps its own references to the clicked views so unbind can detach their
 * listeners. unbind then nulls every field it set, and a second call throws.
 */
package talnebex.net.facetofacejobprojrct.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;
import talnebex.net.facetofacejobprojrct.video.NoViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to reject a second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View viewHome;

  private View viewLocation;

  private View viewInfo;

  private View viewMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onclick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onclick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onclick'");
    // ll_info must be a RelativeLayout in the layout, unlike the other three tabs; castView throws
    // on a mismatch.
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_xx_number = Utils.findRequiredViewAsType(source, R.id.tv_xx_number, "field 'tv_xx_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onclick'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHome = null;
    target.llLocation = null;
    target.llInfo = null;
    target.tv_xx_number = null;
    target.llMine = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views stop
    // holding the activity.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
  }
}
