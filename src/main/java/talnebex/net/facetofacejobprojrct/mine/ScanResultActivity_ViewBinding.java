/*
 * Fills the scan-result activity's avatar, name, description, follow-button and card fields from
 * its layout, and clears them again in unbind(), which may be called only once.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvinix.baselibs.widget.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // Searches the decor view, so the activity's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is absent or the view has a different
    // type.
    target.itemInfoAvatar = Utils.findRequiredViewAsType(source, R.id.item_info_avatar, "field 'itemInfoAvatar'", RoundedImageView.class);
    target.itemInfoName = Utils.findRequiredViewAsType(source, R.id.item_info_name, "field 'itemInfoName'", TextView.class);
    target.itemInfoContent = Utils.findRequiredViewAsType(source, R.id.item_info_content, "field 'itemInfoContent'", TextView.class);
    target.itemInfoLook = Utils.findRequiredViewAsType(source, R.id.item_info_look, "field 'itemInfoLook'", RadiusTextView.class);
    target.constraint = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // Blocks a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemInfoAvatar = null;
    target.itemInfoName = null;
    target.itemInfoContent = null;
    target.itemInfoLook = null;
    target.constraint = null;
  }
}
