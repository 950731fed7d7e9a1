/*
 * Connects the views of an inflated fragment_info layout to the FragmentInfoBinding fields and
 * tracks pending rebinds. The public constructor collects the top-level view and twenty-eight
 * id-tagged views into a 29-slot array. The private one casts the slots into the superclass in
 * field order and keeps slot 0 for itself, and invalidateAll then marks the binding dirty and asks
 * for a rebind. The InfoViewModel is stored through setVm or setVariable, but executeBindings
 * writes nothing to the views and only resets the flag.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot from 1 to 28 in listing order. The slot numbers, not the ids, link this
     * table to the constructor casts below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.color_layout, 2);
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.head_img, 4);
        sViewsWithIds.put(R.id.nick_name, 5);
        sViewsWithIds.put(R.id.duanwei_icon, 6);
        sViewsWithIds.put(R.id.duanwei_name, 7);
        sViewsWithIds.put(R.id.tips, 8);
        sViewsWithIds.put(R.id.saijixinxi, 9);
        sViewsWithIds.put(R.id.canjiapaiwei, 10);
        sViewsWithIds.put(R.id.meni_layout, 11);
        sViewsWithIds.put(R.id.qianbao, 12);
        sViewsWithIds.put(R.id.dati, 13);
        sViewsWithIds.put(R.id.zhangdan, 14);
        sViewsWithIds.put(R.id.fankui, 15);
        sViewsWithIds.put(R.id.code_login, 16);
        sViewsWithIds.put(R.id.pingjia, 17);
        sViewsWithIds.put(R.id.fenxiang, 18);
        sViewsWithIds.put(R.id.yaoqingma, 19);
        sViewsWithIds.put(R.id.bangding_state, 20);
        sViewsWithIds.put(R.id.msg, 21);
        sViewsWithIds.put(R.id.unread_msg, 22);
        sViewsWithIds.put(R.id.xieyi, 23);
        sViewsWithIds.put(R.id.zhengce, 24);
        sViewsWithIds.put(R.id.fangshi, 25);
        sViewsWithIds.put(R.id.wenti, 26);
        sViewsWithIds.put(R.id.banben, 27);
        sViewsWithIds.put(R.id.banbenm, 28);
    }
    /**
     * The top-level LinearLayout from slot 0. It has no field in the superclass, so it is held
     * here.
     */
    private final android.widget.LinearLayout mboundView0;

    public FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is slot 0 for the root plus the 28 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, banben is slot
        // 27 but comes first, and zhengce, slot 24, comes last. Changing either the id table or
        // the field list means rechecking every position here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.aleck.microtalk.view.loading.LoadingView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones start value, and hasPendingBindings reports any
                // nonzero value.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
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
        // vm is the only variable this binding accepts, and any other id yields false.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.syvavel.phone.viewmodel.InfoViewModel Vm) {
        // Only stores the model. No dirty bit is set, and the views are neither read nor written.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding consists of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
