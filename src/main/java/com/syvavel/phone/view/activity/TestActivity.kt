/*
 * Shows activity_test after initialising TaskGuide with the application, then points its
 * BlurringView at the root FrameLayout.
 */
package com.syvavel.phone.view.activity

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.syvavel.phone.R
import com.syvavel.phone.view.custom.BlurringView
import com.syvavel.taskGuide.utils.TaskGuide

class TestActivity:AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TaskGuide.init(application)
        setContentView(R.layout.activity_test)
        val blurring = findViewById<BlurringView>(R.id.blurring)
        val root = findViewById<FrameLayout>(R.id.root)
        // The blurring view takes the root layout as the view it blurs.
        blurring.setBlurredView(root)
    }
}
