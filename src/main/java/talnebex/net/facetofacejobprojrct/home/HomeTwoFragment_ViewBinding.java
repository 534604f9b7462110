/*
 * Binds the fragment's vertical pager to the view with id vvp and clears it on unbind; a second
 * unbind throws IllegalStateException because the first one nulls the target.
 */
package talnebex.net.facetofacejobprojrct.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.pagerlib.pager.VerticalViewPager;

import talnebex.net.facetofacejobprojrct.R;

public class HomeTwoFragment_ViewBinding implements Unbinder {
    private HomeTwoFragment target;

    public HomeTwoFragment_ViewBinding(HomeTwoFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        HomeTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
