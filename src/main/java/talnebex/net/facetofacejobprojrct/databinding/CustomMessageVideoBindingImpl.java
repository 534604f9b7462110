/*
 * Concrete binding for custom_message_video, whose root is a LinearLayout. It finds the five
 * id-bearing views with one mapBindings pass, hands them to the base constructor in its parameter
 * order, attaches itself to the root and requests the first rebind. The layout binds no variables
 * or observables, so the only state is a dirty flag: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it, each under a lock on this object.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talnebex.net.facetofacejobprojrct.R;

public class CustomMessageVideoBindingImpl extends CustomMessageVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five ids take slots 1 to 5 in the order listed (cover, look, avatar, name, content),
        // and slot 0 holds the root.
        sViewsWithIds.put(R.id.item_info_talk_list_cover, 1);
        sViewsWithIds.put(R.id.item_info_talk_list_look, 2);
        sViewsWithIds.put(R.id.item_info_talk_list_avatar, 3);
        sViewsWithIds.put(R.id.item_info_talk_list_name, 4);
        sViewsWithIds.put(R.id.item_info_talk_list_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomMessageVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 6 covers the root plus five ids. For example, item_info_talk_list_content
        // lands in slot 5, the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomMessageVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots onto the alphabetical parameters: avatar is 3, content is 5, cover is 1, look
        // is 2 and name is 4.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding can retrieve it from
        // the view.
        setRootTag(root);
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
        // The flag starts at -1, and the constructor's invalidateAll sets it to 1, so this returns
        // true until the first executeBindings.
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
