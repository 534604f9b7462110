/*
 * Finds WorkCreateDesActivity's edit box in the source view, by default the decor view, and stores
 * it in workCreateDesEdit. unbind clears that field.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class WorkCreateDesActivity_ViewBinding implements Unbinder {
  private WorkCreateDesActivity target;

  public WorkCreateDesActivity_ViewBinding(WorkCreateDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkCreateDesActivity_ViewBinding(WorkCreateDesActivity target, View source) {
    this.target = target;

    target.workCreateDesEdit = Utils.findRequiredViewAsType(source, R.id.workCreateDesEdit, "field 'workCreateDesEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkCreateDesActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workCreateDesEdit = null;
  }
}
