/*
 * Binds PostAuthActivity's views by id into its fields, routes taps on the image and submit views
 * to onViewClicked, and unbind reverses all of it. The two clickable views are also kept in fields
 * of this class, because unbind needs them to clear their listeners after the activity's own
 * fields have been nulled.
 */
package talnebex.net.facetofacejobprojrct.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvinix.baselibs.view.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import talnebex.net.facetofacejobprojrct.R;

public class PostAuthActivity_ViewBinding implements Unbinder {
    private PostAuthActivity target;

    private View postAuthImgView;
    private View postAuthSubmitView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public PostAuthActivity_ViewBinding(PostAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostAuthActivity_ViewBinding(final PostAuthActivity target, View source) {
        this.target = target;

        // The required-view lookups throw if an id is absent or of another type, and the quoted
        // text names the field in that error.
        target.postAuthHint = Utils.findRequiredViewAsType(source, R.id.postAuthHint, "field 'postAuthHint'", TextView.class);
        target.postAuthName = Utils.findRequiredViewAsType(source, R.id.postAuthName, "field 'postAuthName'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.postAuthImg, "field 'postAuthImg' and method 'onViewClicked'");
        target.postAuthImg = Utils.castView(view, R.id.postAuthImg, "field 'postAuthImg'", RoundedImageView.class);
        postAuthImgView = view;
        // The debouncing listener ignores a repeat click that arrives too soon, so a double tap
        // cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.postAuthSubmit, "field 'postAuthSubmit' and method 'onViewClicked'");
        target.postAuthSubmit = Utils.castView(view, R.id.postAuthSubmit, "field 'postAuthSubmit'", TextView.class);
        postAuthSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.agentCode = Utils.findRequiredViewAsType(source, R.id.agentCode, "field 'agentCode'", ClearEditText.class);
        target.ll_yqm = Utils.findRequiredViewAsType(source, R.id.ll_yqm, "field 'll_yqm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PostAuthActivity target = this.target;
        // Nulling target before the cleanup makes a second unbind fail here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postAuthHint = null;
        target.postAuthName = null;
        target.postAuthImg = null;
        target.postAuthSubmit = null;
        target.agentCode=null;
        target.ll_yqm=null;

        // Removing the listeners drops the views' references to the activity, since each listener
        // calls back into it.
        postAuthImgView.setOnClickListener(null);
        postAuthImgView = null;
        postAuthSubmitView.setOnClickListener(null);
        postAuthSubmitView = null;
    }
}
