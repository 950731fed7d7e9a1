/*
 * Connects LoginActivity's annotated fields to views in its layout. The constructor looks up each
 * id under a root view and assigns the matching field, and unbind clears them all. The
 * findRequired helpers fail when a view is missing or has the wrong type, and they name the field
 * in their message.
 */
package com.syvavel.phone.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavel.phone.R;
import com.syvavel.phone.view.custom.CommonTitleView;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", CommonTitleView.class);
    target.mWechatLogin = Utils.findRequiredView(source, R.id.wechat_layout, "field 'mWechatLogin'");
    target.mUserProtocol = Utils.findRequiredView(source, R.id.user_protocol, "field 'mUserProtocol'");
    target.mPrivacyBtn = Utils.findRequiredView(source, R.id.privacy_btn, "field 'mPrivacyBtn'");
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'mAppName'", TextView.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'mAgree'", SmoothCheckBox.class);
    target.mAgreeLayout = Utils.findRequiredView(source, R.id.agree_layout, "field 'mAgreeLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Only one unbind is allowed: the first clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWechatLogin = null;
    target.mUserProtocol = null;
    target.mPrivacyBtn = null;
    target.mAppName = null;
    target.mAgree = null;
    target.mAgreeLayout = null;
  }
}
