/*
 * Typed handle for the dwph_item layout, exposing six views as final fields and holding a bindable
 * User. The constructor stores the views it is given in one pass. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.dwph_item, and the bind overloads cast the base
 * bind result for that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and the subclass implements setData.
 */
package com.syvavel.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvavel.phone.R;
import com.syvavel.phone.model.User;

public abstract class DwphItemBinding extends ViewDataBinding {
  public final ImageView dwIcon;

  public final TextView dwText;

  public final ImageView headImg;

  public final TextView nickName;

  public final TextView num;

  public final LinearLayout root;

  /**
   * Written only by the abstract setData, and read back by getData.
   */
  @Bindable
  protected User mData;

  /**
   * Views arrive in alphabetical field order, not in the order of their slots in the layout array.
   * Three are TextViews and two are ImageViews, so a misplaced argument would still compile.
   */
  protected DwphItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dwIcon, TextView dwText, ImageView headImg, TextView nickName, TextView num,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dwIcon = dwIcon;
    this.dwText = dwText;
    this.headImg = headImg;
    this.nickName = nickName;
    this.num = num;
    this.root = root;
  }

  public abstract void setData(User data);

  public User getData() {
    return mData;
  }

  public static DwphItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dwph_item, root, attachToRoot, component);
  }

  public static DwphItemBinding inflate(LayoutInflater inflater) {
    // Delegates to the detached inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and false attach, so the item view is not added to any group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dwph_item, null, false, component);
  }

  public static DwphItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DwphItemBinding bind(View view, Object component) {
    // The cast requires the view to come from dwph_item.
    return (DwphItemBinding)bind(component, view, R.layout.dwph_item);
  }
}
