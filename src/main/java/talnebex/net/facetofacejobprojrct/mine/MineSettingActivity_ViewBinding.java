/*
 * Binds the settings screen's views to the activity's fields and click handling, and undoes the
 * binding on request. Five views become typed fields that also forward clicks. One is a plain
 * field, and nine more are kept only so a click listener can be attached and later removed. All
 * fifteen listeners forward to the same onViewClicked, so the activity tells the sources apart by
 * view id. unbind() nulls the six fields and detaches every listener, and it throws if called
 * twice.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talnebex.net.facetofacejobprojrct.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * One reference is kept per clickable view, fifteen in all. For the nine views with no target
   * field, these are the only references the binding keeps, and they are what lets unbind() remove
   * the listener.
   */
  private View settingAuthView;

  private View settingZhglView;

  private View settingBdsjhView;

  private View radio1View;

  private View radio2View;

  private View settingGrxxpbView;

  private View settingXgmmView;

  private View settingYsszView;

  private View settingYhxyView;

  private View settingYsxyView;

  private View settingSfqhView;

  private View settingDqztView;

  private View settingHmdView;

  private View settingTcdlView;

  private View deleteAccountView;

  /**
   * Searches under the window's decor view. The activity's content must already be set, or every
   * required lookup fails with IllegalStateException.
   */
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in declaration order. If one lookup throws, the views after it get neither
   * fields nor listeners.
   */
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settingAuth, "field 'settingAuth' and method 'onViewClicked'");
    target.settingAuth = Utils.castView(view, R.id.settingAuth, "field 'settingAuth'", TextView.class);
    settingAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingZhgl, "field 'settingZhgl' and method 'onViewClicked'");
    target.settingZhgl = Utils.castView(view, R.id.settingZhgl, "field 'settingZhgl'", TextView.class);
    settingZhglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // settingDmh only receives a reference. Clicks on it are not routed to onViewClicked.
    target.settingDmh = Utils.findRequiredViewAsType(source, R.id.settingDmh, "field 'settingDmh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingBdsjh, "field 'settingBdsjh' and method 'onViewClicked'");
    target.settingBdsjh = Utils.castView(view, R.id.settingBdsjh, "field 'settingBdsjh'", TextView.class);
    settingBdsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // On a RadioButton the platform toggles the checked state in performClick before calling this
    // listener. onViewClicked therefore sees the new state.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", RadioButton.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method because there is no target field here. The view is
    // still required, so a layout without this id fails the bind.
    view = Utils.findRequiredView(source, R.id.settingGrxxpb, "method 'onViewClicked'");
    settingGrxxpbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingXgmm, "method 'onViewClicked'");
    settingXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingYssz, "method 'onViewClicked'");
    settingYsszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingYhxy, "method 'onViewClicked'");
    settingYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingYsxy, "method 'onViewClicked'");
    settingYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingSfqh, "method 'onViewClicked'");
    settingSfqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingDqzt, "method 'onViewClicked'");
    settingDqztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingHmd, "method 'onViewClicked'");
    settingHmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingTcdl, "method 'onViewClicked'");
    settingTcdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the fifteenth listener to forward to onViewClicked, so any new button added here
    // must also get its own id branch in that method.
    view = Utils.findRequiredView(source, R.id.deleteAccount, "method 'onViewClicked'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only six fields are nulled because the other nine clickable views never had target fields.
    target.settingAuth = null;
    target.settingZhgl = null;
    target.settingDmh = null;
    target.settingBdsjh = null;
    target.radio1 = null;
    target.radio2 = null;

    // Each listener captures the activity. Removing all fifteen stops the views from keeping it
    // reachable after unbind().
    settingAuthView.setOnClickListener(null);
    settingAuthView = null;
    settingZhglView.setOnClickListener(null);
    settingZhglView = null;
    settingBdsjhView.setOnClickListener(null);
    settingBdsjhView = null;
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    settingGrxxpbView.setOnClickListener(null);
    settingGrxxpbView = null;
    settingXgmmView.setOnClickListener(null);
    settingXgmmView = null;
    settingYsszView.setOnClickListener(null);
    settingYsszView = null;
    settingYhxyView.setOnClickListener(null);
    settingYhxyView = null;
    settingYsxyView.setOnClickListener(null);
    settingYsxyView = null;
    settingSfqhView.setOnClickListener(null);
    settingSfqhView = null;
    settingDqztView.setOnClickListener(null);
    settingDqztView = null;
    settingHmdView.setOnClickListener(null);
    settingHmdView = null;
    settingTcdlView.setOnClickListener(null);
    settingTcdlView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
  }
}
