/*
 * Connects main_activity's tab bar and pager to the base class fields and keeps the dirty-flag
 * state behind rebinding. mapBindings fills a three-slot array from the root's view tree. The
 * private constructor casts slots 1 and 2 into the base fields, keeps slot 0 as mboundView0, and
 * ends by having invalidateAll schedule the first pass. setVariable routes the vm id to setVm, and
 * executeBindings only clears the flags under the lock it shares with invalidateAll and
 * hasPendingBindings.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * With no included layouts passed, mapBindings collects only the ids in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 is the root, 1 the tab bar, 2 the pager. That gives the count of 3 passed to
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smartTab, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[1]
            , (com.syvavel.phone.view.custom.NoScrollViewPager) bindings[2]
            );
        // main_activity's root must be a LinearLayout; any other root type makes this cast throw
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag read during mapping. setRootTag then attaches this binding to root
        // so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this class sets. Any nonzero value reports pending
                // bindings.
                mDirtyFlags = 0x2L;
        }
        // Called after the flag is stored, so the scheduled pass finds pending bindings. It runs
        // outside the lock.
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
        // Only variable id 2 is accepted here. Other ids return false and leave mVm unchanged.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.syvavel.phone.viewmodel.MainActivityViewModel Vm) {
        // Stores the vm without marking anything dirty. executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base was told of 0 observed fields, so no field change schedules a
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Set back to zero, so hasPendingBindings reports false until invalidateAll sets the
            // bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
