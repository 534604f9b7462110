/*
 * Binds AccountManageCreateActivity's annotated view fields by finding each id under a root view
 * and casting it to the field's type. Clicks on the seven clickable views are routed to the
 * activity's onViewClicked, and each of those views is kept in its own field so unbind() can
 * detach its listener later. unbind() clears the activity's fields and those listeners, and it can
 * run once; a second call throws.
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

/**
 * Holds the target and the clickable views between construction and unbind(). target becomes null
 * after unbind(), which is how a repeated call is detected.
 */
public class AccountManageCreateActivity_ViewBinding implements Unbinder {
  private AccountManageCreateActivity target;

  /**
   * These fields exist so unbind() can remove the click listeners. The RecyclerView and the
   * RelativeLayout get no listener and are not stored here.
   */
  private View view2131296321;

  private View view2131296322;

  private View view2131296331;

  private View view2131296325;

  private View view2131296326;

  private View view2131296320;

  private View view2131296329;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public AccountManageCreateActivity_ViewBinding(AccountManageCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, with the given description, if the id is missing or the view has
   * the wrong type, so a layout that lacks one of these ids fails at bind time.
   */
  public AccountManageCreateActivity_ViewBinding(final AccountManageCreateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.accountCreateAvatar, "field 'accountCreateAvatar' and method 'onViewClicked'");
    target.accountCreateAvatar = Utils.castView(view, R.id.accountCreateAvatar, "field 'accountCreateAvatar'", RoundedImageView.class);
    view2131296321 = view;
    // DebouncingOnClickListener's doClick hands over the clicked view, so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreateName, "field 'accountCreateName' and method 'onViewClicked'");
    target.accountCreateName = Utils.castView(view, R.id.accountCreateName, "field 'accountCreateName'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreateWork, "field 'accountCreateWork' and method 'onViewClicked'");
    target.accountCreateWork = Utils.castView(view, R.id.accountCreateWork, "field 'accountCreateWork'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreatePhone, "field 'accountCreatePhone' and method 'onViewClicked'");
    target.accountCreatePhone = Utils.castView(view, R.id.accountCreatePhone, "field 'accountCreatePhone'", TextView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreatePower, "field 'accountCreatePower' and method 'onViewClicked'");
    target.accountCreatePower = Utils.castView(view, R.id.accountCreatePower, "field 'accountCreatePower'", TextView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountCreateAccount, "field 'accountCreateAccount' and method 'onViewClicked'");
    target.accountCreateAccount = Utils.castView(view, R.id.accountCreateAccount, "field 'accountCreateAccount'", TextView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and its container only fill fields and need no listener, so each takes a single
    // typed lookup.
    target.accountCreatePowerLables = Utils.findRequiredViewAsType(source, R.id.accountCreatePowerLables, "field 'accountCreatePowerLables'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.accountCreatePowerLablesInto, "field 'accountCreatePowerLablesInto' and method 'onViewClicked'");
    target.accountCreatePowerLablesInto = Utils.castView(view, R.id.accountCreatePowerLablesInto, "field 'accountCreatePowerLablesInto'", ImageView.class);
    view2131296329 = view;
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
    // Copies target into a local and then nulls the field first, so a second unbind() finds null
    // and throws.
    AccountManageCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, so dereferencing any of them after unbind() throws
    // NullPointerException.
    target.accountCreateAvatar = null;
    target.accountCreateName = null;
    target.accountCreateWork = null;
    target.accountCreatePhone = null;
    target.accountCreatePower = null;
    target.accountCreateAccount = null;
    target.accountCreatePowerLables = null;
    target.accountCreatePowerLablesInto = null;
    target.accountCreatePowerLablesRel = null;

    // Removing each listener also drops that listener's captured reference to the activity; the
    // stored view is cleared afterwards.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
