/*
 * Declares the typed view handles and the view-model slot for the activity_search_category layout,
 * plus static factories. The inflate and bind overloads without a component look up
 * DataBindingUtil's default component. They forward to the deprecated overloads, which inflate or
 * bind R.layout.activity_search_category and cast the result. A subclass supplies the four views
 * through the protected constructor and implements setVm, which fills the mVm field that getVm
 * returns.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchCategoryBinding extends ViewDataBinding {
    /**
     * These final references to the four views are set once by the constructor and stay fixed for
     * the binding's whole life.
     */
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticImageView back;
    @NonNull
    public final com.syvavel.phone.view.refresh.PullToRefreshLayout refresh;
    @NonNull
    public final android.widget.EditText search;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchList;
    // variables
    @Bindable
    protected com.syvavel.phone.viewmodel.CategorySearchViewModel mVm;
    // methods
    public abstract void setVm(@Nullable com.syvavel.phone.viewmodel.CategorySearchViewModel Vm);
    // getters
    @Nullable
    public com.syvavel.phone.viewmodel.CategorySearchViewModel getVm() {
        // Returns whatever setVm last stored. The result is null until a view model is set, or
        // after null is passed.
        return mVm;
    }

    protected ActivitySearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.syvavel.phone.view.elastic.ElasticImageView back
        , com.syvavel.phone.view.refresh.PullToRefreshLayout refresh
        , android.widget.EditText search
        , androidx.recyclerview.widget.RecyclerView searchList
        ) {
        // _localFieldCount tells the superclass how many observable fields to track; the
        // implementing class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.refresh = refresh;
        this.search = search;
        this.searchList = searchList;
    }

    /**
     * This overload uses the default component. root may be null, and the inflated view is added
     * to root only when attachToRoot is true.
     */
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivitySearchCategoryBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.activity_search_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned binding's root view to a container itself.
        return (ActivitySearchCategoryBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.activity_search_category, null, false, bindingComponent);
    }

    public static ActivitySearchCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchCategoryBinding bind(@NonNull View view, Object bindingComponent) {
        return (ActivitySearchCategoryBinding)bind(bindingComponent, view, com.syvavel.phone.R.layout.activity_search_category);
    }
}
