/*
 * Hosts a ranking screen whose back button closes it and whose share button opens a share menu.
 * The intent's type extra chooses the content: 0, or a missing extra, shows XyFragment, and any
 * other value shows GoldphFragment, each with its own title and placed in the same container.
 * initView does all the setup and runs again whenever a UserEvent arrives.
 */
package com.syvavel.phone.view.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.widget.TextView

import com.aleck.microtalk.eventbus.UserEvent
import com.aleck.microtalk.viewmodel.MyFollowActivityViewModel
import com.syvavel.phone.R
import com.syvavel.phone.databinding.ActivityPhbBinding
import com.syvavel.phone.view.dialog.PhbRuleDialog
import com.syvavel.phone.view.fragment.GoldphFragment
import com.syvavel.phone.view.fragment.XyFragment
import com.syvavel.phone.wxapi.WxMain

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhbActivity : BaseActivity<ActivityPhbBinding>() {
    var type = 0
    lateinit var vm: MyFollowActivityViewModel

    override fun getLayoutResId(): Int {
       return R.layout.activity_phb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView, which branches on it.
        type = intent.getIntExtra("type", 0)
        binding.lifecycleOwner = this
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    fun initView(){
        binding.back.setOnClickListener {
            finish()
        }
        binding.share.setOnClickListener {
            WxMain.initShareMenu(this, null)
            WxMain.showMenuPopup(this, binding.root)
        }
        // replace swaps out whatever fragment is already in the container, so running this again
        // on a UserEvent leaves a single fragment rather than stacking them.
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (type == 0){
            findViewById<TextView>(R.id.title).setText("信誉排行榜")
            fragmentTransaction.replace(R.id.fragment, XyFragment())
        }else{
            findViewById<TextView>(R.id.title).setText("金币排行榜")
            fragmentTransaction.replace(R.id.fragment, GoldphFragment())
        }
        fragmentTransaction.commit()
    }

    fun showPhbHelp(){
        val dialog = PhbRuleDialog(this)
        dialog.show()
    }

    /**
     * MAIN delivers the event on the main thread, where the view changes and fragment transaction
     * in initView run.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun initUser(userEvent: UserEvent){
        initView()
    }
}
