/*
 * Declares the view handles and the view-model slot for the sjdt_activity layout, and offers
 * static methods that inflate that layout or bind an existing view to it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated overload,
 * which calls ViewDataBinding with R.layout.sjdt_activity. A subclass must supply every view to
 * the constructor and must implement setVm. getVm returns whatever was last stored, or null before
 * any store.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aleck.microtalk.view.loading.LoadingView;
import com.syvavel.phone.R;
import com.syvavel.phone.view.custom.FontEditText;
import com.syvavel.phone.view.elastic.ElasticTextView;
import com.syvavel.phone.viewmodel.SjdtActivityViewModel;

public abstract class SjdtActivityBinding extends ViewDataBinding {
    @NonNull
    public final FontEditText answerText;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView bigTitle;
    /**
     * choose1 to choose4 are typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View choose1;
    @NonNull
    public final View choose2;
    @NonNull
    public final View choose3;
    @NonNull
    public final View choose4;
    @NonNull
    public final ElasticTextView confirm;
    @NonNull
    public final TextView curGold;
    @NonNull
    public final LottieAnimationView gold;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final LinearLayout questionLayout;
    @NonNull
    public final TextView rightAnswer;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * Holds the LinearLayout the subclass supplies under this name. In the constructor, root means
     * this parameter, while _root is the view handed to the superclass.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final LinearLayout wzLayout;
    @Bindable
    protected SjdtActivityViewModel mVm;

    protected SjdtActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FontEditText answerText
            , ImageView back
            , TextView bigTitle
            , View choose1
            , View choose2
            , View choose3
            , View choose4
            , ElasticTextView confirm
            , TextView curGold
            , LottieAnimationView gold
            , LoadingView loadingView
            , LinearLayout questionLayout
            , TextView rightAnswer
            , LinearLayout rightLayout
            , LinearLayout root
            , TextView title
            , RelativeLayout titleLayout
            , LinearLayout wzLayout
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. Each final view
        // field is assigned once here and cannot later point at another view.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerText = answerText;
        this.back = back;
        this.bigTitle = bigTitle;
        this.choose1 = choose1;
        this.choose2 = choose2;
        this.choose3 = choose3;
        this.choose4 = choose4;
        this.confirm = confirm;
        this.curGold = curGold;
        this.gold = gold;
        this.loadingView = loadingView;
        this.questionLayout = questionLayout;
        this.rightAnswer = rightAnswer;
        this.rightLayout = rightLayout;
        this.root = root;
        this.title = title;
        this.titleLayout = titleLayout;
        this.wzLayout = wzLayout;
    }

    @NonNull
    public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.sjdt_activity and returns its binding typed as this abstract class.
        return ViewDataBinding.<SjdtActivityBinding>inflateInternal(inflater, R.layout.sjdt_activity, root, attachToRoot, component);
    }

    @NonNull
    public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SjdtActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root stays detached and gets no parent layout
        // parameters.
        return ViewDataBinding.<SjdtActivityBinding>inflateInternal(inflater, R.layout.sjdt_activity, null, false, component);
    }

    public static SjdtActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SjdtActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an R.layout.sjdt_activity layout.
        return (SjdtActivityBinding) bind(component, view, R.layout.sjdt_activity);
    }

    @Nullable
    public SjdtActivityViewModel getVm() {
        // Returns null until setVm has stored a view model.
        return mVm;
    }

    /**
     * The subclass implements this by storing the model in mVm.
     */
    public abstract void setVm(@Nullable SjdtActivityViewModel vm);
}
