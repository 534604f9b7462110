/*
 * Looks up twelve views of SetPrivateActivity under a root view and assigns them to its fields,
 * then nulls them all on unbind. Each lookup throws if the id is missing or the view has another
 * type, so the layout must contain every id. The one-argument constructor uses the activity
 * window's decor view as root.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class SetPrivateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private SetPrivateActivity target;

  public SetPrivateActivity_ViewBinding(SetPrivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched by every lookup below.
   */
  public SetPrivateActivity_ViewBinding(SetPrivateActivity target, View source) {
    this.target = target;

    target.setPrivateText1 = Utils.findRequiredViewAsType(source, R.id.setPrivateText1, "field 'setPrivateText1'", TextView.class);
    target.setPrivateText2 = Utils.findRequiredViewAsType(source, R.id.setPrivateText2, "field 'setPrivateText2'", TextView.class);
    target.setPrivateText3 = Utils.findRequiredViewAsType(source, R.id.setPrivateText3, "field 'setPrivateText3'", TextView.class);
    target.setPrivateText4 = Utils.findRequiredViewAsType(source, R.id.setPrivateText4, "field 'setPrivateText4'", TextView.class);
    target.llTv1 = Utils.findRequiredViewAsType(source, R.id.llTv1, "field 'llTv1'", TextView.class);
    target.llTv2 = Utils.findRequiredViewAsType(source, R.id.llTv2, "field 'llTv2'", TextView.class);
    target.llTv3 = Utils.findRequiredViewAsType(source, R.id.llTv3, "field 'llTv3'", TextView.class);
    target.llTv4 = Utils.findRequiredViewAsType(source, R.id.llTv4, "field 'llTv4'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPrivateActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.setPrivateText1 = null;
    target.setPrivateText2 = null;
    target.setPrivateText3 = null;
    target.setPrivateText4 = null;
    target.llTv1 = null;
    target.llTv2 = null;
    target.llTv3 = null;
    target.llTv4 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
  }
}
