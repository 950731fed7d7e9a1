/*
 * Fills a notification row's fields from its inflated layout and tracks whether a binding pass is
 * due. mapBindings gathers the views into a four-slot array by sViewsWithIds. The private
 * constructor casts them into the base fields and tags the root, and invalidateAll requests the
 * first pass. setData only stores the Notification; executeBindings writes no view and just clears
 * mDirtyFlags.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class NofiticaitonListItemBindingImpl extends NofiticaitonListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three ids after the root's slot 0 give the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.is_un_read, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.create_time, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public NofiticaitonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NofiticaitonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: content is bindings[2],
        // createTime is bindings[3] and isUnRead is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2L and asks for the first
        // pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false and keep mData. Null clears it, and a value that is not a
        // Notification fails the cast.
        if (BR.data == variableId) {
            setData((com.syvavel.phone.model.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.syvavel.phone.model.Notification Data) {
        this.mData = Data;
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
