/*
 * Wires WalletCashActivity's views. The constructor finds the required views in the source view,
 * which defaults to the window's decor view, and fills the activity's three fields. Clicks on
 * walletCashType and walletCashSubmit go to onViewClicked through debouncing listeners. unbind
 * clears all of this and may run only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class WalletCashActivity_ViewBinding implements Unbinder {
  private WalletCashActivity target;

  /**
   * Kept so that unbind can remove the click listener from the type view.
   */
  private View view2131297930;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view2131297929;

  public WalletCashActivity_ViewBinding(WalletCashActivity target) {
    // The decor view is used as the source, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WalletCashActivity_ViewBinding(final WalletCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.walletCashType, "field 'walletCashType' and method 'onViewClicked'");
    target.walletCashType = Utils.castView(view, R.id.walletCashType, "field 'walletCashType'", TextView.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletCashEdit = Utils.findRequiredViewAsType(source, R.id.walletCashEdit, "field 'walletCashEdit'", ClearEditText.class);
    target.walletCashGroup = Utils.findRequiredViewAsType(source, R.id.walletCashGroup, "field 'walletCashGroup'", RadioGroup.class);
    // The submit button is only clicked, never stored in a field, so its lookup names just the
    // method.
    view = Utils.findRequiredView(source, R.id.walletCashSubmit, "method 'onViewClicked'");
    view2131297929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletCashActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletCashType = null;
    target.walletCashEdit = null;
    target.walletCashGroup = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
  }
}
