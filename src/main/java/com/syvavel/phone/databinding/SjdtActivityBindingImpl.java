/*
 * Binds the sjdt_activity layout. It maps sixteen view ids to array slots, lets mapBindings fill
 * an 18-slot array from the root view, and passes the slots to the superclass in parameter order.
 * Setting vm only stores it, and executeBindings just clears the dirty flags, so the rebinds that
 * invalidateAll asks for change no view.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class SjdtActivityBindingImpl extends SjdtActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no id entry. mapBindings fills them with the root and the question
        // layout from their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.choose1, 2);
        sViewsWithIds.put(R.id.choose2, 3);
        sViewsWithIds.put(R.id.choose3, 4);
        sViewsWithIds.put(R.id.choose4, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.back, 7);
        sViewsWithIds.put(R.id.big_title, 8);
        sViewsWithIds.put(R.id.wz_layout, 9);
        sViewsWithIds.put(R.id.gold, 10);
        sViewsWithIds.put(R.id.cur_gold, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.answer_text, 14);
        sViewsWithIds.put(R.id.right_layout, 15);
        sViewsWithIds.put(R.id.right_answer, 16);
        sViewsWithIds.put(R.id.confirm, 17);
    }

    public SjdtActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SjdtActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: answerText, the first view, comes from slot
        // 14, and back comes from slot 7. If a view's type changes in the layout, the matching
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.syvavel.phone.view.custom.FontEditText) bindings[14]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (com.syvavel.phone.view.elastic.ElasticTextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (com.aleck.microtalk.view.loading.LoadingView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[13]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
        );
        this.questionLayout.setTag(null);
        this.root.setTag(null);
        // root here is the constructor parameter, which shadows the inherited field of the same
        // name. The root tag is therefore set on the view that was given to mapBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with flag 1. hasPendingBindings reports this as
            // pending until executeBindings writes 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false and leaves mVm unchanged.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.SjdtActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.phone.viewmodel.SjdtActivityViewModel Vm) {
        // No flag is set and no rebind is requested, so a new view model is not pushed to any
        // view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the superclass, so every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
