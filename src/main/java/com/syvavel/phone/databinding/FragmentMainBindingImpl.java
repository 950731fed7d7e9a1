/*
 * Concrete fragment_main binding. A static table maps thirteen view ids to slots 3–15, and
 * mapBindings fills a sixteen-slot array whose slots 0–2 hold three LinearLayouts that are not in
 * the id table. The constructor casts the slots into the superclass fields in parameter order,
 * keeps the three layouts privately, and then calls invalidateAll. A long dirty mask is set to 0x2
 * on invalidation and cleared by executeBindings, which updates no view.
 */
package com.syvavel.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. For example, R.id.credit maps to 7, so
        // bindings[7] is cast to ElasticImageView and becomes credit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tuijian1, 3);
        sViewsWithIds.put(R.id.tuijian2, 4);
        sViewsWithIds.put(R.id.tuijian3, 5);
        sViewsWithIds.put(R.id.tuijian4, 6);
        sViewsWithIds.put(R.id.credit, 7);
        sViewsWithIds.put(R.id.loadingview, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.present_btn, 11);
        sViewsWithIds.put(R.id.cash_publish_card, 12);
        sViewsWithIds.put(R.id.exp_rank, 13);
        sViewsWithIds.put(R.id.gold_rank, 14);
        sViewsWithIds.put(R.id.container, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = slots 0–2 plus the thirteen id slots 3–15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, so slot numbers appear out of
        // sequence: cashPublishCard takes slot 12 and container takes slot 15.
        super(bindingComponent, root, 0
            , (com.syvavel.phone.componet.card.InfiniteCardView) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.syvavel.phone.view.elastic.ElasticImageView) bindings[7]
            , (com.syvavel.phone.view.elastic.ElasticFrameLayout) bindings[13]
            , (com.syvavel.phone.view.elastic.ElasticFrameLayout) bindings[14]
            , (com.aleck.microtalk.view.loading.LoadingView) bindings[8]
            , (com.syvavel.phone.view.elastic.ElasticImageView) bindings[11]
            , (com.syvavel.phone.view.refresh.PullToRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each of the three layouts has its tag cleared once it has been mapped into the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones mask with 0x2, so
        // hasPendingBindings is true until the first executeBindings.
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
        // Returns true only for BR.vm; other ids return false and leave mVm unchanged. A non-null
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.MainFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.phone.viewmodel.MainFragmentViewModel Vm) {
        // Only stores the reference; nothing marks the binding dirty or requests a rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does here; the view model is not read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
