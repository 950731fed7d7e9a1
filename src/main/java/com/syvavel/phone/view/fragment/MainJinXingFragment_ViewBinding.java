/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup is required, so ButterKnife throws if an id is missing or the
 * view has the wrong type.
 */
package com.syvavel.phone.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.phone.R;
import com.syvavel.phone.view.elastic.ReboudRecycleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MainJinXingFragment_ViewBinding implements Unbinder {
  private MainJinXingFragment target;

  public MainJinXingFragment_ViewBinding(MainJinXingFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListView'", ReboudRecycleView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.sub1_root, "field 'mRoot'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainJinXingFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRoot = null;
    target.mRefresh = null;
  }
}
