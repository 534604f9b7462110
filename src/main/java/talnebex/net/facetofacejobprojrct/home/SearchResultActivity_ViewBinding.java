/*
 * Finds the four views SearchResultActivity needs in a view tree, stores them in the activity's
 * fields, and clears those fields on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content is set.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.view.TabLayout;

import talnebex.net.facetofacejobprojrct.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.tab_tl, "field 'homeTab'", TabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'homeViewPager'", ViewPager.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.homeViewPager = null;
    target.ivClose = null;
    target.etSearch = null;
  }
}
