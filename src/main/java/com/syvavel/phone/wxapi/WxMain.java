/*
 * Holds all WeChat SDK state as statics. init creates and registers one IWXAPI and remembers an
 * activity; that activity is used for share thumbnails and the system share sheet. login sends an
 * auth request, and the share methods send webpage messages whose results come back through
 * WXEntryActivity. initShareMenu builds a bottom popup whose three buttons call those share
 * methods, and showMenuPopup displays it. init must run before login, sharing or handleIntent, and
 * initShareMenu must run before showMenuPopup.
 */
package com.syvavel.phone.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aleck.microtalk.database.ShareData;
import com.aleck.microtalk.utils.SystemUtils;
import com.aleck.microtalk.view.dialog.ProgressDialog;
import com.syvavel.phone.Constant;
import com.syvavel.phone.R;
import com.syvavel.phone.config.Config;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMain {
    /**
     * The same id is used both to create the API and to register the app with WeChat.
     */
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    /**
     * Sent as the auth request state, which WeChat hands back unchanged in the response.
     */
    public static final String OP_LOGIN = "uasodhfknw";
    private static IWXAPI mApi;
    /**
     * Replaced on every init call, even though the API is created only once. systemShare and both
     * share methods read it.
     */
    private static Activity mContext;
    /**
     * login sets this to true and isLoginSuccess to false; resetLoginState clears both.
     */
    public static boolean isLoginStart;
    public static boolean isLoginSuccess;
    static ProgressDialog mDialog;
    /**
     * Bound to the main looper so closeDialog may be called from any thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    private static PopupWindow mMenuPop;

    /**
     * Only the first call creates and registers the API; later calls just swap the stored
     * activity.
     */
    public static void init(Activity context) {
        mContext = context;
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(context, WX_APPID, true);
            mApi.registerApp(WX_APPID);
        }
    }

    /**
     * 记住用户ID
     */
    public static void putUID(String uid) {
        ShareData.INSTANCE.put(Constant.KEY_UID, uid);
    }

    /**
     * 获取用户ID
     */
    public static String getUID() {
        String uid = ShareData.INSTANCE.get(Constant.KEY_UID);
        // An empty stored value is turned into null, so callers need to test only for null.
        return TextUtils.isEmpty(uid) ? null : uid;
    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (mApi != null) {
            mApi.handleIntent(intent, handler);
        }
    }

    public static void resetLoginState() {
        isLoginStart = false;
        isLoginSuccess = false;
    }

    public static void login(Context context) {
        // Before init this returns silently and leaves both login flags unchanged.
        if (mApi == null) {
            return;
        }
        isLoginStart = true;
        isLoginSuccess = false;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = OP_LOGIN; // 用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止 csrf 攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加 session 进行校验
        mApi.sendReq(req);
    }

    public static void closeDialog() {
        // The dismissal runs on the main thread, and the field is set to null so that repeated
        // calls do nothing.
        mHandler.post(() -> {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        });
    }

    public static void systemShare() {
        // The current time in milliseconds is appended as var2, so every shared link is distinct,
        // for example index.html?var2=<millis>.
        SystemUtils.INSTANCE.share(mContext, mContext.getString(R.string.app_name), Config.PATH.INSTANCE.getSHARE_URL() + "index.html?var2=" + System.currentTimeMillis());
    }

    public static void shareToTimeline(String description) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = Config.PATH.INSTANCE.getSHARE_URL() + "h5/index.html?var2=" + System.currentTimeMillis();
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = "快来赚钱把";
        msg.description = "一起来挑战";

        Bitmap thumb = SystemUtils.INSTANCE.getBitmapFromAssets(mContext, "icon.png");
        // The thumbnail comes from the icon.png asset of the stored activity and is turned into
        // bytes with bitmap2Bytes.
        msg.thumbData = SystemUtils.INSTANCE.bitmap2Bytes(thumb, 30);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction id, which WeChat returns with the
        // response.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The timeline scene posts to Moments, while shareToFriends uses the session scene, which
        // opens a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        mApi.sendReq(req);
    }

    public static void shareToFriends(String description) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = Config.PATH.INSTANCE.getSHARE_URL() + "h5/index.html?var2=" + System.currentTimeMillis();
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = "大众兼职";
        msg.description = description;

        Bitmap thumb = SystemUtils.INSTANCE.getBitmapFromAssets(mContext, "icon.png");
        msg.thumbData = SystemUtils.INSTANCE.bitmap2Bytes(thumb, 30);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }

    public static void initShareMenu(Activity activity, String content) {
        // Once a popup exists, later calls only dismiss it and return. The popup keeps the content
        // and activity from the first build, because this class never sets mMenuPop back to null.
        if (mMenuPop != null) {
            mMenuPop.dismiss();
            return;
        }
        View view = View.inflate(activity, R.layout.share_layout, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // A null or empty content falls back to the default line shown to friends.
        String description = TextUtils.isEmpty(content) ? "每天动动手指，轻松提现" : content;
        //微信好友
        View shareFriends = view.findViewById(R.id.share_wx_friends);
        //朋友圈
        View shareTimeline = view.findViewById(R.id.share_wx_timeline);
        //其他
        View shareMore = view.findViewById(R.id.share_else);
        shareFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the popup before it starts its share.
                mMenuPop.dismiss();
                shareToFriends(description);
            }
        });
        shareTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPop.dismiss();
                shareToTimeline(description);
            }
        });
        shareMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPop.dismiss();
                systemShare();
            }
        });
        // Back is consumed so that it closes only the popup; this works because the view is
        // focusable.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mMenuPop.dismiss();
                return true;
            }
            return false;
        });
        // Any touch on the popup content while it is showing closes it and is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mMenuPop != null && mMenuPop.isShowing()) {
                    mMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The popup spans the full screen width with content height, and it is focusable so that
        // it receives the back key.
        mMenuPop = new PopupWindow(view, SystemUtils.INSTANCE.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mMenuPop.setAnimationStyle(R.style.popwin_anim_style_bottom);
    }

    public static void showMenuPopup(Activity activity, View view) {
        // Anchors the popup built by initShareMenu at the bottom of the window that holds the
        // given view.
        mMenuPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
