/*
 * Finds the name screen's three views under a root view and assigns them to its fields; none of
 * them get click handling here. unbind clears the fields and throws if called a second time.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class UpdateUserNameActivity_ViewBinding implements Unbinder {
  private UpdateUserNameActivity target;

  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity activity) {
    // The decor view serves as the root so the activity's whole layout is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  public UpdateUserNameActivity_ViewBinding(UpdateUserNameActivity target, View source) {
    this.target = target;

    target.updateUserName = Utils.findRequiredViewAsType(source, R.id.updateUserName, "field 'updateUserName'", ClearEditText.class);
    target.updateUserNumber = Utils.findRequiredViewAsType(source, R.id.updateUserNumber, "field 'updateUserNumber'", TextView.class);
    target.updateUserNameHint = Utils.findRequiredViewAsType(source, R.id.updateUserNameHint, "field 'updateUserNameHint'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target locally and nulling the field first makes any later unbind call hit the
    // exception.
    UpdateUserNameActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.updateUserName = null;
    target.updateUserNumber = null;
    target.updateUserNameHint = null;
  }
}
