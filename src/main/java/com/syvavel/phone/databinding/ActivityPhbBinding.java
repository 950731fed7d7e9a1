/*
 * Declares typed view handles for the activity_phb layout and the static ways to obtain a binding
 * for it. The inflate overloads that take no component fetch DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call inflateInternal with R.layout.activity_phb
 * and cast the result. bind does the same for a view that is already inflated. The five view
 * fields are final and set once in the protected constructor, so a subclass must supply every view
 * when it is built.
 */
package com.syvavel.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhbBinding extends ViewDataBinding {
    /**
     * These are public, final view references that callers use directly instead of looking views
     * up. No variable field exists in this binding, so it carries views only.
     */
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticImageView back;
    @NonNull
    public final android.widget.FrameLayout fragment;
    @NonNull
    public final com.syvavel.phone.view.elastic.ElasticImageView share;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;

    protected ActivityPhbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.syvavel.phone.view.elastic.ElasticImageView back
        , android.widget.FrameLayout fragment
        , com.syvavel.phone.view.elastic.ElasticImageView share
        , android.widget.TextView title
        , android.widget.RelativeLayout titleLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.fragment = fragment;
        this.share = share;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * root may be null, in which case the layout is inflated without a parent. The view is
     * attached to root only when attachToRoot is true.
     */
    public static ActivityPhbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhbBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPhbBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.activity_phb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhbBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPhbBinding inflate(@NonNull android.view.LayoutInflater inflater, Object bindingComponent) {
        // This passes a null parent and false, so the inflated view comes back detached and the
        // caller must add it to a container.
        return (ActivityPhbBinding)inflateInternal(inflater, com.syvavel.phone.R.layout.activity_phb, null, false, bindingComponent);
    }

    public static ActivityPhbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPhbBinding bind(@NonNull View view, Object bindingComponent) {
        return (ActivityPhbBinding)bind(bindingComponent, view, com.syvavel.phone.R.layout.activity_phb);
    }
}
