/*
 * Binds HomeFragment's pager and tab group to their views and routes clicks on home_search to
 * onclick; unbind undoes all three.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager.class);
    target.home_tab_rg = Utils.findRequiredViewAsType(source, R.id.home_tab_rg, "field 'home_tab_rg'", RadioGroup.class);
    View view;
    // The click target is kept in homeSearchView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onclick'");
    homeSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of taps
    // calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.home_tab_rg = null;

    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
  }
}
