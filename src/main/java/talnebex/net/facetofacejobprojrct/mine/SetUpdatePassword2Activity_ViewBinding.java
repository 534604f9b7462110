/*
 * Connects SetUpdatePassword2Activity to its layout. The constructor finds the two password fields
 * and the submit button in the given root and sends button clicks to onViewClicked through a
 * debouncing listener. unbind reverses this and may run only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class SetUpdatePassword2Activity_ViewBinding implements Unbinder {
  private SetUpdatePassword2Activity target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view7f090522;

  public SetUpdatePassword2Activity_ViewBinding(SetUpdatePassword2Activity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpdatePassword2Activity_ViewBinding(final SetUpdatePassword2Activity target,
      View source) {
    this.target = target;

    View view;
    target.setPwd2Pwd = Utils.findRequiredViewAsType(source, R.id.setPwd2Pwd, "field 'setPwd2Pwd'", ClearEditText.class);
    target.setPwd2Pwd2 = Utils.findRequiredViewAsType(source, R.id.setPwd2Pwd2, "field 'setPwd2Pwd2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.setPwd2Submit, "method 'onViewClicked'");
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetUpdatePassword2Activity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPwd2Pwd = null;
    target.setPwd2Pwd2 = null;

    view7f090522.setOnClickListener(null);
    view7f090522 = null;
  }
}
