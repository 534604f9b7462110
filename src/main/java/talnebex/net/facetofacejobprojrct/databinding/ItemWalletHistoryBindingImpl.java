/*
 * Binds a wallet history row layout to its five child views and binds no data variables. The
 * static table gives each child id a slot in the array that mapBindings fills, with slot 0 for the
 * root LinearLayout. The private constructor passes slots 1 to 5 to the superclass fields.
 * invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings only clears it again.
 * Every read and write of mDirtyFlags is inside synchronized(this).
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import talnebex.net.facetofacejobprojrct.R;

public class ItemWalletHistoryBindingImpl extends ItemWalletHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the mapBindings array where that view is stored; slot 0 is
        // left for the root, so the five children take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wallet_avatar, 1);
        sViewsWithIds.put(R.id.item_wallet_title, 2);
        sViewsWithIds.put(R.id.item_wallet_status, 3);
        sViewsWithIds.put(R.id.item_wallet_time, 4);
        sViewsWithIds.put(R.id.item_wallet_number, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWalletHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWalletHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is none here. The views follow the
        // superclass constructor's parameter order, not slot order, so slot 5 (number) comes
        // second and slot 2 (title) comes last.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, so the view no longer carries
        // it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that data binding lookups on that view can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting flag 0x1 replaces the all-ones initial value and marks the single, data-free binding
     * as pending until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll call until the next executeBindings call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variable id and reports it as set, but stores nothing, because the layout
     * declares no variables.
     */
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
