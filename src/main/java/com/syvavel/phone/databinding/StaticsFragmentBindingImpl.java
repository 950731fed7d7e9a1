/*
 * Binds the statics_fragment layout. It maps sixteen view ids to slots 1 to 16 and lets
 * mapBindings fill a 17-slot array from the root. The root LinearLayout in slot 0 is kept
 * privately, and the other slots go to the superclass. Setting vm only stores it, and
 * invalidateAll and executeBindings set and clear dirty flags without changing any view.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class StaticsFragmentBindingImpl extends StaticsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadding_view, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.test_data, 3);
        sViewsWithIds.put(R.id.line_bar_top_text, 4);
        sViewsWithIds.put(R.id.line_bar_top_text2, 5);
        sViewsWithIds.put(R.id.line_bar_top_text3, 6);
        sViewsWithIds.put(R.id.line_chat, 7);
        sViewsWithIds.put(R.id.line_chart_emoji, 8);
        sViewsWithIds.put(R.id.line_pingjia, 9);
        sViewsWithIds.put(R.id.zhu_bar_top_text, 10);
        // zhu_bar_top_text3 takes slot 11 while the id zhuBarTopText2 takes slot 12, so the slots
        // do not follow the numeric suffixes. The constructor below passes each slot to the
        // matching parameter.
        sViewsWithIds.put(R.id.zhu_bar_top_text3, 11);
        sViewsWithIds.put(R.id.zhuBarTopText2, 12);
        sViewsWithIds.put(R.id.zhu_bar_top_text4, 13);
        sViewsWithIds.put(R.id.bar_chat, 14);
        sViewsWithIds.put(R.id.bar_chat_emoji, 15);
        sViewsWithIds.put(R.id.bar_pingjia, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StaticsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root plus the sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StaticsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass order, not the slot order. For example, barChat comes
        // from slot 14, and zhuBarTopText2 and zhuBarTopText3 come from slots 12 and 11. If a
        // view's type changes in the layout, the matching cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (com.github.mikephil.charting.charts.LineChart) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (com.aleck.microtalk.view.loading.LoadingView) bindings[1]
                , (com.syvavel.phone.view.elastic.ReboundScrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
        );
        // The root LinearLayout has no public field in the superclass. It is used here only to
        // clear the tag that mapBindings read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call narrows it to
        // flag 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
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
            setVm((com.syvavel.phone.viewmodel.StaticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.phone.viewmodel.StaticsViewModel Vm) {
        // Stores the model without marking anything dirty, since executeBindings reads no
        // variable.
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
