/*
 * Finds the name field and the counter text view under the given root, assigns them to
 * AccountCreateNameActivity, and clears them again in unbind.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class AccountCreateNameActivity_ViewBinding implements Unbinder {
  private AccountCreateNameActivity target;

  @UiThread
  public AccountCreateNameActivity_ViewBinding(AccountCreateNameActivity target) {
    // Searches the activity's decor view, so both ids must be in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCreateNameActivity_ViewBinding(AccountCreateNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ClearEditText.
    target.accountCreateNameName = Utils.findRequiredViewAsType(source, R.id.accountCreateNameName, "field 'accountCreateNameName'", ClearEditText.class);
    target.accountCreateNameNumber = Utils.findRequiredViewAsType(source, R.id.accountCreateNameNumber, "field 'accountCreateNameNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCreateNameActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountCreateNameName = null;
    target.accountCreateNameNumber = null;
  }
}
