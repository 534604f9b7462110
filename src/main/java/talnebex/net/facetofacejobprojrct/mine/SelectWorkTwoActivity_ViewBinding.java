/*
 * Butter Knife view binding for SelectWorkTwoActivity. The constructor looks up the two
 * RecyclerViews and the LabelsView by id under the given view, which defaults to the decor view,
 * and assigns them to the activity's fields, failing if any is absent or of the wrong type. unbind
 * clears those fields and the held reference to the activity.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.LabelsView;

import talnebex.net.facetofacejobprojrct.R;

public class SelectWorkTwoActivity_ViewBinding implements Unbinder {
  private SelectWorkTwoActivity target;

  public SelectWorkTwoActivity_ViewBinding(SelectWorkTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectWorkTwoActivity_ViewBinding(SelectWorkTwoActivity target, View source) {
    this.target = target;

    target.selectWorkLeft = Utils.findRequiredViewAsType(source, R.id.selectWorkLeft, "field 'selectWorkLeft'", RecyclerView.class);
    target.selectWorkRight = Utils.findRequiredViewAsType(source, R.id.selectWorkRight, "field 'selectWorkRight'", RecyclerView.class);
    target.selectWorkRightLabels = Utils.findRequiredViewAsType(source, R.id.selectWorkRightLabels, "field 'selectWorkRightLabels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    SelectWorkTwoActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectWorkLeft = null;
    target.selectWorkRight = null;
    target.selectWorkRightLabels = null;
  }
}
