/*
 * Looks up the description EditText in the activity's view tree and stores it in the activity
 * field, then clears it again on unbind.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class InterCreateDesActivity_ViewBinding implements Unbinder {
  private InterCreateDesActivity target;

  /**
   * Uses the window's decor view as the root for the lookup.
   */
  public InterCreateDesActivity_ViewBinding(InterCreateDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterCreateDesActivity_ViewBinding(InterCreateDesActivity target, View source) {
    this.target = target;

    target.workCreateDesEdit = Utils.findRequiredViewAsType(source, R.id.workCreateDesEdit, "field 'workCreateDesEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    InterCreateDesActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workCreateDesEdit = null;
  }
}
