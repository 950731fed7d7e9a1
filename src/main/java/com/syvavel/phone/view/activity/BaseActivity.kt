/*
 * Gives subclasses a binding built from getLayoutResId in onCreate, plus two status bar styles. A
 * subclass can read binding only after super.onCreate; before that it isn't set.
 */
package com.syvavel.phone.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.greenrobot.eventbus.EventBus

/**
 * Sets the layout through data binding and registers the activity with EventBus while it lives,
 * unless needEventBus is turned off before onCreate (an activity with no subscriber).
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    var needEventBus = true

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        // Registering after the binding is set lets a sticky event delivered at registration use
        // it. EventBus throws for a class with no @Subscribe method.
        if (needEventBus) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // This must match the check in onCreate, so needEventBus must not change after creation.
        if (needEventBus) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A white status bar with dark icons. */
    fun setWindowBlackStatusBarColor() {
        // This replaces every UI flag, so it also undoes the full-screen layout set by
        // setWindowWhiteStatusBarColor.
        window.statusBarColor = Color.WHITE
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** A see-through status bar with light icons over the screen's own colour. */
    fun setWindowWhiteStatusBarColor() {
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
