/*
 * Runs the splash screen, which ends every path that finishes by starting MainActivity. Control
 * flows from execute to mCheckRunnable, which fetches remote config into Config. It continues to
 * requestUserInfo, which refreshes the stored user and may call getStepByReward to claim an invite
 * reward. Every success or parse-failure path ends in goToLauch, which cancels mTimeOutRunable and
 * posts exit. All results are observed on the main thread, and the shared handler uses the main
 * looper, so ShareData, Config and DbManager are updated there.
 */
package com.syvavel.phone.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.aleck.microtalk.database.ShareData;
import com.aleck.microtalk.http.service.AccountService;
import com.aleck.microtalk.utils.LogUtils;
import com.aleck.microtalk.utils.SystemUtils;
import com.alibaba.fastjson.JSON;
import com.syvavel.phone.R;
import com.syvavel.phone.analytics.Analytics;
import com.syvavel.phone.config.Config;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.event.RefreshUserEvent;
import com.syvavel.phone.http.RetrofitJsonConverterFactory;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.resp.GetTypeAdditionResp;
import com.syvavel.phone.http.resp.RequestUserInfoResp;
import com.syvavel.phone.http.service.CheckService;
import com.syvavel.phone.http.service.UserService;
import com.syvavel.phone.model.AdRuleModel;
import com.syvavel.phone.model.TbkModel;
import com.syvavel.phone.utils.SoundPlayUtils;
import com.syvavel.phone.utils.ToastUtils;
import com.syvavel.phone.view.dialog.YhxzDialog;
import com.syvavel.taskGuide.utils.SHA256;
import com.syvavel.taskGuide.utils.TaskGuide;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class LogoActivity extends AppCompatActivity {

    private static final boolean AUTO_HIDE = true;

    private Handler handler;


    private TextView mSkipView ;
    /**
     * Static, so it counts onDestroy calls across every instance in the process.
     */
    public static int destory_total = 0 ;
    public  static final int ACTION_PLAY_TTA = 0 ;
    public   static final int ACTION_PLAY_TECENT = 1 ;
    private ImageView icon ;
    private boolean bClicked = false ;
    private TextView mAppName ;
    private View mRoot ;

    private LinkedList<Integer> mPlayIndex = new LinkedList<>();

    /**
     * Builds its own OkHttp client with 6000 ms write, read and connect timeouts, and a Retrofit
     * aimed at Config's CHECK_URL instead of the shared RetrofitManager. It then requests the
     * config with "19", the version code and the "market" meta-data value.
     */
    private Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            OkHttpClient client =
                    new OkHttpClient.Builder()
                            .writeTimeout(1000 * 6, TimeUnit.MILLISECONDS)
                            .readTimeout(1000 * 6, TimeUnit.MILLISECONDS)
                            .connectTimeout( 1000 * 6, TimeUnit.MILLISECONDS)
                            .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(new RetrofitJsonConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(Config.NETWORK.INSTANCE.getCHECK_URL())
                    .build();
            String market = SystemUtils.INSTANCE.getMetaData(LogoActivity.this ,"market");
            int version = SystemUtils.INSTANCE.getVersionCode(LogoActivity.this) ;
            LogUtils.INSTANCE.d("checkConfig url : "+Config.NETWORK.INSTANCE.getCHECK_URL() + ",version = "+ version + ",market = " + market);
            retrofit.create(CheckService.class).checkConfig("19", version , market).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String jsonStr) throws Exception {
                    LogUtils.INSTANCE.d("checkConfig : "+jsonStr);
                    // Cancels any pending mTimeOutRunable before parsing.
                    handler.removeCallbacks(mTimeOutRunable);
                    try{
                        // org.json getInt and getString throw when a key is missing, which sends a
                        // malformed reply to the catch block below. The tbk list replaces Config's
                        // list only when the string is non-empty, and a value of 1 maps to true
                        // for both flags.
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int showAd = jsonObject.getInt("showad") ;
                        int showProduct = jsonObject.getInt("showProduct");
                        String tbk = jsonObject.getString("tbk") ;
                        if(!TextUtils.isEmpty(tbk)){
                            List<TbkModel> list = JSON.parseArray(tbk , TbkModel.class) ;
                            Config.INSTANCE.setTbkList(list) ;
                        }

                        LogUtils.INSTANCE.d("checkConfig 222 start ");

                        Config.INSTANCE.setShowAd(showAd == 1);
                        Config.INSTANCE.setShowProduct(showProduct == 1);
                        com.alibaba.fastjson.JSONObject.parseArray(jsonObject.get("adList").toString(), AdRuleModel.class) ;
                        requestUserInfo();

                    }catch (Exception e){
                        // On a parse failure the skip view is hidden and launch proceeds without
                        // the user refresh.
                        mSkipView.setVisibility(View.GONE);
                        LogUtils.INSTANCE.d("checkConfig exception = "+e);
                        goToLauch();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A network failure only shows a toast; this path never reaches goToLauch, so
                    // the splash stays open.
                    ToastUtils.showToast(LogoActivity.this , "请检查网络连接,并退出重试");
                }
            }) ;

        }
    } ;

    private SplashAD splashAD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.INSTANCE.d("LogoActivity onCreate ："+" thread = "+
                Thread.currentThread().getName()+" , process = "+ android.os.Process.myPid());
        String version = SystemUtils.INSTANCE.getVersionName(LogoActivity.this) ;
        // Any version name without "stub" resets the stored STUB_VERSION to 0 on every launch.
        if(!version.contains("stub")){
            ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getSTUB_VERSION(), 0);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(params);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) ;
        // Main-looper handler shared by every delayed step below.
        handler = new Handler(Looper.getMainLooper()) ;
        setContentView(R.layout.activity_logo);
        mRoot = findViewById(R.id.container);
        icon = findViewById(R.id.app_icon) ;
        mAppName = findViewById(R.id.appname) ;
        inTime = System.currentTimeMillis();

        LogUtils.INSTANCE.d("LogoActivity onCreate => 2");
        // Without a network, onCreate stops after a toast and nothing is scheduled.
        if(!SystemUtils.INSTANCE.isNetworkConnected(this)){
            ToastUtils.showToast(this , "网络无连接");
            return  ;
        }
        LogUtils.INSTANCE.d("LogoActivity onCreate => 4");
        mAppName.setText(SystemUtils.INSTANCE.getMetaData(this , "app_name"));
        mSkipView = findViewById(R.id.skip_view) ;
        // The first launch (SHOW_YHXZ still 0) shows YhxzDialog. Its accept callback initialises
        // the SDKs, stores 1 so the dialog is not shown again, and starts execute after 1000 ms.
        // Later launches call execute at once.
        if(ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ() ,0 ) == 0){
            LogUtils.INSTANCE.d("LogoActivity onCreate => 5");
            YhxzDialog yhxzDialog =  new YhxzDialog(LogoActivity.this , ()  ->{
                initSDK();
                ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getSHOW_YHXZ() , 1 );
                handler.postDelayed(()->{
                    execute();
                } , 1000);
                return null ;
            })  ;
            yhxzDialog.show();
        }else{
            LogUtils.INSTANCE.d("LogoActivity onCreate => 6");
            execute();
        }

    }






    void requestUserInfo(){
        // Fetches the user by the stored id. A non-OK status goes straight to launch, while a
        // network error only shows a toast.
        RetrofitManager.INSTANCE.getInstance().create(UserService.class).requestUserInfo(DbManager.Companion.getINSTANCE().dbUserId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                resp -> {
                    LogUtils.INSTANCE.d("requestUserInfo success ");
                    RequestUserInfoResp userInfoResp = com.alibaba.fastjson.JSONObject.parseObject(resp , RequestUserInfoResp.class) ;
                    LogUtils.INSTANCE.d("requestUserInfo back => "+JSON.toJSONString(userInfoResp));
                    if(userInfoResp.status == Config.RESP.INSTANCE.getOK()){
                        // Clears every stored user before inserting the returned one, so at most
                        // this one remains.
                        DbManager.Companion.getINSTANCE().deleteAllUser() ;
                        DbManager.Companion.getINSTANCE().insertUser(userInfoResp.data);
                        LogUtils.INSTANCE.d("requestUserInfo success => "+userInfoResp.data);
                        // The invite task's target is capped at 3 steps. For example, inviteTotal
                        // 5 with current step 1 gives invite_total_step 3 and delta 2, which
                        // claims 2 × TASK_GUIDE_INVITE_REWATD. With inviteTotal 1 at step 1, delta
                        // is 0 and launch follows directly.
                        int total_step = 3;
                        // the invite task's progress
                        int step = TaskGuide.getStepProgress(TaskGuide.TASK_GUIDE_INVITE) ;
                        int invite_total_step = Math.min(userInfoResp.data.inviteTotal , total_step) ;
                        int delta = invite_total_step - step ;
                        if(delta > 0){
                            LogUtils.INSTANCE.d("requestUserInfo invite progress => "+delta);
                            getStepByReward(delta*TaskGuide.TASK_GUIDE_INVITE_REWATD , invite_total_step);
                        }else{

                            LogUtils.INSTANCE.d("fetchSplashAD isFirstShowSplash = "+isFirstShowSplash());
                            LogUtils.INSTANCE.d("fetchSplashAD isSplashTimeCorrect = "+isSplashTimeCorrect());
                            goToLauch();

                        }

                    }else{
                        goToLauch();
                    }

                } , e ->{
                    ToastUtils.showToast(LogoActivity.this , "请检查网络连接,并退出重试");
                }
        );
    }
    /** Asks for the invite reward; the invite task reaches step only once it is given. */
    void getStepByReward(int reward , int step){
        String userId = DbManager.Companion.getINSTANCE().dbUserId() ;
        // The sign is the SHA-256 of the user id, the reward and a fixed suffix, concatenated in
        // that order; it is computed before the null check.
        String sign = SHA256.getSHA256(userId+reward+"hui") ;
        if(userId != null){
            RetrofitManager.INSTANCE.getInstance().create(AccountService.class).getStepReward(userId , reward , sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    resp->{
                        GetTypeAdditionResp res = com.alibaba.fastjson.JSONObject.parseObject(resp , GetTypeAdditionResp.class) ;
                        LogUtils.INSTANCE.d("getRewardByAddition result "+(res.status  == Config.RESP.INSTANCE.getOK()));
                        // On OK, the task advances to step, the stored user is replaced with
                        // res.data and a RefreshUserEvent is posted.
                        if(res.status == Config.RESP.INSTANCE.getOK()){
                            TaskGuide.postStep(TaskGuide.TASK_GUIDE_INVITE , step );
                            DbManager.Companion.getINSTANCE().deleteAllUser() ;
                            DbManager.Companion.getINSTANCE().insertUser(res.data);
                            EventBus.getDefault().post(new RefreshUserEvent());
                            LogUtils.INSTANCE.d("refreshEvent send");

                        }
                        // Every branch, whether success, failure, error or no user, posts
                        // mTimeOutRunable with no delay. onPause removes it, so a pause before it
                        // runs drops the launch.
                        handler.postDelayed(mTimeOutRunable , 0 ) ;

                    },
                    e->{
                        handler.postDelayed(mTimeOutRunable , 0) ;
                    }
            );
        }else{
            handler.postDelayed(mTimeOutRunable , 0) ;
        }

    }
    /**
     * Initialises the SDKs and then requests three permissions with code 1. The vivo market skips
     * the request, so this call triggers no onRequestPermissionsResult there.
     */
    private void requestPermission(){
        initSDK();
        if(!SystemUtils.INSTANCE.isVivoMarket(this)){
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE,
                    }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are not inspected. With a network, execute follows after 1200 ms whatever
        // the user chose; without one, the screen finishes.
        if(!SystemUtils.INSTANCE.isNetworkConnected(this)){
            finish();
            return  ;
        }
        LogUtils.INSTANCE.d("sdk init permisson agree : ");
        handler.postDelayed(()->{
            execute();
        } , 1200) ;

    }
    private void initSDK(){
        LogUtils.INSTANCE.d("sdk init");
        SoundPlayUtils.init(this);
        Analytics.init (this) ;
        // GDTAdSdk is initialised with the application context and Config's Tencent app id.
        GDTAdSdk.init(getApplicationContext(), Config.TECENT.INSTANCE.getAPP_ID());

    }
    /**
     * True once more than 24*3600*1000 = 86,400,000 ms (one day) have passed since the stored
     * time. A stored 0 also gives true, because the elapsed time is then the full epoch
     * milliseconds.
     */
    private boolean isSplashTimeCorrect(){
        long time = ShareData.INSTANCE.getLong(Config.SHAREDATA.INSTANCE.getFIRST_SHOW_SPLASH_TIME() ,0) ;
        return (System.currentTimeMillis() - time) > 24*3600*1000 ;
    }
    private boolean isFirstShowSplash(){
        // Defaults to 1, so this stays true until onADPresent stores 0.
        return ShareData.INSTANCE.getInt(Config.SHAREDATA.INSTANCE.getFIRST_SHOW_SPLASH() , 1 ) == 1 ;
    }

    private void fetchSplashAD(){
        LogUtils.INSTANCE.d("fetchSplashAd start");
        // Both dismissal and no-ad end in goToLauch. The fetch timeout argument is 0.
        splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.INSTANCE.d("fetchSplashAd dismiss");
                goToLauch();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.INSTANCE.d("fetchSplashAd noAd "+adError.getErrorMsg() +  ", code = " + adError.getErrorCode()) ;
                goToLauch();
            }

            @Override
            public void onADPresent() {
                LogUtils.INSTANCE.d("fetchSplashAd onAdPresent");
                // Marks the first splash as shown and records its time only when none is stored
                // yet, so the 24-hour window counts from the first display.
                ShareData.INSTANCE.putInt(Config.SHAREDATA.INSTANCE.getFIRST_SHOW_SPLASH() ,0);
                if(ShareData.INSTANCE.getLong(Config.SHAREDATA.INSTANCE.getFIRST_SHOW_SPLASH_TIME() ,0) == 0){
                    ShareData.INSTANCE.putLong(Config.SHAREDATA.INSTANCE.getFIRST_SHOW_SPLASH_TIME() , System.currentTimeMillis());
                }
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                LogUtils.INSTANCE.d("fetchSplashAd loaded");
            }
        },  0);
        ViewGroup adContainer = findViewById(R.id.ad_container) ;
        LogUtils.INSTANCE.d("fetchSplashAd adContainer = "+ adContainer);
    }
    private  void execute(){
        // Posting instead of calling directly means the config request starts on the next
        // main-loop pass.
        handler.postDelayed(mCheckRunnable, 0) ;
    }
    public void exit(){
        // Opens MainActivity and then finishes the splash so it leaves the back stack; the zero
        // delay defers both to the next loop pass.
        handler.postDelayed(()->{
            Intent intent = new Intent(LogoActivity.this, MainActivity.class) ;
            startActivity(intent);
            finish();
        }, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When bClicked is set, returning to the screen launches directly.
        if(bClicked ){
            goToLauch();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending launch trigger while the screen is paused.
        handler.removeCallbacks(mTimeOutRunable);
        MobclickAgent.onPause(this);
    }

    private long inTime ;
    /**
     * Shared as one instance so that removeCallbacks in goToLauch and onPause can cancel exactly
     * this posted launch.
     */
    public Runnable mTimeOutRunable =  ()->{
        goToLauch();
    } ;
     
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destory_total += 1 ;
    }


    private synchronized void goToLauch(){
        // Cancels a pending timeout first so it cannot fire a second exit after this one.
        handler.removeCallbacks(mTimeOutRunable);
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home key presses so the default handling does not run during the
        // splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
