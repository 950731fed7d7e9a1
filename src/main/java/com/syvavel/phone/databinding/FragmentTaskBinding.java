/*
 * Abstract binding for R.layout.fragment_task. It exposes thirty-five views as public final fields
 * and a bindable TaskViewModel, plus static inflate and bind factories that all go through
 * ViewDataBinding with the fragment_task layout id and cast the result to this type. The views
 * include seven groups of a LinearLayout, an ImageView and a TextView numbered 1 to 7, and the
 * same number across dayLayoutN, dayImageN and dayTextN marks views that the subclass takes from
 * consecutive slots. Subclasses supply every view through the constructor in its declared order
 * and implement setVm.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.R;

/**
 * Fields are final and filled once in the constructor, so each reference names the same view for
 * the binding's whole lifetime.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout achiContainer;
    @NonNull
    public final com.daasuu.bl.BubbleLayout bb1Layout;
    @NonNull
    public final android.widget.TextView curGold;
    @NonNull
    public final android.widget.LinearLayout dayContainer;
    /**
     * dayImage1 through dayImage7 pair by number with the dayLayout and dayText fields below.
     */
    @NonNull
    public final android.widget.ImageView dayImage1;
    @NonNull
    public final android.widget.ImageView dayImage2;
    @NonNull
    public final android.widget.ImageView dayImage3;
    @NonNull
    public final android.widget.ImageView dayImage4;
    @NonNull
    public final android.widget.ImageView dayImage5;
    @NonNull
    public final android.widget.ImageView dayImage6;
    @NonNull
    public final android.widget.ImageView dayImage7;
    @NonNull
    public final android.widget.LinearLayout dayLayout1;
    @NonNull
    public final android.widget.LinearLayout dayLayout2;
    @NonNull
    public final android.widget.LinearLayout dayLayout3;
    @NonNull
    public final android.widget.LinearLayout dayLayout4;
    @NonNull
    public final android.widget.LinearLayout dayLayout5;
    @NonNull
    public final android.widget.LinearLayout dayLayout6;
    @NonNull
    public final android.widget.LinearLayout dayLayout7;
    @NonNull
    public final android.widget.TextView dayText1;
    @NonNull
    public final android.widget.TextView dayText2;
    @NonNull
    public final android.widget.TextView dayText3;
    @NonNull
    public final android.widget.TextView dayText4;
    @NonNull
    public final android.widget.TextView dayText5;
    @NonNull
    public final android.widget.TextView dayText6;
    @NonNull
    public final android.widget.TextView dayText7;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView gold;
    /**
     * Filled from slot 0 of the mapped array in the subclass; slot 0 is the only slot not listed
     * in its id table.
     */
    @NonNull
    public final com.aleck.microtalk.view.loading.LoadingView loaddingView;
    @NonNull
    public final com.syvavel.phone.view.refresh.PullToRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView signAlready;
    @NonNull
    public final android.widget.LinearLayout signBigLayout;
    @NonNull
    public final android.widget.LinearLayout signLayout;
    @NonNull
    public final androidx.cardview.widget.CardView signTopLayout;
    @NonNull
    public final android.widget.LinearLayout taskRoot;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    /**
     * Null until setVm runs; getVm returns the reference that was stored last.
     */
    @Bindable
    protected com.syvavel.phone.viewmodel.TaskViewModel mVm;

    /**
     * The parameter order is a contract with the subclass, because each argument is assigned to
     * the field of the same name. Swapping two arguments of the same type, such as two TextViews,
     * still compiles but binds the wrong views.
     */
    protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout achiContainer
        , com.daasuu.bl.BubbleLayout bb1Layout
        , android.widget.TextView curGold
        , android.widget.LinearLayout dayContainer
        , android.widget.ImageView dayImage1
        , android.widget.ImageView dayImage2
        , android.widget.ImageView dayImage3
        , android.widget.ImageView dayImage4
        , android.widget.ImageView dayImage5
        , android.widget.ImageView dayImage6
        , android.widget.ImageView dayImage7
        , android.widget.LinearLayout dayLayout1
        , android.widget.LinearLayout dayLayout2
        , android.widget.LinearLayout dayLayout3
        , android.widget.LinearLayout dayLayout4
        , android.widget.LinearLayout dayLayout5
        , android.widget.LinearLayout dayLayout6
        , android.widget.LinearLayout dayLayout7
        , android.widget.TextView dayText1
        , android.widget.TextView dayText2
        , android.widget.TextView dayText3
        , android.widget.TextView dayText4
        , android.widget.TextView dayText5
        , android.widget.TextView dayText6
        , android.widget.TextView dayText7
        , com.airbnb.lottie.LottieAnimationView gold
        , com.aleck.microtalk.view.loading.LoadingView loaddingView
        , com.syvavel.phone.view.refresh.PullToRefreshLayout refresh
        , android.widget.TextView signAlready
        , android.widget.LinearLayout signBigLayout
        , android.widget.LinearLayout signLayout
        , androidx.cardview.widget.CardView signTopLayout
        , android.widget.LinearLayout taskRoot
        , android.widget.TextView tipText
        , android.widget.RelativeLayout titleLayout
    ) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.achiContainer = achiContainer;
        this.bb1Layout = bb1Layout;
        this.curGold = curGold;
        this.dayContainer = dayContainer;
        this.dayImage1 = dayImage1;
        this.dayImage2 = dayImage2;
        this.dayImage3 = dayImage3;
        this.dayImage4 = dayImage4;
        this.dayImage5 = dayImage5;
        this.dayImage6 = dayImage6;
        this.dayImage7 = dayImage7;
        this.dayLayout1 = dayLayout1;
        this.dayLayout2 = dayLayout2;
        this.dayLayout3 = dayLayout3;
        this.dayLayout4 = dayLayout4;
        this.dayLayout5 = dayLayout5;
        this.dayLayout6 = dayLayout6;
        this.dayLayout7 = dayLayout7;
        this.dayText1 = dayText1;
        this.dayText2 = dayText2;
        this.dayText3 = dayText3;
        this.dayText4 = dayText4;
        this.dayText5 = dayText5;
        this.dayText6 = dayText6;
        this.dayText7 = dayText7;
        this.gold = gold;
        this.loaddingView = loaddingView;
        this.refresh = refresh;
        this.signAlready = signAlready;
        this.signBigLayout = signBigLayout;
        this.signLayout = signLayout;
        this.signTopLayout = signTopLayout;
        this.taskRoot = taskRoot;
        this.tipText = tipText;
        this.titleLayout = titleLayout;
    }
    /**
     * Each subclass decides whether storing a view model schedules a rebind.
     */
    public abstract void setVm(@Nullable com.syvavel.phone.viewmodel.TaskViewModel Vm);
    @Nullable
    public com.syvavel.phone.viewmodel.TaskViewModel getVm() {
        return mVm;
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_task. With attachToRoot false, root only supplies layout parameters.
        // The result is cast to this type, so the layout must map to a FragmentTaskBinding
        // subclass.
        return (FragmentTaskBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root has no parent-derived layout parameters and is
        // not attached.
        return (FragmentTaskBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_task; the default component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding builds the binding for the given layout id around view; the cast assumes
        // that id maps to this class.
        return (FragmentTaskBinding)bind(bindingComponent, view, R.layout.fragment_task);
    }
}
