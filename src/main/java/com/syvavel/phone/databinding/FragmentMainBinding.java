/*
 * Abstract binding for R.layout.fragment_main. It holds public final references to thirteen views
 * and a bindable MainFragmentViewModel, and it offers static inflate and bind factories. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with the fragment_main layout id, and
 * the returned object is cast to this type, so that layout must map to a subclass of it.
 * Subclasses pass the views in through the constructor in its parameter order and implement setVm.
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
 * Views are resolved once at construction and never reassigned, so callers read these fields
 * directly instead of looking views up.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final com.syvavel.phone.componet.card.InfiniteCardView cashPublishCard;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticImageView credit;
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticFrameLayout expRank;
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticFrameLayout goldRank;
    @NonNull
    public final com.aleck.microtalk.view.loading.LoadingView loadingview;
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticImageView presentBtn;
    @NonNull
    public final com.syvavel.phone.view.refresh.PullToRefreshLayout refresh;
    @NonNull
    public final android.widget.LinearLayout root;
    /**
     * The four tuijian entries are typed as plain View, so callers need a cast to use any
     * subclass-specific method.
     */
    @NonNull
    public final View tuijian1;
    @NonNull
    public final View tuijian2;
    @NonNull
    public final View tuijian3;
    @NonNull
    public final View tuijian4;
    /**
     * Null until setVm runs; getVm returns whatever reference was stored last.
     */
    @Bindable
    protected com.syvavel.phone.viewmodel.MainFragmentViewModel mVm;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields; the
     * concrete subclass passes 0.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.syvavel.phone.componet.card.InfiniteCardView cashPublishCard
        , android.widget.LinearLayout container
        , com.syvavel.phone.view.elastic.ElasticImageView credit
        , com.syvavel.phone.view.elastic.ElasticFrameLayout expRank
        , com.syvavel.phone.view.elastic.ElasticFrameLayout goldRank
        , com.aleck.microtalk.view.loading.LoadingView loadingview
        , com.syvavel.phone.view.elastic.ElasticImageView presentBtn
        , com.syvavel.phone.view.refresh.PullToRefreshLayout refresh
        , android.widget.LinearLayout root
        , View tuijian1
        , View tuijian2
        , View tuijian3
        , View tuijian4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashPublishCard = cashPublishCard;
        this.container = container;
        this.credit = credit;
        this.expRank = expRank;
        this.goldRank = goldRank;
        this.loadingview = loadingview;
        this.presentBtn = presentBtn;
        this.refresh = refresh;
        this.root = root;
        this.tuijian1 = tuijian1;
        this.tuijian2 = tuijian2;
        this.tuijian3 = tuijian3;
        this.tuijian4 = tuijian4;
    }
    public abstract void setVm(@Nullable com.syvavel.phone.viewmodel.MainFragmentViewModel Vm);
    @Nullable
    public com.syvavel.phone.viewmodel.MainFragmentViewModel getVm() {
        return mVm;
    }
    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return (FragmentMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated root gets no layout parameters from a container and
        // is not attached anywhere.
        return (FragmentMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from fragment_main instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build around view; the result is
        // cast to this type.
        return (FragmentMainBinding)bind(bindingComponent, view, R.layout.fragment_main);
    }
}
