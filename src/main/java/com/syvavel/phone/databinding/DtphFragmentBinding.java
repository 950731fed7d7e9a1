/*
 * Declares the view handles and the view-model slot for the dtph_fragment layout, together with
 * the static inflate and bind factories. The three view fields, including root for the layout's
 * top LinearLayout, are final and set once by the protected constructor. The @Bindable mVm field
 * is filled by a subclass's setVm and read by getVm. Factories without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate or
 * bind R.layout.dtph_fragment.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.viewmodel.DtphViewModel;

public abstract class DtphFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.syvavel.phone.view.elastic.ReboudRecycleView listview;
    @NonNull
    public final com.aleck.microtalk.view.loading.LoadingView loadingview;
    /**
     * This field is named root but is distinct from the root parameter of inflate, which is the
     * parent ViewGroup the layout is inflated into.
     */
    @NonNull
    public final android.widget.LinearLayout root;
    // variables
    @Bindable
    protected DtphViewModel mVm;
    // methods
    public abstract void setVm(@Nullable DtphViewModel Vm);
    // getters
    @Nullable
    public DtphViewModel getVm() {
        // Returns null until setVm is called.
        return mVm;
    }

    protected DtphFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.syvavel.phone.view.elastic.ReboudRecycleView listview
        , com.aleck.microtalk.view.loading.LoadingView loadingview
        , android.widget.LinearLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listview = listview;
        this.loadingview = loadingview;
        this.root = root;
    }

    public static DtphFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DtphFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Forwards the caller's component to inflateInternal with R.layout.dtph_fragment.
        // attachToRoot decides whether the inflated layout is added to the parent container.
        return (DtphFragmentBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.dtph_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DtphFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DtphFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        return (DtphFragmentBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.dtph_fragment, null, false, bindingComponent);
    }

    public static DtphFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DtphFragmentBinding bind(@NonNull View view, Object bindingComponent) {
        return (DtphFragmentBinding)bind(bindingComponent, view, com.syvavel.phone.R.layout.dtph_fragment);
    }
}
