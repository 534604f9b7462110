/*
 * Looks up the FirmDetailActivity views by id, stores them in the activity's fields, and routes
 * clicks on the firm_attention, is_close and updateInfoSendMsg views to the activity's
 * onViewClick. Every lookup is required, so the constructor works only once the activity's layout
 * is in place. unbind reverses the work by nulling those fields and detaching the three listeners.
 * It can be called only once.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

import talnebex.net.facetofacejobprojrct.R;

public class FirmDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private FirmDetailActivity target;

  /**
   * The three click-bound views are kept in fields only so unbind can remove their listeners.
   * updateInfoSendMsg has no activity field of its own.
   */
  private View attentionView;

  private View isCloseView;

  private View updateInfoSendMsgView;

  @UiThread
  public FirmDetailActivity_ViewBinding(FirmDetailActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmDetailActivity_ViewBinding(final FirmDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException carrying the quoted description if the
    // id is absent from source. castView also throws when the view is not of the requested class.
    // So a layout change that removes or retypes a view fails here rather than at first use.
    View view;
    target.firmLogo = Utils.findRequiredViewAsType(source, R.id.firm_logo, "field 'firmLogo'", CircleImageView.class);
    // Looked up as a plain View first, so the same instance can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.firm_attention, "field 'firmAttention' and method 'onViewClick'");
    target.firmAttention = Utils.castView(view, R.id.firm_attention, "field 'firmAttention'", RadiusTextView.class);
    attentionView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap does not reach onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClick with the clicked view, so that method must
        // tell them apart, for example by the view's id.
        target.onViewClick(p0);
      }
    });
    target.firmName = Utils.findRequiredViewAsType(source, R.id.firm_name, "field 'firmName'", TextView.class);
    target.firmAuthenticationImg = Utils.findRequiredViewAsType(source, R.id.firm_authentication_img, "field 'firmAuthenticationImg'", ImageView.class);
    target.firmAuthentication = Utils.findRequiredViewAsType(source, R.id.firm_authentication, "field 'firmAuthentication'", TextView.class);
    target.firmLocation = Utils.findRequiredViewAsType(source, R.id.firm_location, "field 'firmLocation'", ImageView.class);
    target.firmAddress = Utils.findRequiredViewAsType(source, R.id.firm_address, "field 'firmAddress'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.firmTab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.firmPager, "field 'viewPager'", ViewPager.class);
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mineId, "field 'mineId'", TextView.class);
    target.mineContent = Utils.findRequiredViewAsType(source, R.id.mineContent, "field 'mineContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.is_close, "field 'isClose' and method 'onViewClick'");
    target.isClose = Utils.castView(view, R.id.is_close, "field 'isClose'", ImageView.class);
    isCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.firmTitle = Utils.findRequiredViewAsType(source, R.id.firm_title, "field 'firmTitle'", TitleBar.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.mineNumberGood = Utils.findRequiredViewAsType(source, R.id.mineNumberGood, "field 'mineNumberGood'", TextView.class);
    target.mineNumberLook = Utils.findRequiredViewAsType(source, R.id.mineNumberLook, "field 'mineNumberLook'", TextView.class);
    target.mineTvFans = Utils.findRequiredViewAsType(source, R.id.mineTvFans, "field 'mineTvFans'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tvFans, "field 'tvFans'", TextView.class);
    target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    // Bound for its click only; the view is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.updateInfoSendMsg, "method 'onViewClick'");
    updateInfoSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides this to call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirmDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Releases the activity's references to its views. After unbind the activity must not read
    // these fields.
    target.firmLogo = null;
    target.firmAttention = null;
    target.firmName = null;
    target.firmAuthenticationImg = null;
    target.firmAuthentication = null;
    target.firmLocation = null;
    target.firmAddress = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mineId = null;
    target.mineContent = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.isClose = null;
    target.firmTitle = null;
    target.bg = null;
    target.mineNumberGood = null;
    target.mineNumberLook = null;
    target.mineTvFans = null;
    target.tvFans = null;
    target.llAuthentication = null;
    target.rootView = null;

    // Removing the listeners also drops each view's link back to the activity, which the anonymous
    // listener classes capture.
    attentionView.setOnClickListener(null);
    attentionView = null;
    isCloseView.setOnClickListener(null);
    isCloseView = null;
    updateInfoSendMsgView.setOnClickListener(null);
    updateInfoSendMsgView = null;
  }
}
