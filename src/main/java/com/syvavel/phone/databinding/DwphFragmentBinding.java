/*
 * Declares the typed handle for the dwph_fragment layout: three final view fields filled once in
 * the constructor, a bindable DwphViewModel slot, and static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.dwph_fragment. Every bind overload casts
 * the result of the base bind for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and a concrete subclass supplies setVm and the view
 * lookup.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.view.elastic.ReboudRecycleView;
import com.aleck.microtalk.view.loading.LoadingView;
import com.syvavel.phone.R;
import com.syvavel.phone.viewmodel.DwphViewModel;

public abstract class DwphFragmentBinding extends ViewDataBinding {
  public final ReboudRecycleView listview;

  public final LoadingView loadingview;

  /**
   * The layout's top-level LinearLayout, kept apart from the View passed to the base constructor
   * as _root.
   */
  public final LinearLayout root;

  @Bindable
  protected DwphViewModel mVm;

  protected DwphFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReboudRecycleView listview, LoadingView loadingview, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.loadingview = loadingview;
    this.root = root;
  }

  public abstract void setVm(DwphViewModel vm);

  /**
   * Returns whatever setVm last stored, or null before any call.
   */
  public DwphViewModel getVm() {
    return mVm;
  }

  public static DwphFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dwph_fragment, root, attachToRoot, component);
  }

  public static DwphFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the view is created detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dwph_fragment, null, false, component);
  }

  public static DwphFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphFragmentBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from dwph_fragment.
    return (DwphFragmentBinding)bind(component, view, R.layout.dwph_fragment);
  }
}
