/*
 * Exposes a search result row's views as final fields, plus a slot for its Category. inflate
 * builds the row from search_category_item, and bind adopts a row already inflated from it. The
 * binding made for that layout passes the five views to the protected constructor, and getData
 * returns whatever its setData last stored.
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
 * Holds the views of one search result row. The concrete subclass supplies setData.
 */
public abstract class SearchCategoryItemBinding extends ViewDataBinding {
  public final android.widget.TextView answerTotal;

  public final android.widget.ImageView icon;

  public final android.widget.TextView questionTotal;

  public final android.widget.TextView tips;

  public final android.widget.TextView title;

  @Bindable
  protected com.syvavel.phone.model.Category mData;

  /**
   * Views arrive in the parameter order answerTotal, icon, questionTotal, tips, title, and each is
   * stored once in a final field.
   */
  protected SearchCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView answerTotal,
      android.widget.ImageView icon,
      android.widget.TextView questionTotal,
      android.widget.TextView tips,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerTotal = answerTotal;
    this.icon = icon;
    this.questionTotal = questionTotal;
    this.tips = tips;
    this.title = title;
  }

  public abstract void setData(com.syvavel.phone.model.Category data);

  public com.syvavel.phone.model.Category getData() {
    return mData;
  }

  public static SearchCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id selects both the views inflated and the binding class built, so only
    // search_category_item gives this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_category_item, root, attachToRoot, component);
  }

  public static SearchCategoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCategoryItemBinding bind(View view, Object component) {
    // The cast holds only when view was inflated from search_category_item.
    return (SearchCategoryItemBinding)bind(component, view, R.layout.search_category_item);
  }
}
