package com.syvavel.phone.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.aleck.microtalk.glide.RoundConerFactory
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.FragmentInfoBinding
import com.syvavel.phone.event.LoginEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.event.UnReadNotifiEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.resp.RequestUserInfoResp
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.model.ConfigModel
import com.syvavel.phone.model.User
import com.syvavel.phone.utils.ToastUtils
import com.syvavel.phone.view.activity.AnswerListActivity
import com.syvavel.phone.view.activity.CashRecordActivity
import com.syvavel.phone.view.activity.FeedBackActivity
import com.syvavel.phone.view.activity.InfoSettingActivity
import com.syvavel.phone.view.activity.LoginActivity
import com.syvavel.phone.view.activity.NotificationListActivity
import com.syvavel.phone.view.activity.PackageActivity
import com.syvavel.phone.view.activity.PrivacyActivity
import com.syvavel.phone.view.activity.QAActivity
import com.syvavel.phone.view.activity.UserProtocolActivity
import com.syvavel.phone.view.dialog.InviteCodeDialog
import com.syvavel.phone.view.dialog.LoginCodeDialog
import com.syvavel.phone.view.dialog.XinYuRuleDialog
import com.syvavel.phone.viewmodel.InfoViewModel
import com.syvavel.phone.wxapi.WxMain
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.content.Intent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InfoFragment : BaseFragment<FragmentInfoBinding>() {

    lateinit var vm: InfoViewModel

    override fun getLayoutRes(): Int {
        return R.layout.fragment_info
    }

    var mUser: User? = null

    var configModel: ConfigModel? = null

    var isInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    fun initView() {
        binding!!.colorLayout.setBackgroundColor(Color.parseColor("#FF683A"))
        mUser = DbManager.INSTANCE?.cacheUser
        binding!!.banbenm.text = "${SystemUtils.getVersionName(activity!!)}_" +
                SystemUtils.getMarket(activity!!)

        if (TextUtils.isEmpty(mUser!!.head_img)) {
            if (mUser!!.sex == 0) {
                Glide.with(this)
                        .load(R.drawable.default_man)
                        .apply(RoundConerFactory.getRoundOptions(activity!!))
                        .into(binding!!.headImg)
            } else {
                Glide.with(this)
                        .load(R.drawable.default_woman)
                        .apply(RoundConerFactory.getRoundOptions(activity!!))
                        .into(binding!!.headImg)

            }

        } else {
            Glide.with(this)
                    .load(mUser!!.head_img)
                    .apply(RoundConerFactory.getRoundOptions(activity!!))
                    .into(binding!!.headImg)
        }
        binding!!.nickName.text = mUser!!.user_name

        if (TextUtils.isEmpty(mUser!!.tips)) {
            binding!!.tips.text = "信誉等级: ${mUser!!.level}级"
        } else {
            binding!!.tips.text = mUser!!.tips
        }

        binding!!.tips.setOnClickListener { showXyDialog() }

        val userService = RetrofitManager.instance.create(UserService::class.java)

        binding!!.codeLogin.setOnClickListener { LoginCodeDialog(requireActivity()).show() }

        if (mUser != null) {
            val ysWx = !TextUtils.isEmpty(mUser?.beInviteCode)
            binding!!.bangdingState.text = if (ysWx) "已填写" else "未填写"
        }


    }


    fun showXyDialog() {
        XinYuRuleDialog(requireActivity()).show { }

    }


    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun unReadNotifi(event: UnReadNotifiEvent) {
        LogUtils.d("unReadNotifi = ${event.count}")
        if (event.count > 0) {
            binding!!.unreadMsg.visibility = View.VISIBLE
            binding!!.unreadMsg.text = event.count.toString()
        }
    }

    override fun onInit() {
        LogUtils.d("login => ${DbManager.INSTANCE!!.hasRegister()}")
        if (!DbManager.INSTANCE!!.hasRegister()) {
            needRefresh = true
            return
        }
        initView()
        vm.getUnReadCount()
        isInit = true
        binding!!.loadingView.showContent(true)
    }

    override fun onViewReady() {
        binding!!.lifecycleOwner = this
        binding!!.vm =
            ViewModelProvider(
                this,
                InfoViewModel.ViewModelFactory(
                    activity!!.application
                )
            ).get(
                this::class.java.simpleName,
                InfoViewModel::class.java
            )
        vm = binding!!.vm!!
        EventBus.getDefault().register(this)

        if (false == Config.showProduct) {
            binding!!.qianbao.visibility = View.GONE
        }

        binding!!.headLayout.setOnClickListener {
            if (mUser!!.is_sign_in == 1) {
                startActivity(Intent(activity!!, InfoSettingActivity::class.java))
            } else {
                startActivity(Intent(activity!!, LoginActivity::class.java))
            }
        }
        binding!!.qianbao.setOnClickListener {

            if (mUser!!.is_sign_in == 1) {
                startActivity(Intent(activity!!, PackageActivity::class.java))
            } else {
                startActivity(Intent(activity!!, LoginActivity::class.java))
            }
        }
        binding!!.dati.setOnClickListener {
            startActivity(Intent(activity!!, AnswerListActivity::class.java))
        }
        binding!!.dati.visibility = View.GONE

        binding!!.zhangdan.setOnClickListener {
            startActivity(Intent(activity!!, CashRecordActivity::class.java))
        }
        binding!!.fankui.setOnClickListener {
            startActivity(Intent(activity!!, FeedBackActivity::class.java))
        }
        binding!!.yaoqingma.setOnClickListener {
            val u: User = DbManager.INSTANCE!!.cacheUser!!
            if (TextUtils.isEmpty(u.beInviteCode)) {
                InviteCodeDialog(activity!!).show()
            }
        }
        binding!!.xieyi.setOnClickListener {
            startActivity(Intent(activity!!, UserProtocolActivity::class.java))
        }
        binding!!.zhengce.setOnClickListener {
            startActivity(Intent(activity!!, PrivacyActivity::class.java))
        }
        binding!!.banben.setOnClickListener {
            ToastUtils.showToast(activity!!, "已是最新版本")
        }
        binding!!.wenti.setOnClickListener {
            startActivity(Intent(activity!!, QAActivity::class.java))
        }
        binding!!.pingjia.setOnClickListener {
            SystemUtils.goToMarket(activity!!, SystemUtils.getPackageName(activity!!)!!)
        }
        binding!!.msg.setOnClickListener {
            binding!!.unreadMsg.visibility = View.GONE
            startActivity(Intent(activity!!, NotificationListActivity::class.java))
        }
        binding!!.fenxiang.setOnClickListener {
            WxMain.initShareMenu(activity!!, null)
            WxMain.showMenuPopup(activity!!, binding!!.getRoot())
        }

        binding!!.loadingView.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun requestUserInfo(callback: () -> Unit) {
        val userService = RetrofitManager.instance.create(UserService::class.java)
        userService.requestUserInfo(DbManager.INSTANCE?.dbUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val requestUserInfoResp = JSONObject
                            .parseObject(it, RequestUserInfoResp::class.java)
                    DbManager.INSTANCE?.insertUser(requestUserInfoResp.data)
                    mUser = requestUserInfoResp.data
                    callback.invoke()
                }, {
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                })
    }

    var needRefresh: Boolean = false

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: LoginEvent) {
        LogUtils.d("userLogin => ")
        mUser = DbManager.INSTANCE?.userInfo()
        if (needRefresh) {
            onInit()
            needRefresh = false
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun wechatLogin(event: RefreshUserEvent) {
        mUser = DbManager.INSTANCE?.userInfo()
        LogUtils.d("WechatLoginEvent => $mUser")
        initView()
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun refreshUserInfo(event: RefreshUserEvent) {
        mUser = DbManager.INSTANCE?.userInfo()
        initView()
    }

}
