/*
 * Binds the fragment's mViewPager to the view with id vvp when constructed, and clears that field
 * on unbind.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.pagerlib.pager.VerticalViewPager;

import talnebex.net.facetofacejobprojrct.R;

public class HomeFiveFragment_ViewBinding implements Unbinder {
  private HomeFiveFragment target;

  public HomeFiveFragment_ViewBinding(HomeFiveFragment target, View source) {
    this.target = target;

    // Throws if the view with id vvp is missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFiveFragment target = this.target;
    // The target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
