/*
 * Connects SetBindPhoneActivity's ButterKnife fields and its onViewClicked handler to the views of
 * a given root. The constructor looks up each view and fills the activity's fields. The three
 * clickable views get debouncing listeners that forward to onViewClicked. unbind later clears the
 * fields and listeners and can only be called once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;
import com.melvinix.baselibs.widget.RadiusTextView;

import talnebex.net.facetofacejobprojrct.R;

public class SetBindPhoneActivity_ViewBinding implements Unbinder {
  private SetBindPhoneActivity target;

  private View bindGetCodeView;

  private View bindGetCode2View;

  private View bindSubmitView;

  /**
   * Uses the activity window's decor view as the root, so views are looked up across the whole
   * window.
   */
  public SetBindPhoneActivity_ViewBinding(SetBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetBindPhoneActivity_ViewBinding(final SetBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type. The
    // message names the field that failed.
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'bindPhone'", ClearEditText.class);
    target.bindCode = Utils.findRequiredViewAsType(source, R.id.bindCode, "field 'bindCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bindGetCode, "field 'bindGetCode' and method 'onViewClicked'");
    target.bindGetCode = Utils.castView(view, R.id.bindGetCode, "field 'bindGetCode'", RadiusTextView.class);
    // Keeps each clicked view so unbind can remove its listener after the target's fields are
    // nulled.
    bindGetCodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked. This
    // stops a double tap from sending two requests in the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindGetCode2, "field 'bindGetCode2' and method 'onViewClicked'");
    target.bindGetCode2 = Utils.castView(view, R.id.bindGetCode2, "field 'bindGetCode2'", RadiusTextView.class);
    bindGetCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindSubmit, "field 'bindSubmit' and method 'onViewClicked'");
    target.bindSubmit = Utils.castView(view, R.id.bindSubmit, "field 'bindSubmit'", RadiusTextView.class);
    bindSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetBindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks these bindings as cleared before the fields and listeners are
    // released.
    this.target = null;

    target.bindPhone = null;
    target.bindCode = null;
    target.bindGetCode = null;
    target.bindGetCode2 = null;
    target.bindSubmit = null;

    bindGetCodeView.setOnClickListener(null);
    bindGetCodeView = null;
    bindGetCode2View.setOnClickListener(null);
    bindGetCode2View = null;
    bindSubmitView.setOnClickListener(null);
    bindSubmitView = null;
  }
}
