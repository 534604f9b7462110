/*
 * Connects SearchActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor uses the activity window's decor view as the root to search.
 * Each lookup fails with an exception if a view id is missing or has a different type. unbind
 * clears every field and may be called only once, since a second call throws.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;
import com.youth.banner.Banner;

import talnebex.net.facetofacejobprojrct.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses a null value to detect a repeated call.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.pastRl = Utils.findRequiredViewAsType(source, R.id.past_rl, "field 'pastRl'", RecyclerView.class);
    target.searchTabRg = Utils.findRequiredViewAsType(source, R.id.search_tab_rg, "field 'searchTabRg'", RadioGroup.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    target.searchTabRl = Utils.findRequiredViewAsType(source, R.id.search_tab_rl, "field 'searchTabRl'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", Banner.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object no longer holds the activity.
    this.target = null;

    target.ivClose = null;
    target.etSearch = null;
    target.pastRl = null;
    target.searchTabRg = null;
    target.refresh = null;
    target.searchTabRl = null;
    target.ivImg = null;
  }
}
