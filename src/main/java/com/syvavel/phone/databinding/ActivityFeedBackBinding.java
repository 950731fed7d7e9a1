/*
 * Exposes the feedback form's views as final fields, plus a slot for a view model of type
 * AnswerListViewModel. inflate creates the views from activity_feed_back, and bind takes over
 * views already inflated from it. The binding made for that layout passes each view to the
 * protected constructor, and only its setVm writes mVm.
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
 * Holds the views of activity_feed_back: the title bar, the title and content fields and the send button. The concrete subclass supplies setVm.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  public final android.widget.TextView confirm;

  public final android.widget.EditText feedContent;

  public final android.widget.EditText feedTitle;

  public final com.syvavel.phone.view.custom.CommonTitleView titleview;

  @Bindable
  protected com.syvavel.phone.viewmodel.AnswerListViewModel mVm;

  /**
   * Each field is assigned once here. feedTitle and feedContent are the layout's own EditText
   * objects, so reading their text gives the current input.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirm,
      android.widget.EditText feedContent,
      android.widget.EditText feedTitle,
      com.syvavel.phone.view.custom.CommonTitleView titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.feedContent = feedContent;
    this.feedTitle = feedTitle;
    this.titleview = titleview;
  }

  public abstract void setVm(com.syvavel.phone.viewmodel.AnswerListViewModel vm);

  public com.syvavel.phone.viewmodel.AnswerListViewModel getVm() {
    return mVm;
  }

  public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a different layout id would build another binding class, which would not match this
    // return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  public static ActivityFeedBackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(View view, Object component) {
    // Only a view inflated from activity_feed_back yields a binding that passes this cast.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
