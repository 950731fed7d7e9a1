/*
 * Binds a layout that maps no views and takes no variables. The root is tagged with this binding,
 * and every other method reports that nothing is bound.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of getcash_record_list: a root with no ids and no variables.
 */
public class GetcashRecordListBindingImpl extends ViewDataBinding {

    public GetcashRecordListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Still schedules a pass, though executeBindings below has nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is ever stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
