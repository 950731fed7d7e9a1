/*
 * Shows the cached user's coin totals and balance, also converted to yuan, and lets the user
 * request a withdrawal to an account typed into a dialog. onCreate loads the cached user and calls
 * refresh to fill the labels. The withdraw buttons check the amount in onClick, showGetCash
 * collects the account and real name, and getCash sends the request. On success the returned user
 * is stored first, so that refresh reads it back. mUser is the shared state: the withdraw handlers
 * read it and refresh replaces it from the local cache.
 */
package com.syvavel.phone.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.aleck.microtalk.core.MicroTalk;
import com.aleck.microtalk.database.ShareData;
import com.aleck.microtalk.utils.SystemUtils;
import com.alibaba.fastjson.JSONObject;
import com.syvavel.phone.R;
import com.syvavel.phone.config.Config;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.resp.CashoutResp;
import com.syvavel.phone.http.service.GetCashService;
import com.syvavel.phone.model.User;
import com.syvavel.phone.utils.ToastUtils;
import com.syvavel.phone.view.dialog.CashRuleDialog;
import com.syvavel.phone.view.dialog.HaoPingDialog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


public class PackageActivity extends Activity implements View.OnClickListener {


    private EditText mTiXian;
    private TextView mTiXianAll, mTixianBtn;
    private View mBack;
    private TextView mYue;
    private TextView mTiXianJilu;
    private TextView mLeiJiJiangli;
    private TextView mTips;
    /**
     * Cached user; null or an empty user_id makes refresh and both withdraw buttons return without
     * doing anything.
     */
    private User mUser;
    private TextView mLeijiRmb;
    private TextView mYueRmb;
    private TextView tixianTips;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.package_main);
        // Loaded once here; if the cache has no user, refresh returns early and the labels keep
        // their layout defaults.
        mUser = DbManager.Companion.getINSTANCE().getCacheUser();
        mBack = findViewById(R.id.backbtn);
        mYue = findViewById(R.id.wodeyue);
        mLeiJiJiangli = findViewById(R.id.leijijiangli);
        mTips = findViewById(R.id.tips);
        mLeijiRmb = findViewById(R.id.total_rmb);
        mYueRmb = findViewById(R.id.balance_rmb);
        mTiXian = findViewById(R.id.tixian_edit);
        mTiXianAll = findViewById(R.id.getall);
        mTixianBtn = findViewById(R.id.tixian_btn);
        mTiXianJilu = findViewById(R.id.tixianjilu);
        mBack.setOnClickListener(this);
        mTiXianAll.setOnClickListener(this);
        mTixianBtn.setOnClickListener(this);
        mTiXianJilu.setOnClickListener(this);
        mTiXianJilu.getPaint().setUnderlineText(true);
        // Replaces the listener set on mBack a few lines above, so a back tap goes straight to
        // this lambda, which also just finishes.
        mBack.setOnClickListener((v) -> finish());
        tixianTips = findViewById(R.id.tixian_tips);
        tixianTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tixianTips.setOnClickListener((v) -> new CashRuleDialog(this).show());
        refresh();
    }

    @Override
    public void onAttachedToWindow() {
        // On API 21+ makes the status bar white with dark icons; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // is required for setStatusBarColor to take effect, and the light-status-bar flag only has
        // an effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Called after a successful withdrawal; confirming opens this app's market page, looked up by
     * its own package name, and cancelling does nothing.
     */
    private void showSupportUsDialog() {
        HaoPingDialog dialog = new HaoPingDialog();
        dialog.show(this, new HaoPingDialog.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                SystemUtils.INSTANCE.goToMarket(PackageActivity.this, SystemUtils.INSTANCE.getPackageName(PackageActivity.this));
            }
        });
    }

    /**
     * Builds a dialog that asks for the payout account and real name for the given amount;
     * submitting dismisses it and hands the three values to getCash.
     */
    private void showGetCash(float amount) {
        View content = getLayoutInflater().inflate(R.layout.tixianall_dialog, null);
        View getCash = content.findViewById(R.id.getcash);
        EditText accountEdit = content.findViewById(R.id.account);
        EditText realnameEdit = content.findViewById(R.id.realname);
        final Dialog dialog = new Dialog(this, R.style.dialog_Transparent);
        // Prefills the fields from what the last submit stored, so the user does not have to type
        // them again.
        String account = ShareData.INSTANCE.get("account");
        String realname = ShareData.INSTANCE.get("realName");
        dialog.setCancelable(true);
        if (!TextUtils.isEmpty(account)) {
            accountEdit.setText(account);
        }
        if (!TextUtils.isEmpty(realname)) {
            realnameEdit.setText(realname);
        }
        dialog.setContentView(content);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 80% of screen width, e.g. a 1080 px screen gives an 864 px wide dialog.
        params.width = (int) (SystemUtils.INSTANCE.getScreenWidth(this) * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getCash.setOnClickListener((v) -> {
            dialog.dismiss();
            // Stored before the request is sent, so the entries are kept even if the withdrawal
            // then fails.
            ShareData.INSTANCE.put("account", accountEdit.getText().toString());
            ShareData.INSTANCE.put("realName", realnameEdit.getText().toString());
            getCash(accountEdit.getText().toString(), realnameEdit.getText().toString(), amount);
        });
        dialog.show();
    }

    /**
     * Fills the four balance labels from the cached user. The early return uses the old mUser, so
     * a user that was missing at onCreate is never reloaded here.
     */
    private void refresh() {
        if (mUser == null || TextUtils.isEmpty(mUser.user_id)) {
            return;
        }
        // Re-read from the cache so that a user written by getCash through insertUser is shown.
        mUser = DbManager.Companion.getINSTANCE().getCacheUser();
        mLeiJiJiangli.setText(mUser.total_amount + "金币");
        mYue.setText(mUser.getBalance() + "金币");
        // Coins convert at 10000 per yuan with two decimals: 58000 coins show as 5.80元.
        mLeijiRmb.setText(String.format("%.2f", mUser.total_amount / 10000f) + "元");
        mYueRmb.setText(String.format("%.2f", mUser.balance / 10000f) + "元");
        if (SystemUtils.INSTANCE.isHWMarket(this)) {
            mTips.setText("说明: 满5元且签到3天可提现，仅支持支付宝");
        } else {
            mTips.setText("说明: 满5元且签到3天可提现，仅支持支付宝");
        }
    }

    /**
     * Withdraw validates the typed amount before opening the dialog; withdraw-all offers the whole
     * balance; the record link opens CashRecordActivity.
     */
    public void onClick(View v) {
        if (v == mTixianBtn) {
            if (mUser == null || TextUtils.isEmpty(mUser.user_id)) {
                return;
            }
            String text = mTiXian.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (mUser == null || TextUtils.isEmpty(mUser.user_id)) {
                return;
            }
            float balance;
            try {
                // Input that does not parse, such as "abc", returns without a toast.
                balance = Float.valueOf(text);
            } catch (NumberFormatException e) {
                return;
            }
            // The typed amount is compared directly with getBalance(); a larger amount shows an
            // insufficient-balance toast.
            if (balance > mUser.getBalance()) {
                ToastUtils.showToast(this, "余额不足");
                return;
            }
            // Amounts below 5 are rejected, e.g. "4.5"; "5" passes on to the dialog.
            if (balance < 5) {
                ToastUtils.showToast(this, "5.8元可提现");
                return;
            }
            showGetCash(balance);
        } else if (v == mTiXianAll) {
            // A zero or negative balance is rejected before the dialog opens; otherwise the full
            // getBalance() value is offered.
            if (mUser != null && mUser.getBalance() <= 0) {
                ToastUtils.showToast(this, "余额不足");
                return;
            }
            if (mUser == null || TextUtils.isEmpty(mUser.user_id)) {
                return;
            }
            showGetCash(mUser.getBalance());
        } else if (v == mBack) {
            finish();
        } else if (v == mTiXianJilu) {
            startActivity(new Intent(this, CashRecordActivity.class));
        }
    }

    /**
     * Shows a progress indicator, posts the cashout for the current user_id, and closes the
     * indicator on both success and error before showing any message.
     */
    private void getCash(String account, String realname, float amout) {
        MicroTalk.INSTANCE.showProgress(this);
        Observable<String> resultObservable = RetrofitManager.INSTANCE.getInstance().create(GetCashService.class).cashout(mUser.user_id, String.valueOf(amout), account, realname);
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // the toasts and view updates must run.
        resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((resultString) -> {
            MicroTalk.INSTANCE.closeProgress();
            CashoutResp result = JSONObject.parseObject(resultString, CashoutResp.class);
            if (result.status == Config.RESP.INSTANCE.getOK()) {
                // Must come before refresh, which reloads the user from the cache rather than from
                // result.data.
                DbManager.Companion.getINSTANCE().insertUser(result.data);
                ToastUtils.showToast(this, "提现成功");
                refresh();
                showSupportUsDialog();
            } else {
                // On a non-OK status, the server's message is shown, followed by the withdrawal
                // rules dialog.
                ToastUtils.showToast(this, result.msg);
                new CashRuleDialog(this).show();
            }
        }, e -> {
            // Any failure, including a parse error raised inside the success handler, ends up here
            // with a network-check toast.
            MicroTalk.INSTANCE.closeProgress();
            ToastUtils.showToast(this, "请检查网络连接,并退出重试");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; onResume and onPause must be called in pairs.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
