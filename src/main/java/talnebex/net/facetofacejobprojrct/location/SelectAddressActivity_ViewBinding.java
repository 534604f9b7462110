/*
 * Fills SelectAddressActivity's location_search and big_down fields by id from a source view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity's decor view as
 * the source. findRequiredViewAsType fails when a view is missing or of the wrong type.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.location_search = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'location_search'", ClearEditText.class);
    target.big_down = Utils.findRequiredViewAsType(source, R.id.big_down, "field 'big_down'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_search = null;
    target.big_down = null;
  }
}
