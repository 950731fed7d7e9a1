/*
 * Typed handle for the fragment_info layout: twenty-eight final view fields, one bindable
 * InfoViewModel, and static factories that produce it. The constructor copies each view argument
 * into its field once, so the fields never change after construction. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.fragment_info, and the bind overloads cast
 * the base bind result for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). None of these fields is the layout's top-level view, and
 * a subclass implements setVm.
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

import com.aleck.microtalk.view.loading.LoadingView;
import com.syvavel.phone.R;
import com.syvavel.phone.viewmodel.InfoViewModel;

public abstract class FragmentInfoBinding extends ViewDataBinding {
  public final LinearLayout banben;

  public final TextView banbenm;

  public final TextView bangdingState;

  public final TextView canjiapaiwei;

  public final LinearLayout codeLogin;

  public final LinearLayout colorLayout;

  public final LinearLayout dati;

  public final ImageView duanweiIcon;

  public final TextView duanweiName;

  public final LinearLayout fangshi;

  public final LinearLayout fankui;

  public final LinearLayout fenxiang;

  public final ImageView headImg;

  public final LinearLayout headLayout;

  public final LoadingView loadingView;

  public final LinearLayout meniLayout;

  public final LinearLayout msg;

  public final TextView nickName;

  public final LinearLayout pingjia;

  public final LinearLayout qianbao;

  public final TextView saijixinxi;

  public final TextView tips;

  public final TextView unreadMsg;

  public final LinearLayout wenti;

  public final LinearLayout xieyi;

  public final LinearLayout yaoqingma;

  public final LinearLayout zhangdan;

  public final LinearLayout zhengce;

  @Bindable
  protected InfoViewModel mVm;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass each view in
   * this exact position. Many neighbours share a type, such as the runs of LinearLayout, so a swap
   * would still compile and silently bind the wrong view.
   */
  protected FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout banben, TextView banbenm, TextView bangdingState, TextView canjiapaiwei,
      LinearLayout codeLogin, LinearLayout colorLayout, LinearLayout dati, ImageView duanweiIcon,
      TextView duanweiName, LinearLayout fangshi, LinearLayout fankui, LinearLayout fenxiang,
      ImageView headImg, LinearLayout headLayout, LoadingView loadingView,
      LinearLayout meniLayout, LinearLayout msg, TextView nickName, LinearLayout pingjia,
      LinearLayout qianbao, TextView saijixinxi, TextView tips, TextView unreadMsg,
      LinearLayout wenti, LinearLayout xieyi, LinearLayout yaoqingma, LinearLayout zhangdan,
      LinearLayout zhengce) {
    // The base constructor runs first with the local field count, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banben = banben;
    this.banbenm = banbenm;
    this.bangdingState = bangdingState;
    this.canjiapaiwei = canjiapaiwei;
    this.codeLogin = codeLogin;
    this.colorLayout = colorLayout;
    this.dati = dati;
    this.duanweiIcon = duanweiIcon;
    this.duanweiName = duanweiName;
    this.fangshi = fangshi;
    this.fankui = fankui;
    this.fenxiang = fenxiang;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.loadingView = loadingView;
    this.meniLayout = meniLayout;
    this.msg = msg;
    this.nickName = nickName;
    this.pingjia = pingjia;
    this.qianbao = qianbao;
    this.saijixinxi = saijixinxi;
    this.tips = tips;
    this.unreadMsg = unreadMsg;
    this.wenti = wenti;
    this.xieyi = xieyi;
    this.yaoqingma = yaoqingma;
    this.zhangdan = zhangdan;
    this.zhengce = zhengce;
  }

  public abstract void setVm(InfoViewModel vm);

  /**
   * Returns null until setVm stores a model.
   */
  public InfoViewModel getVm() {
    return mVm;
  }

  public static FragmentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates under a parent using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info, root, attachToRoot, component);
  }

  public static FragmentInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the view is created detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info, null, false, component);
  }

  public static FragmentInfoBinding bind(View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from fragment_info.
    return (FragmentInfoBinding)bind(component, view, R.layout.fragment_info);
  }
}
