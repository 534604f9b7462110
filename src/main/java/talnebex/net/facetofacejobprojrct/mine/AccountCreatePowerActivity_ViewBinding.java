/*
 * Looks up the label view under the given root for AccountCreatePowerActivity and nulls that field
 * again in unbind.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.LabelsView;

import talnebex.net.facetofacejobprojrct.R;

public class AccountCreatePowerActivity_ViewBinding implements Unbinder {
  private AccountCreatePowerActivity target;

  @UiThread
  public AccountCreatePowerActivity_ViewBinding(AccountCreatePowerActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCreatePowerActivity_ViewBinding(AccountCreatePowerActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LabelsView.
    target.accountCreatePowerLabels = Utils.findRequiredViewAsType(source, R.id.accountCreatePowerLabels, "field 'accountCreatePowerLabels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    AccountCreatePowerActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountCreatePowerLabels = null;
  }
}
