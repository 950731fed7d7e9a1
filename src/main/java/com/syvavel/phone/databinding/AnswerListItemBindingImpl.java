/*
 * Concrete binding for answer_list_item. mapBindings fills a four-slot array with the root
 * LinearLayout and the three TextViews named in the id table. The private constructor passes them
 * up in reverse slot order and then marks the binding dirty. A TargetModel reaches mData through
 * setVariable with BR.data or through setData. invalidateAll, hasPendingBindings and
 * executeBindings share the dirty flag, which they touch under the object's own lock.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class AnswerListItemBindingImpl extends AnswerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.is_right, 2);
        sViewsWithIds.put(R.id.create_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnswerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnswerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // createTime is slot 3, isRight is slot 2 and title is slot 1, the reverse of the order in
        // the id table. All three are TextViews, so swapping two of these would not fail at
        // runtime, but it would attach each field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any id other than BR.data returns false and leaves mData unchanged. A null value is
        // stored as null.
        if (BR.data == variableId) {
            setData((com.syvavel.phone.model.TargetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.syvavel.phone.model.TargetModel Data) {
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
