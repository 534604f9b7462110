/*
 * Butter Knife view binding for SelectWorkActivity. The constructor finds the left and right
 * RecyclerViews and the LabelsView by id in the given view, which defaults to the window's decor
 * view, and stores them in the activity's fields. It fails if a view is missing or of the wrong
 * type. unbind nulls those fields and drops the held activity.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.LabelsView;

import talnebex.net.facetofacejobprojrct.R;

public class SelectWorkActivity_ViewBinding implements Unbinder {
  private SelectWorkActivity target;

  public SelectWorkActivity_ViewBinding(SelectWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWorkActivity_ViewBinding(SelectWorkActivity target, View source) {
    this.target = target;

    target.selectWorkLeft = Utils.findRequiredViewAsType(source, R.id.selectWorkLeft, "field 'selectWorkLeft'", RecyclerView.class);
    target.selectWorkRight = Utils.findRequiredViewAsType(source, R.id.selectWorkRight, "field 'selectWorkRight'", RecyclerView.class);
    target.selectWorkRightLabels = Utils.findRequiredViewAsType(source, R.id.selectWorkRightLabels, "field 'selectWorkRightLabels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SelectWorkActivity target = this.target;
    // target becomes null only after an earlier unbind, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectWorkLeft = null;
    target.selectWorkRight = null;
    target.selectWorkRightLabels = null;
  }
}
