/*
 * Binds ten LocationFragment fields, from the tab RadioGroup and radar image to the SeekBar, the
 * text views and the MapView, to views found under a given root, and releases them on unbind.
 * There is only a source-view constructor, so the fragment must pass its inflated view. Each
 * lookup throws if the view is absent or of another type. unbind sets every field to null so the
 * fragment no longer holds these views.
 */
package talnebex.net.facetofacejobprojrct.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import talnebex.net.facetofacejobprojrct.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    // Field names and ids differ here: selectType is home_tab_rg, and further down autolocation is
    // tv_location.
    target.selectType = Utils.findRequiredViewAsType(source, R.id.home_tab_rg, "field 'selectType'", RadioGroup.class);
    target.radar_bg = Utils.findRequiredViewAsType(source, R.id.radar_bg, "field 'radar_bg'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.autolocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'autolocation'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.change_address = Utils.findRequiredViewAsType(source, R.id.change_address, "field 'change_address'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // viewHint stays a plain View, so the lookup checks only that the view is present, not its
    // type.
    target.viewHint = Utils.findRequiredView(source, R.id.viewHint, "field 'viewHint'");
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectType = null;
    target.radar_bg = null;
    target.seekBar = null;
    target.tv_num = null;
    target.location = null;
    target.autolocation = null;
    target.address = null;
    target.change_address = null;
    target.mMapView = null;
    target.viewHint = null;
  }
}
