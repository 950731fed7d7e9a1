/*
 * Exposes one notification row's views as final fields, plus a slot for its Notification. inflate
 * creates the row from nofiticaiton_list_item, and bind adopts a row already inflated from it. The
 * binding built for that layout passes the three views to the protected constructor, and setData
 * in the concrete class is the only writer of mData.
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
 * Holds the views of one message row: the unread mark, the text and the time. The concrete subclass supplies setData.
 */
public abstract class NofiticaitonListItemBinding extends ViewDataBinding {
  public final android.widget.TextView content;

  public final android.widget.TextView createTime;

  /**
   * Typed as a plain View, so without a cast only View members such as visibility can be used.
   */
  public final android.view.View isUnRead;

  @Bindable
  protected com.syvavel.phone.model.Notification mData;

  protected NofiticaitonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView content,
      android.widget.TextView createTime,
      android.view.View isUnRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.createTime = createTime;
    this.isUnRead = isUnRead;
  }

  public abstract void setData(com.syvavel.phone.model.Notification data);

  public com.syvavel.phone.model.Notification getData() {
    return mData;
  }

  public static NofiticaitonListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NofiticaitonListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which binding is built, so the result has this type only for
    // nofiticaiton_list_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nofiticaiton_list_item, root, attachToRoot, component);
  }

  public static NofiticaitonListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NofiticaitonListItemBinding bind(View view, Object component) {
    // Fails unless view was inflated from nofiticaiton_list_item.
    return (NofiticaitonListItemBinding)bind(component, view, R.layout.nofiticaiton_list_item);
  }
}
