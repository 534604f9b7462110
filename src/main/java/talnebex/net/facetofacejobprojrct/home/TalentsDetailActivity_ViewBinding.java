/*
 * Connects TalentsDetailActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also attaches debounced click listeners to the follow and message buttons, both forwarding to
 * onViewClick. The two clicked views are kept in their own fields so unbind can detach their
 * listeners. unbind may run only once; it clears the target reference, every bound field and both
 * listeners, so the activity stops holding views.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvinix.baselibs.mcl.TitleBar;
import com.melvinix.baselibs.view.TabLayout;
import com.melvinix.baselibs.widget.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class TalentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private TalentsDetailActivity target;

  /**
   * The follow button view, held so unbind can remove its click listener.
   */
  private View view7f090227;

  /**
   * The message button view, held for the same reason.
   */
  private View view7f09062e;

  @UiThread
  public TalentsDetailActivity_ViewBinding(TalentsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentsDetailActivity_ViewBinding(final TalentsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mineBg = Utils.findRequiredViewAsType(source, R.id.mineBg, "field 'mineBg'", ImageView.class);
    target.mineAvatar = Utils.findRequiredViewAsType(source, R.id.mineAvatar, "field 'mineAvatar'", RoundedImageView.class);
    // findRequiredView fails when the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.firm_attention, "field 'firmAttention' and method 'onViewClick'");
    target.firmAttention = Utils.castView(view, R.id.firm_attention, "field 'firmAttention'", RadiusTextView.class);
    view7f090227 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick, which
    // tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateInfoSendMsg, "field 'updateInfoSendMsg' and method 'onViewClick'");
    target.updateInfoSendMsg = Utils.castView(view, R.id.updateInfoSendMsg, "field 'updateInfoSendMsg'", RadiusTextView.class);
    view7f09062e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mineName, "field 'mineName'", TextView.class);
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mineId, "field 'mineId'", TextView.class);
    target.mineContent = Utils.findRequiredViewAsType(source, R.id.mineContent, "field 'mineContent'", TextView.class);
    target.mineNumberGood = Utils.findRequiredViewAsType(source, R.id.mineNumberGood, "field 'mineNumberGood'", TextView.class);
    target.mineNumberLook = Utils.findRequiredViewAsType(source, R.id.mineNumberLook, "field 'mineNumberLook'", TextView.class);
    target.mineTvLook = Utils.findRequiredViewAsType(source, R.id.mineTvLook, "field 'mineTvLook'", TextView.class);
    target.mineNumberFans = Utils.findRequiredViewAsType(source, R.id.mineNumberFans, "field 'mineNumberFans'", TextView.class);
    target.mineTvFans = Utils.findRequiredViewAsType(source, R.id.mineTvFans, "field 'mineTvFans'", TextView.class);
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mineTitle, "field 'mineTitle'", TitleBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.mineTab, "field 'mineTab'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.minePager = Utils.findRequiredViewAsType(source, R.id.minePager, "field 'minePager'", ViewPager.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineBg = null;
    target.mineAvatar = null;
    target.firmAttention = null;
    target.updateInfoSendMsg = null;
    target.mineName = null;
    target.mineId = null;
    target.mineContent = null;
    target.mineNumberGood = null;
    target.mineNumberLook = null;
    target.mineTvLook = null;
    target.mineNumberFans = null;
    target.mineTvFans = null;
    target.mineTitle = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.mineTab = null;
    target.appBar = null;
    target.minePager = null;
    target.imgMenu = null;
    target.rootView = null;

    // Listeners are cleared so the views no longer reference the activity through them.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f09062e.setOnClickListener(null);
    view7f09062e = null;
  }
}
