/*
 * Receives the WeChat SDK callbacks for this app. onCreate hands the launching intent to
 * WxMain.handleIntent, which calls onReq or onResp on this activity. A successful login response
 * posts a WechatLoginEvent carrying the auth code. A successful share response is reported to the
 * server through postShare, which posts a RefreshTaskEvent once the report succeeds. The activity
 * closes itself after each response.
 */
package com.syvavel.phone.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.aleck.microtalk.utils.LogUtils;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.event.RefreshTaskEvent;
import com.syvavel.phone.event.WechatLoginEvent;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.service.ShareService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信主界面，必须放在包名为主项目的包名＋wxapi目录下 该界面完成数据的获取
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // WxMain.handleIntent does nothing until WxMain.init has created the API object; in that
        // case no callback runs and this activity is not finished here.
        WxMain.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.INSTANCE.d("WXEntryActivity wechat onReq => ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.INSTANCE.d("WXEntryActivity wechat other => " + baseResp.errStr);
        // Any non-OK code finishes the activity without posting an event, so listeners for login
        // or share results hear nothing.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            LogUtils.INSTANCE.d("微信错误 => " + baseResp.errStr + " ," + "code = " + baseResp.errCode);
            finish();
        } else {
            if (baseResp instanceof SendAuth.Resp) {
                // This one-time code is what WechatLoginEvent carries to its subscribers.
                String code = ((SendAuth.Resp) baseResp).code;
                LogUtils.INSTANCE.d("微信登录成功 => " + baseResp.errStr);
                EventBus.getDefault().post(new WechatLoginEvent(code));
                finish();
            } else if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
                if (baseResp instanceof SendMessageToWX.Resp) {
                    LogUtils.INSTANCE.d("分享成功");
                    postShare();
                }
            }
            finish();
        }
    }

    /**
     * Sends the stored user id to the share endpoint on an IO thread and handles the result on the
     * main thread. Success posts RefreshTaskEvent, and a failure is only logged.
     */
    public static void postShare() {
        RetrofitManager.INSTANCE.getInstance().create(ShareService.class)
                .share(DbManager.Companion.getINSTANCE().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> EventBus.getDefault().post(new RefreshTaskEvent()),
                        e -> LogUtils.INSTANCE.d("share report error => " + e));
    }

}
