/*
 * Finds OtherEditActivity's required EditText by id and assigns it to the activity. unbind()
 * clears that field and throws IllegalStateException if it is called again.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class OtherEditActivity_ViewBinding implements Unbinder {
  private OtherEditActivity target;

  public OtherEditActivity_ViewBinding(OtherEditActivity target) {
    // Searches from the window's decor view, so the id can sit anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public OtherEditActivity_ViewBinding(OtherEditActivity target, View source) {
    this.target = target;

    target.otherEdit = Utils.findRequiredViewAsType(source, R.id.otherEdit, "field 'otherEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    OtherEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherEdit = null;
  }
}
