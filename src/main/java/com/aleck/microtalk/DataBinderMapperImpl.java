/*
 * Turns a view inflated from microtalk_main_topic_item into its binding, after checking the root
 * view's tag. Any other layout id gets null, so a merged mapper can ask its other mappers.
 * getLayoutId does the reverse lookup, from tag to layout id, and gives 0 for a tag it does not
 * know.
 */
package com.aleck.microtalk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aleck.microtalk.databinding.MicrotalkMainTopicItemBinding;

/**
 * Maps this package's one data-binding layout, microtalk_main_topic_item, to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG = "layout/microtalk_main_topic_item_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.microtalk_main_topic_item) {
      return null;
    }
    // A null or different root tag means the view did not come from this layout, so the method
    // throws instead of binding the wrong structure.
    if (!TAG.equals(view.getTag())) {
      throw new IllegalArgumentException("The tag for microtalk_main_topic_item is invalid. Received: " + view.getTag());
    }
    return new MicrotalkMainTopicItemBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG.equals(tag) ? R.layout.microtalk_main_topic_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
