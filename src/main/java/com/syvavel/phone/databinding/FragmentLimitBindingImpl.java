/*
 * Concrete binding for the layout behind FragmentLimitBinding. A static table maps four view ids
 * to slots 1–4, mapBindings fills a five-slot array from the inflated root, and the constructor
 * casts those slots into the superclass's view fields. A long dirty mask starts as all ones, is
 * set to 0x2 by invalidateAll and is cleared by executeBindings; no view is updated from the view
 * model.
 */
package com.syvavel.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class FragmentLimitBindingImpl extends FragmentLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the array built by mapBindings; slot 0 is not in this table
        // and holds the top LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.credit, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array length: slot 0 plus the four id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass constructor's parameter order, not slot order, so slot
        // 4 comes first, then 1, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.syvavel.phone.view.elastic.ElasticImageView) bindings[1]
            , (com.syvavel.phone.view.refresh.PullToRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call runs after the field initializer, so it replaces the all-ones mask with 0x2,
        // and a fresh binding then reports pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.vm is accepted; any other id returns false and leaves mVm unchanged. A non-null
        // value of another type fails the cast with ClassCastException, while null is stored.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.LimitFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.phone.viewmodel.LimitFragmentViewModel Vm) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change callback marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all a rebind does here; hasPendingBindings then returns false
            // until invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
