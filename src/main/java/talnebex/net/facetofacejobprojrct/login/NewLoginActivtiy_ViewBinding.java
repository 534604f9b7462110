/*
 * Wires NewLoginActivtiy to its login layout. Nine views are found and written into fields of the
 * activity. Six of them (verification_code, tv_forget_psw, btn_logo, wx_login, tv_agreement and
 * login_switch) get a debouncing click listener that calls the same oncick method, which tells
 * them apart by view id. Each clickable view is also kept in a view field so unbind can detach its
 * listener; unbind then nulls every field on the activity and refuses to run a second time.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class NewLoginActivtiy_ViewBinding implements Unbinder {
  private NewLoginActivtiy target;

  /**
   * Each view field below holds one clickable view, set in the constructor in this order:
   * verification_code, tv_forget_psw, btn_logo, wx_login, tv_agreement, login_switch.
   */
  private View view2131297846;

  private View view2131297894;

  private View view2131297358;

  private View view2131297948;

  private View view2131297707;

  private View view2131297825;

  public NewLoginActivtiy_ViewBinding(NewLoginActivtiy target) {
    // The decor view is the search root; every lookup is required, so the layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public NewLoginActivtiy_ViewBinding(final NewLoginActivtiy target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has a different type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'oncick'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    // describe is only looked up; it gets no click listener.
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "field 'tv_forget_psw' and method 'oncick'");
    target.tv_forget_psw = Utils.castView(view, R.id.tv_forget_psw, "field 'tv_forget_psw'", TextView.class);
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    // btn_logo is cast to RadiusTextView, so the layout must declare that widget type for this id.
    view = Utils.findRequiredView(source, R.id.btn_logo, "field 'btnLogo' and method 'oncick'");
    target.btnLogo = Utils.castView(view, R.id.btn_logo, "field 'btnLogo'", RadiusTextView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    // Cast to ImageView here, unlike the TextView-based fields around it.
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'oncick'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'oncick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    // The last clickable view; like the others, its clicks reach oncick with the clicked view as
    // argument.
    view = Utils.findRequiredView(source, R.id.login_switch, "field 'login_switch' and method 'oncick'");
    target.login_switch = Utils.castView(view, R.id.login_switch, "field 'login_switch'", TextView.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewLoginActivtiy target = this.target;
    // Prevents a second unbind from running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields are nulled, including describe, which has no listener.
    target.etPhone = null;
    target.etPassword = null;
    target.verificationCode = null;
    target.describe = null;
    target.tv_forget_psw = null;
    target.btnLogo = null;
    target.wxLogin = null;
    target.tvAgreement = null;
    target.login_switch = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297707.setOnClickListener(null);
    view2131297707 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
  }
}
