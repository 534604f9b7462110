/*
 * Connects one inflated layout to MineFragment. The constructor looks up each view by id, stores
 * it in the fragment's package-visible fields, and gives each clickable view a listener that
 * passes the clicked view to onViewClicked(View), so one method handles every click. This class
 * keeps its own references to the clickable views, because unbind() still needs them after it has
 * nulled the fragment's fields. The fragment's fields are valid only between construction and
 * unbind(), and a second unbind() call throws.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvinix.baselibs.mcl.TitleBar;
import com.melvinix.baselibs.view.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

/**
 * Binds the views of one inflated layout into MineFragment's fields and sends fourteen clickable
 * views to onViewClicked(View). Each instance serves one target and can be unbound only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. unbind() sets it to null and treats that null as the sign that bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each ...Click field holds the view whose listener was set, so unbind() can detach that
   * listener without going through the fragment's fields, which it nulls first. updateInfoClick
   * has no matching fragment field at all.
   */
  private View imgMenuClick;

  private View mineMenuKeepClick;

  private View mineAvatarClick;

  private View llMenuLeftClick;

  private View moreMenuClick;

  private View mineMenuLljlClick;

  private View mineMenuEwmClick;

  private View mineMenuSysClick;

  private View mineMenuFkClick;

  private View mineZjClick;

  private View mineMenuSetClick;

  private View mineMenuWalletClick;

  private View mineMenuTakeClick;

  private View updateInfoClick;

  /**
   * Lookups run in the order below. The first id missing from source, or the first view of the
   * wrong class, throws from ButterKnife's Utils with the quoted description in its message, and
   * the fragment is then only partly bound.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one call. It is
    // used for views that need a field but no listener.
    target.minePager = Utils.findRequiredViewAsType(source, R.id.minePager, "field 'minePager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.mineTab, "field 'mineTab'", TabLayout.class);
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.mineTitle, "field 'mineTitle'", TitleBar.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    // Clickable views are found untyped first, so the same View can be cast for the field and also
    // kept for unbind(). The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.imgMenu, "field 'imgMenu' and method 'onViewClicked'");
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuClick = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap on
    // this view or any other debounced view is ignored until the main thread runs the re-enable
    // that the first tap posted, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 is what lets a single onViewClicked(View) serve all of these
        // views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuKeep, "field 'mineMenuKeep' and method 'onViewClicked'");
    target.mineMenuKeep = Utils.castView(view, R.id.mineMenuKeep, "field 'mineMenuKeep'", TextView.class);
    mineMenuKeepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoWorker = Utils.findRequiredViewAsType(source, R.id.ll_no_worker, "field 'llNoWorker'", LinearLayout.class);
    target.mineTvLook = Utils.findRequiredViewAsType(source, R.id.mineTvLook, "field 'mineTvLook'", TextView.class);
    target.mineTvFans = Utils.findRequiredViewAsType(source, R.id.mineTvFans, "field 'mineTvFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineAvatar, "field 'mineAvatar' and method 'onViewClicked'");
    target.mineAvatar = Utils.castView(view, R.id.mineAvatar, "field 'mineAvatar'", RoundedImageView.class);
    mineAvatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mineName, "field 'mineName'", TextView.class);
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mineId, "field 'mineId'", TextView.class);
    target.mineContent = Utils.findRequiredViewAsType(source, R.id.mineContent, "field 'mineContent'", TextView.class);
    target.mineNumberGood = Utils.findRequiredViewAsType(source, R.id.mineNumberGood, "field 'mineNumberGood'", TextView.class);
    target.mineNumberLook = Utils.findRequiredViewAsType(source, R.id.mineNumberLook, "field 'mineNumberLook'", TextView.class);
    target.mineNumberFans = Utils.findRequiredViewAsType(source, R.id.mineNumberFans, "field 'mineNumberFans'", TextView.class);
    target.mineBg = Utils.findRequiredViewAsType(source, R.id.mineBg, "field 'mineBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMenuLeft, "field 'llMenuLeft' and method 'onViewClicked'");
    target.llMenuLeft = Utils.castView(view, R.id.llMenuLeft, "field 'llMenuLeft'", LinearLayout.class);
    llMenuLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreMenu, "field 'moreMenu' and method 'onViewClicked'");
    target.moreMenu = Utils.castView(view, R.id.moreMenu, "field 'moreMenu'", ImageView.class);
    moreMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuLljl, "field 'mineMenuLljl' and method 'onViewClicked'");
    target.mineMenuLljl = Utils.castView(view, R.id.mineMenuLljl, "field 'mineMenuLljl'", TextView.class);
    mineMenuLljlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuEwm, "field 'mineMenuEwm' and method 'onViewClicked'");
    target.mineMenuEwm = Utils.castView(view, R.id.mineMenuEwm, "field 'mineMenuEwm'", TextView.class);
    mineMenuEwmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuSys, "field 'mineMenuSys' and method 'onViewClicked'");
    target.mineMenuSys = Utils.castView(view, R.id.mineMenuSys, "field 'mineMenuSys'", TextView.class);
    mineMenuSysClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuFk, "field 'mineMenuFk' and method 'onViewClicked'");
    target.mineMenuFk = Utils.castView(view, R.id.mineMenuFk, "field 'mineMenuFk'", TextView.class);
    mineMenuFkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineZj, "field 'mineZj' and method 'onViewClicked'");
    target.mineZj = Utils.castView(view, R.id.mineZj, "field 'mineZj'", TextView.class);
    mineZjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuWallet, "field 'mineMenuWallet' and method 'onViewClicked'");
    target.mineMenuWallet = Utils.castView(view, R.id.mineMenuWallet, "field 'mineMenuWallet'", TextView.class);
    mineMenuWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuTake, "field 'mineMenuTake' and method 'onViewClicked'");
    target.mineMenuTake = Utils.castView(view, R.id.mineMenuTake, "field 'mineMenuTake'", TextView.class);
    mineMenuTakeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMenuSet, "field 'mineMenuSet' and method 'onViewClicked'");
    target.mineMenuSet = Utils.castView(view, R.id.mineMenuSet, "field 'mineMenuSet'", TextView.class);
    mineMenuSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMenuRight = Utils.findRequiredViewAsType(source, R.id.llMenuRight, "field 'llMenuRight'", LinearLayout.class);
    // mineBottom is bound as a plain View with no cast, so any view class under that id is
    // accepted.
    target.mineBottom = Utils.findRequiredView(source, R.id.mineBottom, "field 'mineBottom'");
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // updateInfo only gets a listener. Its description names just the method, no fragment field
    // receives the view, and updateInfoClick is the only reference kept.
    view = Utils.findRequiredView(source, R.id.updateInfo, "method 'onViewClicked'");
    updateInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared. The field nulling below still
    // works through the local, while a repeat call sees null and throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment drop its references to the old view tree.
    // Fragment code that reads these fields after unbind() gets null.
    target.minePager = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.mineTab = null;
    target.mineTitle = null;
    target.llMenu = null;
    target.imgMenu = null;
    target.mineMenuKeep = null;
    target.llNoWorker = null;
    target.mineTvLook = null;
    target.mineTvFans = null;
    target.mineAvatar = null;
    target.mineName = null;
    target.mineId = null;
    target.mineContent = null;
    target.mineNumberGood = null;
    target.mineNumberLook = null;
    target.mineNumberFans = null;
    target.mineBg = null;
    target.llMenuLeft = null;
    target.moreMenu = null;
    target.mineMenuLljl = null;
    target.mineMenuEwm = null;
    target.mineMenuSys = null;
    target.mineMenuFk = null;
    target.mineZj = null;
    target.mineMenuSet = null;
    target.mineMenuWallet = null;
    target.mineMenuTake = null;
    target.llMenuRight = null;
    target.mineBottom = null;
    target.companyName = null;
    target.companyAddress = null;
    target.rootView = null;

    // Listeners are removed through the saved views because target's fields are already null here.
    // Each removal also drops the anonymous listener, which holds a reference to the fragment.
    imgMenuClick.setOnClickListener(null);
    imgMenuClick = null;
    mineMenuKeepClick.setOnClickListener(null);
    mineMenuKeepClick = null;
    mineAvatarClick.setOnClickListener(null);
    mineAvatarClick = null;
    llMenuLeftClick.setOnClickListener(null);
    llMenuLeftClick = null;
    moreMenuClick.setOnClickListener(null);
    moreMenuClick = null;
    mineMenuLljlClick.setOnClickListener(null);
    mineMenuLljlClick = null;
    mineMenuEwmClick.setOnClickListener(null);
    mineMenuEwmClick = null;
    mineMenuSysClick.setOnClickListener(null);
    mineMenuSysClick = null;
    mineMenuFkClick.setOnClickListener(null);
    mineMenuFkClick = null;
    mineZjClick.setOnClickListener(null);
    mineZjClick = null;
    mineMenuSetClick.setOnClickListener(null);
    mineMenuSetClick = null;
    mineMenuWalletClick.setOnClickListener(null);
    mineMenuWalletClick = null;
    mineMenuTakeClick.setOnClickListener(null);
    mineMenuTakeClick = null;
    updateInfoClick.setOnClickListener(null);
    updateInfoClick = null;
  }
}
