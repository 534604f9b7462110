/*
 * Connects AccountManageCreateSubActivity's annotated fields and click handler to the views of its
 * layout. The constructor finds each view by id under a root view, casts it to the field's type
 * and assigns it to the activity. Seven of these views also get a click listener that forwards to
 * onViewClicked, and those views are kept in fields of this object. unbind reverses all of it: it
 * clears the activity's fields, removes the listeners it set and forgets the target, and it may
 * run only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class AccountManageCreateSubActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AccountManageCreateSubActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach the listeners after the
   * activity's own fields are cleared.
   */
  private View accountCreateAvatarView;
  private View accountCreateNameView;
  private View accountCreateWorkView;
  private View accountCreatePhoneView;
  private View accountCreatePowerView;
  private View accountCreateAccountView;
  private View accountCreatePowerLablesIntoView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * lookups fail.
   */
  public AccountManageCreateSubActivity_ViewBinding(AccountManageCreateSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageCreateSubActivity_ViewBinding(final AccountManageCreateSubActivity target,
      View source) {
    this.target = target;

    // Each findRequiredView fails with the given description if the id is absent from the layout,
    // and castView fails if the view is not of the field's type.
    View view;
    view = Utils.findRequiredView(source, R.id.accountCreateAvatar, "field 'accountCreateAvatar' and method 'onViewClicked'");
    target.accountCreateAvatar = Utils.castView(view, R.id.accountCreateAvatar, "field 'accountCreateAvatar'", RoundedImageView.class);
    accountCreateAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid repeat
    // taps reach onViewClicked once; it passes the view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreateName, "field 'accountCreateName' and method 'onViewClicked'");
    target.accountCreateName = Utils.castView(view, R.id.accountCreateName, "field 'accountCreateName'", TextView.class);
    accountCreateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreateWork, "field 'accountCreateWork' and method 'onViewClicked'");
    target.accountCreateWork = Utils.castView(view, R.id.accountCreateWork, "field 'accountCreateWork'", TextView.class);
    accountCreateWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreatePhone, "field 'accountCreatePhone' and method 'onViewClicked'");
    target.accountCreatePhone = Utils.castView(view, R.id.accountCreatePhone, "field 'accountCreatePhone'", TextView.class);
    accountCreatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreatePower, "field 'accountCreatePower' and method 'onViewClicked'");
    target.accountCreatePower = Utils.castView(view, R.id.accountCreatePower, "field 'accountCreatePower'", TextView.class);
    accountCreatePowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreateAccount, "field 'accountCreateAccount' and method 'onViewClicked'");
    target.accountCreateAccount = Utils.castView(view, R.id.accountCreateAccount, "field 'accountCreateAccount'", TextView.class);
    accountCreateAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler here, so findRequiredViewAsType looks up and casts in one
    // step and nothing is kept for unbind.
    target.deleteAccount = Utils.findRequiredViewAsType(source, R.id.deleteAccount, "field 'deleteAccount'", TextView.class);
    target.accountCreatePowerLables = Utils.findRequiredViewAsType(source, R.id.accountCreatePowerLables, "field 'accountCreatePowerLables'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.accountCreatePowerLablesInto, "field 'accountCreatePowerLablesInto' and method 'onViewClicked'");
    target.accountCreatePowerLablesInto = Utils.castView(view, R.id.accountCreatePowerLablesInto, "field 'accountCreatePowerLablesInto'", ImageView.class);
    accountCreatePowerLablesIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountCreatePowerLablesRel = Utils.findRequiredViewAsType(source, R.id.accountCreatePowerLablesRel, "field 'accountCreatePowerLablesRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target before clearing it, so a second call finds null and throws instead of
    // touching released views.
    AccountManageCreateSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.accountCreateAvatar = null;
    target.accountCreateName = null;
    target.accountCreateWork = null;
    target.accountCreatePhone = null;
    target.accountCreatePower = null;
    target.accountCreateAccount = null;
    target.deleteAccount = null;
    target.accountCreatePowerLables = null;
    target.accountCreatePowerLablesInto = null;
    target.accountCreatePowerLablesRel = null;

    // Removes the forwarding listeners, which hold the activity, before dropping the view
    // references.
    accountCreateAvatarView.setOnClickListener(null);
    accountCreateAvatarView = null;
    accountCreateNameView.setOnClickListener(null);
    accountCreateNameView = null;
    accountCreateWorkView.setOnClickListener(null);
    accountCreateWorkView = null;
    accountCreatePhoneView.setOnClickListener(null);
    accountCreatePhoneView = null;
    accountCreatePowerView.setOnClickListener(null);
    accountCreatePowerView = null;
    accountCreateAccountView.setOnClickListener(null);
    accountCreateAccountView = null;
    accountCreatePowerLablesIntoView.setOnClickListener(null);
    accountCreatePowerLablesIntoView = null;
  }
}
