/*
 * Attaches FindPSWActivity to its views. The constructor fills the two input fields and
 * verificationCode, and sends clicks on verification_code and next_step to oncick through
 * debouncing listeners. unbind clears the fields and listeners and may be called only once.
 */
package talnebex.net.facetofacejobprojrct.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class FindPSWActivity_ViewBinding implements Unbinder {
  private FindPSWActivity target;

  /**
   * Holds the verification_code view so its listener can be detached later.
   */
  private View view2131297846;

  /**
   * Keeps the next_step view only so its listener can be removed in unbind.
   */
  private View view2131297309;

  public FindPSWActivity_ViewBinding(FindPSWActivity target) {
    // Searches from the window decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FindPSWActivity_ViewBinding(final FindPSWActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'oncick'");
    target.verificationCode = Utils.castView(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'oncick'");
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPSWActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise work on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.verificationCode = null;

    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
  }
}
