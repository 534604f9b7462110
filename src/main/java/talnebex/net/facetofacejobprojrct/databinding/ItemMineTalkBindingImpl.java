/*
 * Finds the item_mine_talk views and hands them to ItemMineTalkBinding. The public constructor
 * asks mapBindings for a five-slot array keyed by sViewsWithIds. The private constructor then
 * casts each slot to its field type, tags the root and calls invalidateAll. Nothing is bound to
 * data, so the only state is the dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package talnebex.net.facetofacejobprojrct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import talnebex.net.facetofacejobprojrct.R;

/**
 * item_mine_talk has no variables or observed fields: the binding holds its views and one dirty bit.
 */
public class ItemMineTalkBindingImpl extends ItemMineTalkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout; the ids below fill slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_mine_talk_avatar, 1);
        sViewsWithIds.put(R.id.item_mine_talk_name, 2);
        sViewsWithIds.put(R.id.item_mine_talk_company, 3);
        sViewsWithIds.put(R.id.con, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMineTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads up to bindings[4], so the slot count must be at least
        // five: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMineTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical field order, not slot order. For example,
        // itemMineTalkCompany takes bindings[3] and itemMineTalkName takes bindings[2], matching
        // the ids mapped to 3 and 2 above. Swapping the two would still compile, because both are
        // TextViews.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The bit is set under the lock before the rebind is scheduled, so hasPendingBindings
        // reports true until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // There are no observed fields, so a change notification never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
