/*
 * Shows the login screen, where tapping the login layout starts WxMain.login, but only after the
 * agreement box is ticked and AppUtils confirms the app is installed; a progress dialog stays up
 * meanwhile. The login code comes back as a WechatLoginEvent on EventBus. login() hands it to
 * bindWechat, which posts it with the market and the cached user id. On an OK status the returned
 * user is stored through DbManager, a RefreshUserEvent is posted and the screen finishes. The
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package com.syvavel.phone.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aleck.microtalk.utils.LogUtils;
import com.aleck.microtalk.utils.SystemUtils;
import com.aleck.microtalk.view.dialog.ProgressDialog;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.phone.R;
import com.syvavel.phone.config.Config;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.event.RefreshUserEvent;
import com.syvavel.phone.event.WechatLoginEvent;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.resp.BindWechatResp;
import com.syvavel.phone.http.service.UserService;
import com.syvavel.phone.utils.AppUtils;
import com.syvavel.phone.utils.ToastUtils;
import com.syvavel.phone.view.custom.CommonTitleView;
import com.syvavel.phone.view.dialog.TestAccountDialog;
import com.syvavel.phone.wxapi.WxMain;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {


    private View mBack;

    /**
     * Filled by LoginActivity_ViewBinding when ButterKnife.bind runs in onCreate, so these fields
     * are null before that call.
     */
    @BindView(R.id.titlebar)
    CommonTitleView mTitleBar;
    @BindView(R.id.wechat_layout)
    View mWechatLogin;

    @BindView(R.id.user_protocol)
    View mUserProtocol;
    @BindView(R.id.privacy_btn)
    View mPrivacyBtn;

    @BindView(R.id.tips2)
    TextView mAppName;

    private RecyclerView mListView;

    @BindView(R.id.agree)
    SmoothCheckBox mAgree;

    @BindView(R.id.agree_layout)
    View mAgreeLayout;
    /**
     * Created near the end of onCreate, after the login listener is attached; the listener reads
     * it only when tapped, so it is set by then.
     */
    ProgressDialog mDialog;
    /**
     * Built during construction on the main thread, so runnables posted by closeDialog run on the
     * main looper.
     */
    Handler  mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must follow setContentView, because the binding looks views up under the window's decor
        // view; every listener below uses the bound fields.
        ButterKnife.bind(this);



        mPrivacyBtn.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
            startActivity(intent);
        });
        mUserProtocol.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, UserProtocolActivity.class);
            startActivity(intent);
        });

        // Checks the agreement first, then installation, and shows the dialog only when a login is
        // actually started.
        mWechatLogin.setOnClickListener(view -> {
            if (mAgree.isChecked()) {
                if(!AppUtils.isWeixinAvilible(this)){
                    ToastUtils.showToast(LoginActivity.this , "尚未安装微信，请安装后登录");
                    return ;
                }
                mDialog.show();
                WxMain.login(LoginActivity.this);
            } else {
                ToastUtils.showToast(LoginActivity.this , "请先同意用户协议和隐私政策");
            }
        });
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this , "app_name"));
        mAgreeLayout.setOnClickListener(this);
        mDialog = ProgressDialog.Companion.createDialog(this);
        // The checkbox ignores direct taps; it is toggled only through mAgreeLayout in onClick, so
        // each tap flips it exactly once.
        mAgree.setClickable(false);
        TextView tv = findViewById(R.id.test_account) ;
        tv.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test-account dialog opens only for the "_360" market while Config's
                // showProduct is false; any other tap does nothing. An OK status posts a refresh
                // and closes the screen. The callback returns null because it must return a value.
                if(SystemUtils.INSTANCE.getMarket(LoginActivity.this).equals("_360") && !Config.INSTANCE.getShowProduct()){
                    TestAccountDialog accountDialog = new TestAccountDialog(LoginActivity.this , status ->{
                        if(status == Config.RESP.INSTANCE.getOK()){
                            EventBus.getDefault().post(new RefreshUserEvent());
                            finish();
                        }
                        return null ;
                    });
                    accountDialog.show();
                }
            }
        });
        mTitleBar.setCLickListener(new CommonTitleView.OnClickListener() {
            @Override
            public void onCLick() {
                finish();
            }
        }, null);
        // Registered last, after all views are wired; it must be matched by the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Priority 1 delivers this before lower-priority subscribers. POSTING runs it on the poster's
     * thread, but bindWechat observes its result on the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void login(WechatLoginEvent e) {
        bindWechat(e.getCode(), SystemUtils.INSTANCE.getMarket(this)) ;
        ToastUtils.showToast(this , "登录成功");

    }

    /**
     * Sends the fixed first argument "1", the code, the market and the cached user's id, then
     * parses the reply with fastjson. Both the success and error paths close the dialog before
     * showing a toast.
     */
    private void bindWechat(String code , String market) {
        UserService service = RetrofitManager.INSTANCE.getInstance().create(UserService.class);
        LogUtils.INSTANCE.d("bindWechat start ");
        service.bind("1", code, market, DbManager.Companion.getINSTANCE().getCacheUser().user_id ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> {
            BindWechatResp bindWechatResp = JSONObject.parseObject(resp , BindWechatResp.class) ;
            closeDialog();
            if(bindWechatResp.status == Config.RESP.INSTANCE.getOK()){
                ToastUtils.showToast(LoginActivity.this , "登录成功");
                DbManager.Companion.getINSTANCE().insertUser(bindWechatResp.data);
                EventBus.getDefault().post(new RefreshUserEvent());
                finish();
            }else{
                ToastUtils.showToast(LoginActivity.this , bindWechatResp.msg);
            }
        }, e -> {
            closeDialog();
            ToastUtils.showToast(LoginActivity.this , "请检查网络连接,并退出重试");
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the dialog when a login was started but did not succeed, for example when the
        // user returns without finishing it. The state is then reset so the next resume does not
        // act on it again.
        if(WxMain.isLoginStart && !WxMain.isLoginSuccess){
            closeDialog();
        }
        WxMain.resetLoginState();
    }

    /**
     * Posting through mHandler lets this be called from any thread, with the dismissal running on
     * the main looper; the null check covers a call made before onCreate creates the dialog.
     */
    void closeDialog(){
        mHandler.post(()->{
            if(mDialog != null ){
                mDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {

        if (view == mBack){
            finish();
        }else if(view == mAgreeLayout){
            // Toggles the checkbox for taps anywhere on its surrounding layout.
            mAgree.setChecked(!mAgree.isChecked());
        }
    }


}
