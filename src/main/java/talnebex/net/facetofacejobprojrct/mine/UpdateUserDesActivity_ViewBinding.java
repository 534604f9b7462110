/*
 * Looks up UpdateUserDesActivity's label TextView and description EditText in the given root, or
 * in the window's decor view by default, and assigns them to the activity's fields. unbind nulls
 * both fields and throws if the bindings were already cleared.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class UpdateUserDesActivity_ViewBinding implements Unbinder {
  private UpdateUserDesActivity target;

  public UpdateUserDesActivity_ViewBinding(UpdateUserDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserDesActivity_ViewBinding(UpdateUserDesActivity target, View source) {
    this.target = target;

    target.updateUserDesHint = Utils.findRequiredViewAsType(source, R.id.updateUserDesHint, "field 'updateUserDesHint'", TextView.class);
    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at bind time rather than later.
    target.updateUserDes = Utils.findRequiredViewAsType(source, R.id.updateUserDes, "field 'updateUserDes'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateUserDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateUserDesHint = null;
    target.updateUserDes = null;
  }
}
