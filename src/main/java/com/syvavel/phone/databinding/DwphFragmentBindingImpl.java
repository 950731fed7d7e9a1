/*
 * Resolves the dwph_fragment views into the DwphFragmentBinding fields and keeps a dirty flag for
 * pending rebinds. Construction maps the tagged views into a three-slot array and hands slots 2, 1
 * and 0 to the superclass as the list, loading and root views, then calls invalidateAll. The vm
 * variable is stored on request, but executeBindings only clears the flag, so no view is updated
 * from the model.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class DwphFragmentBindingImpl extends DwphFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * loadingview takes slot 1 and listview slot 2. Slot 0 is the root, which gives the array size
     * 3 used below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loadingview, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }

    public DwphFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DwphFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.syvavel.phone.view.elastic.ReboudRecycleView) bindings[2]
            , (com.aleck.microtalk.view.loading.LoadingView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on the root LinearLayout from slot 0 before setRootTag links this binding
        // to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the binding as needing a rebind, and requestRebind then schedules
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Other ids leave the state unchanged and return false.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.DwphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.syvavel.phone.viewmodel.DwphViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so changes are never reported.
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
