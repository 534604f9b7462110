/*
 * Looks up MineWalletActivity's balance TextView and RecyclerView and wires a debounced click on
 * the cash button to onViewClicked. The activity has no field for the cash button, so only its
 * view is kept here for unbind(). unbind() clears both activity fields, removes the listener, and
 * throws if called twice.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  private MineWalletActivity target;

  private View walletCashView;

  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and fails with the field name if the id
    // is absent or the view has another type.
    target.walletMoney = Utils.findRequiredViewAsType(source, R.id.walletMoney, "field 'walletMoney'", TextView.class);
    target.walletRecycler = Utils.findRequiredViewAsType(source, R.id.walletRecycler, "field 'walletRecycler'", RecyclerView.class);
    // The cash view is only needed for its click, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.walletCash, "method 'onViewClicked'");
    walletCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any further unbind() call throws instead of clearing the fields again.
    this.target = null;

    target.walletMoney = null;
    target.walletRecycler = null;

    walletCashView.setOnClickListener(null);
    walletCashView = null;
  }
}
