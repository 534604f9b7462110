/*
 * Connects UpdateUserInfoActivity's fields to views in its layout and routes taps on the five
 * editable views to onViewClicked. The constructor finds each view under a root view and assigns
 * it to the matching field. For clickable views it also keeps a reference so unbind can remove the
 * listener later. unbind clears every field and listener once, and a second call throws.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings were already cleared.
   */
  private UpdateUserInfoActivity target;

  /**
   * These five views are kept only so unbind can detach the click listeners set on them.
   */
  private View avatarClickView;
  private View nameClickView;
  private View desClickView;
  private View bgImgClickView;
  private View addressClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is absent under the root.
    // Field ids and layout ids must therefore stay in step.
    view = Utils.findRequiredView(source, R.id.updateInfoAvatar, "field 'updateInfoAvatar' and method 'onViewClicked'");
    target.updateInfoAvatar = Utils.castView(view, R.id.updateInfoAvatar, "field 'updateInfoAvatar'", RoundedImageView.class);
    avatarClickView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateInfoName, "field 'updateInfoName' and method 'onViewClicked'");
    target.updateInfoName = Utils.castView(view, R.id.updateInfoName, "field 'updateInfoName'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateInfoDes, "field 'updateInfoDes' and method 'onViewClicked'");
    target.updateInfoDes = Utils.castView(view, R.id.updateInfoDes, "field 'updateInfoDes'", TextView.class);
    desClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateInfoBgImg, "field 'updateInfoBgImg' and method 'onViewClicked'");
    target.updateInfoBgImg = Utils.castView(view, R.id.updateInfoBgImg, "field 'updateInfoBgImg'", TextView.class);
    bgImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateInfoAddress, "field 'updateInfoAddress' and method 'onViewClicked'");
    target.updateInfoAddress = Utils.castView(view, R.id.updateInfoAddress, "field 'updateInfoAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handling, so they are only looked up and cast.
    target.updateInfoNameHint = Utils.findRequiredViewAsType(source, R.id.updateInfoNameHint, "field 'updateInfoNameHint'", TextView.class);
    target.updateInfoAvatarHint = Utils.findRequiredViewAsType(source, R.id.updateInfoAvatarHint, "field 'updateInfoAvatarHint'", TextView.class);
    target.updateInfoKeep = Utils.findRequiredViewAsType(source, R.id.updateInfoKeep, "field 'updateInfoKeep'", TextView.class);
    target.llUpdateUserAddress = Utils.findRequiredViewAsType(source, R.id.llUpdateUserAddress, "field 'llUpdateUserAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target locally and nulling the field first makes any later unbind call hit the
    // exception.
    UpdateUserInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.updateInfoAvatar = null;
    target.updateInfoName = null;
    target.updateInfoDes = null;
    target.updateInfoBgImg = null;
    target.updateInfoAddress = null;
    target.updateInfoNameHint = null;
    target.updateInfoAvatarHint = null;
    target.updateInfoKeep = null;
    target.llUpdateUserAddress = null;

    // Removing the anonymous listeners stops these views from holding a reference back to the
    // activity.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    desClickView.setOnClickListener(null);
    desClickView = null;
    bgImgClickView.setOnClickListener(null);
    bgImgClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
  }
}
