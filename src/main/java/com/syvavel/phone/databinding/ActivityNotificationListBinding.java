/*
 * Exposes the notification list screen's views as final fields, plus a slot for its
 * NotificationListViewModel. inflate builds them from activity_notification_list, and bind adopts
 * views already inflated from it. The binding created for that layout hands each view to the
 * protected constructor. getVm reads the model, and writing it belongs to setVm in the concrete
 * class.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.R;

/**
 * Holds the views of activity_notification_list: the title bar, the loading view, the pull-to-refresh layout and its list. The concrete subclass supplies setVm.
 */
public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  public final com.aleck.microtalk.view.loading.LoadingView loadingView;

  public final com.syvavel.phone.view.refresh.PullToRefreshLayout refresh;

  public final androidx.recyclerview.widget.RecyclerView searchList;

  public final com.syvavel.phone.view.custom.CommonTitleView titleview;

  @Bindable
  protected com.syvavel.phone.viewmodel.NotificationListViewModel mVm;

  /**
   * Views are received in the parameter order loadingView, refresh, searchList, titleview,
   * whatever their position in the layout.
   */
  protected ActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.aleck.microtalk.view.loading.LoadingView loadingView,
      com.syvavel.phone.view.refresh.PullToRefreshLayout refresh,
      androidx.recyclerview.widget.RecyclerView searchList,
      com.syvavel.phone.view.custom.CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.searchList = searchList;
    this.titleview = titleview;
  }

  public abstract void setVm(com.syvavel.phone.viewmodel.NotificationListViewModel vm);

  public com.syvavel.phone.viewmodel.NotificationListViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component, as the one-argument bind below also does.
   */
  public static ActivityNotificationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides both what is inflated and which binding is built, so the result has
    // this type only for activity_notification_list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_list, root, attachToRoot, component);
  }

  public static ActivityNotificationListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationListBinding bind(View view, Object component) {
    // The cast succeeds only for a view whose layout is activity_notification_list.
    return (ActivityNotificationListBinding)bind(component, view, R.layout.activity_notification_list);
  }
}
