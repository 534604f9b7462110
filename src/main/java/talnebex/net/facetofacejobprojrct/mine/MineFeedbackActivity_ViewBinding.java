/*
 * Finds the feedback EditText under a root view and stores it in the activity. The lookup throws
 * if the id is missing or has another type.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class MineFeedbackActivity_ViewBinding implements Unbinder {
  private MineFeedbackActivity target;

  /**
   * Uses the activity's decor view as the root.
   */
  public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target, View source) {
    this.target = target;

    target.feedBack = Utils.findRequiredViewAsType(source, R.id.feedBack, "field 'feedBack'", EditText.class);
  }

  @Override
  public void unbind() {
    MineFeedbackActivity target = this.target;
    // unbind() may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedBack = null;
  }
}
