/*
 * Binds BigFaceActivity's radio groups, edit boxes, seek bar and two text views by id and type,
 * and routes clicks on the pay button to onViewClicked(). The constructor fills the activity's
 * fields. unbind must follow it, works only once, nulls the fields and removes the pay button's
 * listener.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;

import talnebex.net.facetofacejobprojrct.R;

public class BigFaceActivity_ViewBinding implements Unbinder {
    private BigFaceActivity target;

    /**
     * Only the pay button is kept as a field, because it is the only view with a listener to
     * detach in unbind.
     */
    private View view2131296473;

    public BigFaceActivity_ViewBinding(BigFaceActivity target) {
        // Searches the activity's whole window content for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public BigFaceActivity_ViewBinding(final BigFaceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so layout and
        // field types must agree.
        target.bigFacePeople = Utils.findRequiredViewAsType(source, R.id.bigFacePeople, "field 'bigFacePeople'", RadioGroup.class);
        target.bigFacePeopleEdit = Utils.findRequiredViewAsType(source, R.id.bigFacePeopleEdit, "field 'bigFacePeopleEdit'", ClearEditText.class);
        target.bigFaceCompany = Utils.findRequiredViewAsType(source, R.id.bigFaceCompany, "field 'bigFaceCompany'", RadioGroup.class);
        target.bigFaceCompanyEdit = Utils.findRequiredViewAsType(source, R.id.bigFaceCompanyEdit, "field 'bigFaceCompanyEdit'", ClearEditText.class);
        target.bigFaceSeekBar = Utils.findRequiredViewAsType(source, R.id.bigFaceSeekBar, "field 'bigFaceSeekBar'", SeekBar.class);
        target.bigFaceMoney = Utils.findRequiredViewAsType(source, R.id.bigFaceMoney, "field 'bigFaceMoney'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // The pay button has no field in the activity; it is looked up only to receive the click
        // handler.
        view = Utils.findRequiredView(source, R.id.bigFacePay, "method 'onViewClicked'");
        view2131296473 = view;
        // Debounced, so rapid repeat taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BigFaceActivity target = this.target;
        // A second unbind throws here instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bigFacePeople = null;
        target.bigFacePeopleEdit = null;
        target.bigFaceCompany = null;
        target.bigFaceCompanyEdit = null;
        target.bigFaceSeekBar = null;
        target.bigFaceMoney = null;
        target.tvNum = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
    }
}
