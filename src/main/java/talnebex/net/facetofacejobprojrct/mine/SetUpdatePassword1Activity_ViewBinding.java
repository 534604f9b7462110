/*
 * Wires SetUpdatePassword1Activity to its layout: assigns the phone and code fields and the send
 * button, and routes clicks on the send and next buttons to onViewClicked. Unbind nulls the
 * fields, removes both listeners and may run only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class SetUpdatePassword1Activity_ViewBinding implements Unbinder {
  private SetUpdatePassword1Activity target;

  /**
   * Kept so unbind can remove the listeners; the next button has no field on the activity.
   */
  private View setPwd1GetcodeView;

  private View setPwd1NextView;

  public SetUpdatePassword1Activity_ViewBinding(SetUpdatePassword1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpdatePassword1Activity_ViewBinding(final SetUpdatePassword1Activity target,
      View source) {
    this.target = target;

    View view;
    target.setPwd1Phone = Utils.findRequiredViewAsType(source, R.id.setPwd1Phone, "field 'setPwd1Phone'", ClearEditText.class);
    target.setPwd1Code = Utils.findRequiredViewAsType(source, R.id.setPwd1Code, "field 'setPwd1Code'", ClearEditText.class);
    // Looked up once as a plain View, used for the listener, then cast to RadiusTextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.setPwd1Getcode, "field 'setPwd1Getcode' and method 'onViewClicked'");
    target.setPwd1Getcode = Utils.castView(view, R.id.setPwd1Getcode, "field 'setPwd1Getcode'", RadiusTextView.class);
    setPwd1GetcodeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPwd1Next, "method 'onViewClicked'");
    setPwd1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpdatePassword1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPwd1Phone = null;
    target.setPwd1Code = null;
    target.setPwd1Getcode = null;

    // Removing the listeners stops the views from calling onViewClicked on a released target.
    setPwd1GetcodeView.setOnClickListener(null);
    setPwd1GetcodeView = null;
    setPwd1NextView.setOnClickListener(null);
    setPwd1NextView = null;
  }
}
