/*
 * Concrete fragment_task binding. A static table maps thirty-four view ids to slots 1–34, and
 * mapBindings fills a thirty-five-slot array whose slot 0, absent from the table, is the
 * LoadingView. The constructor casts every slot into the superclass fields in parameter order,
 * clears the LoadingView's tag and calls invalidateAll. A long dirty mask moves from all ones to
 * 0x2 at construction and back to 0 in executeBindings; no view is updated from the TaskViewModel.
 */
package com.syvavel.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.BR;
import com.syvavel.phone.R;

public class FragmentTaskBindingImpl extends FragmentTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each numbered day group takes three consecutive slots in the order layout, image, text.
        // For example, day 1 uses slots 11, 12 and 13, and day 7 uses slots 29, 30 and 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_root, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.gold, 4);
        sViewsWithIds.put(R.id.cur_gold, 5);
        sViewsWithIds.put(R.id.sign_top_layout, 6);
        sViewsWithIds.put(R.id.sign_layout, 7);
        sViewsWithIds.put(R.id.sign_already, 8);
        sViewsWithIds.put(R.id.bb1_layout, 9);
        sViewsWithIds.put(R.id.sign_big_layout, 10);
        sViewsWithIds.put(R.id.day_layout_1, 11);
        sViewsWithIds.put(R.id.day_image_1, 12);
        sViewsWithIds.put(R.id.day_text_1, 13);
        sViewsWithIds.put(R.id.day_layout_2, 14);
        sViewsWithIds.put(R.id.day_image_2, 15);
        sViewsWithIds.put(R.id.day_text_2, 16);
        sViewsWithIds.put(R.id.day_layout_3, 17);
        sViewsWithIds.put(R.id.day_image_3, 18);
        sViewsWithIds.put(R.id.day_text_3, 19);
        sViewsWithIds.put(R.id.day_layout_4, 20);
        sViewsWithIds.put(R.id.day_image_4, 21);
        sViewsWithIds.put(R.id.day_text_4, 22);
        sViewsWithIds.put(R.id.day_layout_5, 23);
        sViewsWithIds.put(R.id.day_image_5, 24);
        sViewsWithIds.put(R.id.day_text_5, 25);
        sViewsWithIds.put(R.id.day_layout_6, 26);
        sViewsWithIds.put(R.id.day_image_6, 27);
        sViewsWithIds.put(R.id.day_text_6, 28);
        sViewsWithIds.put(R.id.day_layout_7, 29);
        sViewsWithIds.put(R.id.day_image_7, 30);
        sViewsWithIds.put(R.id.day_text_7, 31);
        // tip_text, day_container and achi_container take the last slots, 32 to 34.
        sViewsWithIds.put(R.id.tip_text, 32);
        sViewsWithIds.put(R.id.day_container, 33);
        sViewsWithIds.put(R.id.achi_container, 34);
    }

    public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 = slot 0 plus the thirty-four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which is alphabetical by field name, not
        // slot order. achiContainer comes first with slot 34, and dayImage3, for example, takes
        // slot 18.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[34]
            , (com.daasuu.bl.BubbleLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.aleck.microtalk.view.loading.LoadingView) bindings[0]
            , (com.syvavel.phone.view.refresh.PullToRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tag on the slot-0 view after mapping; no other view's tag is changed here.
        this.loaddingView.setTag(null);
        setRootTag(root);
        // Must run after the field initializer. It overwrites the all-ones mask with 0x2, so a
        // fresh binding reports pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only non-zero value this class writes, so every pending state looks
                // the same to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled: a different id returns false and changes nothing, a TaskViewModel
        // or null is stored, and any other type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.syvavel.phone.viewmodel.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvavel.phone.viewmodel.TaskViewModel Vm) {
        // Stores the reference without setting a dirty bit or calling requestRebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so nothing is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask completes a rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
