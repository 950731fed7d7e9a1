/*
 * Concrete binding for activity_phb. It maps five view ids to slots 1 to 5, lets mapBindings
 * collect them plus the root LinearLayout into a six-slot array, and passes them on in the
 * superclass's parameter order. The binding holds no variables. Its only state is a dirty flag,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the
 * object's lock.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.R;

public class ActivityPhbBindingImpl extends ActivityPhbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.share, 4);
        sViewsWithIds.put(R.id.fragment, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPhbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: back is slot 2, fragment is 5,
        // share is 4, title is 3 and titleLayout is 1. A layout change that alters a view's type
        // shows up here as ClassCastException.
        super(bindingComponent, root, 0
            , (com.syvavel.phone.view.elastic.ElasticImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.syvavel.phone.view.elastic.ElasticImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables the flag uses bit 0x1, where the bindings that hold a variable
                // use 0x2. Any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
