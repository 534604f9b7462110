/*
 * Finds the EditText with id baseInfoGoodsContent under a root view and stores it in the
 * activity's field; unbind clears that field and may be called only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class BaseInfoGoodActivity_ViewBinding implements Unbinder {
  private BaseInfoGoodActivity target;

  public BaseInfoGoodActivity_ViewBinding(BaseInfoGoodActivity target) {
    // Uses the window's decor view as the root, so the id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BaseInfoGoodActivity_ViewBinding(BaseInfoGoodActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view is not an EditText.
    target.baseInfoGoodsContent = Utils.findRequiredViewAsType(source, R.id.baseInfoGoodsContent, "field 'baseInfoGoodsContent'", EditText.class);
  }

  @Override
  public void unbind() {
    BaseInfoGoodActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseInfoGoodsContent = null;
  }
}
