/*
 * Typed handle for the fragment_limit layout, holding four views as final fields and a bindable
 * LimitFragmentViewModel. The constructor stores the views once, after the base constructor runs.
 * All inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_limit, and
 * the bind overloads cast the base bind result for that layout. The ones without a component use
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies setVm.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.R;
import com.syvavel.phone.view.elastic.ElasticImageView;
import com.syvavel.phone.view.refresh.PullToRefreshLayout;
import com.syvavel.phone.viewmodel.LimitFragmentViewModel;

public abstract class FragmentLimitBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ElasticImageView credit;

  public final PullToRefreshLayout refresh;

  public final LinearLayout root;

  @Bindable
  protected LimitFragmentViewModel mVm;

  /**
   * Views are taken in alphabetical field order. container and root are both LinearLayout, so
   * swapping them would still compile.
   */
  protected FragmentLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ElasticImageView credit, PullToRefreshLayout refresh,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.credit = credit;
    this.refresh = refresh;
    this.root = root;
  }

  public abstract void setVm(LimitFragmentViewModel vm);

  public LimitFragmentViewModel getVm() {
    // Returns null until setVm has stored a model.
    return mVm;
  }

  public static FragmentLimitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLimitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limit, root, attachToRoot, component);
  }

  public static FragmentLimitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLimitBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_limit, null, false, component);
  }

  public static FragmentLimitBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLimitBinding bind(View view, Object component) {
    // The cast assumes the view came from fragment_limit.
    return (FragmentLimitBinding)bind(component, view, R.layout.fragment_limit);
  }
}
