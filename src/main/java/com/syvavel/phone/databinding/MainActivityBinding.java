/*
 * Exposes main_activity's tab bar and pager as final fields, plus a view model slot. The inflate
 * overloads create the views from main_activity, with or without a parent, and bind adopts views
 * already inflated from it. All of them end in ViewDataBinding, which builds the binding for that
 * layout and passes the two views to the protected constructor. Nothing here connects the tab bar
 * to the pager.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syvavel.phone.R;
import com.syvavel.phone.view.custom.NoScrollViewPager;
import com.syvavel.phone.viewmodel.MainActivityViewModel;

/**
 * Holds the views of main_activity: the tab bar and the pager of the five tabs. The concrete
 * subclass supplies setVm.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  public final SmartTabLayout smartTab;

  public final NoScrollViewPager viewPager;

  /**
   * The vm is only reachable through getVm. Subclasses write it in setVm.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  /**
   * smartTab and viewPager are taken in that order and stored once. Because they are final, they
   * point at the same views for the binding's whole life.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartTabLayout smartTab, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartTab = smartTab;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete class. getVm returns whatever the last call stored, and null
   * before any call.
   */
  public abstract void setVm(MainActivityViewModel vm);

  public MainActivityViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the layout is added to root. With false, root only supplies layout
   * params.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate overloads that take a component pass main_activity, so the binding built always
    // matches this return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the root gets no layout params from a container.
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * Expects a view inflated from main_activity. It uses DataBindingUtil's default component, as
   * the other non-deprecated overloads do.
   */
  public static MainActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(View view, Object component) {
    // Succeeds only for a view inflated from main_activity; for another layout the binding
    // returned is of a different class.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
