/*
 * Binds the ClearEditText with id setFaceAccountEdit into SetFaceAccountActivity's
 * setFaceAccountEdit field with ButterKnife, and nulls it on unbind. The one-argument constructor
 * searches the window's decor view, and a second unbind throws IllegalStateException because the
 * target is already null.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class SetFaceAccountActivity_ViewBinding implements Unbinder {
  private SetFaceAccountActivity target;

  public SetFaceAccountActivity_ViewBinding(SetFaceAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetFaceAccountActivity_ViewBinding(SetFaceAccountActivity target, View source) {
    this.target = target;

    target.setFaceAccountEdit = Utils.findRequiredViewAsType(source, R.id.setFaceAccountEdit, "field 'setFaceAccountEdit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    SetFaceAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setFaceAccountEdit = null;
  }
}
