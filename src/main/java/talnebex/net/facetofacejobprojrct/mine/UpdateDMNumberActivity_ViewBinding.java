/*
 * Binds UpdateDMNumberActivity's setFaceAccountEdit field to the matching view, searching the
 * window's decor view unless a root is given. unbind clears that field and throws if called a
 * second time.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class UpdateDMNumberActivity_ViewBinding implements Unbinder {
  private UpdateDMNumberActivity target;

  public UpdateDMNumberActivity_ViewBinding(UpdateDMNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDMNumberActivity_ViewBinding(UpdateDMNumberActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ClearEditText.
    target.setFaceAccountEdit = Utils.findRequiredViewAsType(source, R.id.setFaceAccountEdit, "field 'setFaceAccountEdit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    UpdateDMNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setFaceAccountEdit = null;
  }
}
