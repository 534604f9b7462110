/*
 * Finds the header avatar, name and phone views, the edit icon and the sub-account list under the
 * given root, assigns them to AccountManageActivity, and clears them all in unbind. No click
 * listeners are set here; the activity attaches its own.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type; the description
    // string names the field in that error.
    target.manAccountAvatar = Utils.findRequiredViewAsType(source, R.id.manAccountAvatar, "field 'manAccountAvatar'", RoundedImageView.class);
    target.manAccountName = Utils.findRequiredViewAsType(source, R.id.manAccountName, "field 'manAccountName'", TextView.class);
    target.manAccountPhone = Utils.findRequiredViewAsType(source, R.id.manAccountPhone, "field 'manAccountPhone'", TextView.class);
    target.manAccountEdit = Utils.findRequiredViewAsType(source, R.id.manAccountEdit, "field 'manAccountEdit'", ImageView.class);
    target.subAccountRecycler = Utils.findRequiredViewAsType(source, R.id.subAccountRecycler, "field 'subAccountRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manAccountAvatar = null;
    target.manAccountName = null;
    target.manAccountPhone = null;
    target.manAccountEdit = null;
    target.subAccountRecycler = null;
  }
}
