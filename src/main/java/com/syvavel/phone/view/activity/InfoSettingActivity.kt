/*
 * Fills the profile screen from DbManager.INSTANCE's cacheUser: the name, and a head image loaded
 * by Glide, falling back to a default drawable chosen by sex.
 */
package com.syvavel.phone.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.aleck.microtalk.glide.RoundConerFactory
import com.bumptech.glide.Glide
import com.syvavel.phone.R
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.view.custom.CommonTitleView

/** The signed-in user's head and name under a title bar. */
class InfoSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_setting)
        val title = findViewById<CommonTitleView>(R.id.titleview)
        title.setTitle("个人信息")
        title.setTitleColor(R.color.black)
        // The title bar is set up first, so the back action still works when no user is cached and
        // the method returns early.
        title.setCLickListener({ finish() }, null)
        val user = DbManager.INSTANCE?.cacheUser ?: return
        findViewById<TextView>(R.id.nick_name).text = user.user_name
        val head = findViewById<ImageView>(R.id.head_img)
        // An empty or null head_img loads default_man when sex is 0 and default_woman otherwise;
        // Glide.with(this) ties the load to this activity.
        Glide.with(this)
            .load(if (TextUtils.isEmpty(user.head_img)) (if (user.sex == 0) R.drawable.default_man else R.drawable.default_woman) else user.head_img)
            .apply(RoundConerFactory.getRoundOptions(this))
            .into(head)
    }
}
