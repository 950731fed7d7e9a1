/*
 * Binds a layout with no mapped views and no variables, so the root is only tagged and no binding
 * pass ever has work.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of activity_firend_pk: a root with no ids and no variables.
 */
public class ActivityFirendPkBindingImpl extends ViewDataBinding {

    public ActivityFirendPkBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No mapBindings pass runs here, so the root's tag is emptied directly before setRootTag
        // stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
