/*
 * Hosts a five-page tabbed screen: a ViewPager of fragments tied to a SmartTabLayout whose tab
 * views are built by hand, with the status bar color switched per page. onCreate binds the view
 * model, builds the pager and tabs, starts WeChat and analytics setup, and three seconds later
 * uploads the stored push device token with the user's id and name. Touches on the tab bar are
 * swallowed until every guide is finished. Event bus subscribers show toasts and a rule dialog,
 * and a granted storage permission copies a share image from assets to external storage.
 * newMsgText is captured while the tabs are built and used later by refreshNewMsg.
 */
package com.syvavel.phone.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.aleck.microtalk.database.ShareData
import com.syvavel.phone.event.ToastEvent
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.utils.ToastUtils
import com.syvavel.phone.Constant
import com.syvavel.phone.R
import com.syvavel.phone.analytics.Analytics
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.MainActivityBinding
import com.syvavel.phone.event.ShowXyDialogEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.service.UserService
import com.syvavel.phone.utils.FileUtils
import com.syvavel.phone.utils.GuideUtils
import com.syvavel.phone.view.custom.NoScrollViewPager
import com.syvavel.phone.view.dialog.XinYuRuleDialog
import com.syvavel.phone.view.fragment.InfoFragment
import com.syvavel.phone.view.fragment.LimitFragment
import com.syvavel.phone.view.fragment.MainFragment
import com.syvavel.phone.view.fragment.StaticsFragment
import com.syvavel.phone.view.fragment.TaskFragment
import com.syvavel.phone.viewmodel.MainActivityViewModel
import com.syvavel.phone.wxapi.WxMain
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainActivityBinding>() {

    /**
     * Assigned in onCreate from the binding, so any access before onCreate throws because it is
     * lateinit.
     */
    lateinit var vm: MainActivityViewModel

    override fun getLayoutResId(): Int {
        return R.layout.main_activity
    }

    /**
     * Each tab view made by the tab provider is appended here, in creation order.
     */
    private var mTabViewList = ArrayList<View>()

    /**
     * Set only when the tab at position 3 is created and null until then; refreshNewMsg
     * dereferences it with !!, so calling it before the tabs exist throws.
     */
    var newMsgText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        // The key is the class simple name, so this activity's ViewModelStore hands back the same
        // instance for that key.
        binding.vm = ViewModelProvider(
            this,
            MainActivityViewModel.ViewModelFactory(application)
        ).get(javaClass.simpleName, MainActivityViewModel::class.java)
        // The binding was given a value on the line above, so the !! does not fail here.
        vm=binding.vm!!
        initView()

        WxMain.init(this)

        Analytics.logEvent(this, Config.EVENT.OPEN)

        // The token upload runs 3000 ms after creation.
        Scheduler.delay({
            postDevToekn()
        },3000)
    }

    fun initView(){
        // The page titles are never shown; the tab provider below maps each title to a label and
        // an icon.
        var createer = FragmentPagerItems.with(this)
        createer.add("page1", MainFragment::class.java)
        createer.add("page2", LimitFragment::class.java)
        createer.add("page3", StaticsFragment::class.java)
        createer.add("page4", TaskFragment::class.java)
        createer.add("page5", InfoFragment::class.java)
        val items = createer.create()

        val adapter = FragmentPagerItemAdapter(
            supportFragmentManager, items
        )

        // Set before setViewPager, because that call builds the tabs through this provider.
        binding.smartTab.setCustomTabView(object : SmartTabLayout.TabProvider {
            override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter): View {
                val inflater = LayoutInflater.from(this@MainActivity)
                val title = adapter.getPageTitle(position).toString()
                val view = inflater.inflate(R.layout.tab_item, null)!!
                val name = view.findViewById<TextView>(R.id.name)
                val icon = view.findViewById<ImageView>(R.id.icon)
                // Position 3 is the fourth tab, which holds the new-message badge.
                if (position == 3) {
                    newMsgText = view.findViewById<TextView>(R.id.new_msg_num)
                }
                when {
                    title.equals("page1", ignoreCase = true) -> {
                        name.setText(getString(R.string.tabbar_item_1))
                        icon.setImageResource(R.drawable.mainitem_tab_1_selector)
                    }
                    // The second page uses the tabbar_item_3 label and icon, and the third page
                    // uses tabbar_item_2, so labels do not follow page order.
                    title.equals("page2", ignoreCase = true) -> {
                        name.setText(getString(R.string.tabbar_item_3))
                        icon.setImageResource(R.drawable.mainitem_tab_3_selector)
                    }
                    title.equals("page3", ignoreCase = true) -> {
                        name.setText(getString(R.string.tabbar_item_2))
                        icon.setImageResource(R.drawable.mainitem_tab_2_selector)
                    }
                    title.equals("page4", ignoreCase = true) -> {
                        name.setText(getString(R.string.tabbar_item_4))
                        icon.setImageResource(R.drawable.mainitem_tab_4_selector)
                    }
                    title.equals("page5", ignoreCase = true) -> {
                        name.setText(getString(R.string.tabbar_item_5))
                        icon.setImageResource(R.drawable.mainitem_tab_5_selector)
                    }
                }
                mTabViewList.add(view)
                view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return view
            }
        })
        binding.viewPager.setAdapter(adapter)
        // A limit of 5 with five pages keeps every fragment alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(5)//预加载页面个数
        binding.smartTab.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions 3 and 4, the last two pages, get a white status bar; positions 0 to 2
                // get a black one.
                if (position == 3) {
                    setWindowWhiteStatusBarColor()
                } else if (position == 4) {
                    setWindowWhiteStatusBarColor()
                } else {
                    setWindowBlackStatusBarColor()
                }
            }
        })
        binding.smartTab.isClickable = false

        // User info is requested only after the pager and tabs are wired up.
        vm.requestUserInfo()
    }

    /**
     * Page is a pager index from 0 to 4, and the change scrolls smoothly.
     */
    fun setPage(page: Int) {
        val pager = findViewById<NoScrollViewPager>(R.id.viewPager)
        pager.setCurrentItem(page, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A black status bar matches the first page, which is shown at start.
        setWindowBlackStatusBarColor()
    }

    /**
     * 更新消息数目
     */
    fun refreshNewMsg(count: Int) {
        // A count of 0 hides the badge; for example, 5 shows "5", and any nonzero value, negative
        // ones too, is shown as is.
        if (count == 0) {
            newMsgText!!.visibility = View.GONE
        } else {
            newMsgText!!.text = count.toString()
            newMsgText!!.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * 检查当前跨天了没
     */
    fun checkDayChange() {
        var current = Date().time
        var lastday = ShareData.get(Constant.KEY_LAST_DAY)
        // An empty stored value skips the conversion; a non-numeric one makes toLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(lastday)) {
            lastday.toLong()
        }

    }

    /**
     * While the guides are unfinished, a touch inside the tab bar returns true, so it never
     * reaches the tabs; any other touch is dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var bottomRect = Rect()
        // The rect and the event coordinates are both relative to the window, so they can be
        // compared directly.
        binding.smartTab.getGlobalVisibleRect(bottomRect)
        if (!GuideUtils.isAllGuideFinish()) {
            // A null event would throw here.
            if (bottomRect.contains(ev!!.x.toInt(), ev.y.toInt())) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissions and grantResults are parallel arrays, both read at index i.
        val length = permissions.size
        for (i in 0 until length) {
            val permission = permissions[i]
            when (permission) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE ->
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) { //判断是否取得了权限
                        // The destination is the external storage root plus SHARE_IMG_PATH plus
                        // SHARE_IMG_NAME, joined with no separator added here.
                        FileUtils.copyAssetsToDst(
                            this,
                            Config.PATH.SHARE_IMG_NAME,
                            Environment.getExternalStorageDirectory().absolutePath + Config.PATH.SHARE_IMG_PATH + Config.PATH.SHARE_IMG_NAME
                        )
                    }
            }
        }
    }

    /**
     * POSTING delivers on the poster's thread; priority 1 puts this ahead of default-priority
     * subscribers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showToast(event: ToastEvent) {
        ToastUtils.showToast(this, event.msg)
    }


    /**
     * MAIN delivery makes sure the dialog is built and shown on the UI thread.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    fun showXyDialogEvent(event: ShowXyDialogEvent) {
       showXyDialog()

    }


    fun showXyDialog() {
        val dialog = XinYuRuleDialog(this)
        // The dialog callback does nothing.
        dialog.show {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops event bus delivery to this activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 提交反盟token
     */
    fun postDevToekn(){
        // Any failure while building or sending the request is only logged, so a token upload
        // problem never affects the screen.
        try {
            // A null DbManager instance yields a null user, which ends the method below.
            val user= DbManager.INSTANCE?.userInfo()
            var um_token=ShareData.get(Config.SHAREDATA.KEY_PUSH_DEV_TOKEN)
            // No network, an empty token or no stored user each return without sending anything.
            if(!SystemUtils.isNetworkConnected(this)){
                return
            }
            if(TextUtils.isEmpty(um_token)){
                return
            }
            if(user==null){
                return
            }
            val service = RetrofitManager.getInstance().create(UserService::class.java)
            val hashMap: MutableMap<String, RequestBody> = HashMap()
            // Each field is sent as a form-data part under the keys userId, nickname and
            // dev_token.
            hashMap["userId"] =
                RequestBody.create(MediaType.parse("multipart/form-data"), user.user_id)
            hashMap["nickname"] =
                RequestBody.create(MediaType.parse("multipart/form-data"), user.user_name)

            hashMap["dev_token"] =
                RequestBody.create(MediaType.parse("multipart/form-data"), um_token)


            // The request runs on the IO scheduler, and its result is handled on the main thread,
            // where the response body is read with string() and logged.
            service.modifyUser(
                hashMap
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                   var data=it.string()
                   LogUtils.d("提交友盟token =》 "+data)

                }, {
                   LogUtils.d("提交友盟token error =》 $it")
                })
        }catch (e:Exception){

        }

    }

}
