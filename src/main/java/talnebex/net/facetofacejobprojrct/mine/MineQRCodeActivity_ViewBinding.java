/*
 * Connects MineQRCodeActivity's QR image field and sends save-button clicks to its no-argument
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the field and the listener once; a second call throws IllegalStateException.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class MineQRCodeActivity_ViewBinding implements Unbinder {
  private MineQRCodeActivity target;

  private View qrKeepView;

  public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineQRCodeActivity_ViewBinding(final MineQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.qrImg = Utils.findRequiredViewAsType(source, R.id.qrImg, "field 'qrImg'", RoundedImageView.class);
    // The save button has no field, so its view is kept only for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.qrKeep, "method 'onViewClicked'");
    qrKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrImg = null;

    qrKeepView.setOnClickListener(null);
    qrKeepView = null;
  }
}
