/*
 * Connects BindPhoneActivity to its layout. The constructor looks up the two input fields and the
 * verification_code view, stores them into the activity, and routes clicks on verification_code
 * and login to oncick. unbind later undoes all of this in one call.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Holds the verification_code view so unbind can remove its listener.
   */
  private View view2131297846;

  /**
   * Holds the login view, which is wired for clicks but not stored on the activity.
   */
  private View view2131297174;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Every lookup below is required, so the layout must already be set on the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'oncick'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
    view2131297846 = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls oncick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'oncick'");
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.verificationCode = null;

    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
