/*
 * Wires the fragment_video_look_recycler layout into its binding by mapping nineteen slots: the
 * root FrameLayout at 0 and eighteen views with ids. Among them are a CustomVideoPlayer, a
 * RadiusTextView and a circular image, all passed to the parent constructor. Rebinding has nothing
 * to compute: invalidateAll sets the one dirty bit and requests a rebind, hasPendingBindings tests
 * it, and executeBindings clears it. No variable values are stored, and no field change causes
 * work.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talnebex.net.facetofacejobprojrct.R;

/**
 * fragment_video_look_recycler has no variables or observed fields: the binding holds its views and one dirty bit.
 */
public class FragmentVideoLookRecyclerBindingImpl extends FragmentVideoLookRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout; the ids below fill slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot. Adding a view here means raising the 19 passed to
        // mapBindings and adding its cast to the constructor call.
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.video_container_left, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.ll_info, 5);
        sViewsWithIds.put(R.id.type_1, 6);
        sViewsWithIds.put(R.id.type_des, 7);
        sViewsWithIds.put(R.id.distance, 8);
        sViewsWithIds.put(R.id.des, 9);
        sViewsWithIds.put(R.id.fl_isattention, 10);
        sViewsWithIds.put(R.id.head, 11);
        sViewsWithIds.put(R.id.guanzhu_add, 12);
        sViewsWithIds.put(R.id.ll_like, 13);
        sViewsWithIds.put(R.id.islike, 14);
        sViewsWithIds.put(R.id.islikeNumber, 15);
        sViewsWithIds.put(R.id.ll_comment, 16);
        sViewsWithIds.put(R.id.tv_comment, 17);
        sViewsWithIds.put(R.id.iv_transpond, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentVideoLookRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus eighteen ids, so the highest index, 18 for R.id.iv_transpond,
        // still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVideoLookRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: slot 9 (des) comes first,
        // slot 8 (distance) second, and slot 2 (videoPlayer) last. Each cast type must match the
        // view at its slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.melvinix.baselibs.widget.RadiusTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (talnebex.net.facetofacejobprojrct.video.CustomVideoPlayer) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that invalidateAll and executeBindings hold while
            // writing the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change requests a rebind; the parent was given a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
