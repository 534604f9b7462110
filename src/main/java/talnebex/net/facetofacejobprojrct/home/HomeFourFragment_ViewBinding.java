/*
 * Binds HomeFourFragment's mViewPager to the R.id.vvp VerticalViewPager in a layout and clears it
 * in unbind. Utils throws if that view is missing or of another type, and a second unbind throws
 * as well.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.pagerlib.pager.VerticalViewPager;

import talnebex.net.facetofacejobprojrct.R;

public class HomeFourFragment_ViewBinding implements Unbinder {
  private HomeFourFragment target;

  @UiThread
  public HomeFourFragment_ViewBinding(HomeFourFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
