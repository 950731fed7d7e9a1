/*
 * Builds and shows a dialog with a three-step task guide, a coin balance and a countdown until the
 * start button works again. The constructor inflates the layout, fills the rows through
 * initProgress, builds the DialogPlus, and starts a main-thread runnable that updates the
 * countdown every second until the dialog is dismissed. The current step, per-step progress and
 * the deadline timestamp all come from TaskGuideShareData. A tap on the start view after the
 * deadline passes the stored step and progress to callback.onNext, and refreshStep redraws the
 * rows and can animate an added coin amount into the balance.
 */
package com.syvavel.taskGuide.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.syvavel.taskGuide.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import java.util.Date

/**
 * balance is the coin count shown; addition is an amount that the next initProgress adds to
 * balance with a flying-gold effect.
 */
class PresentDialog(
    var context: Context,
    var callback: TaskGuide.NextStepCallback,
    var balance: Int,
    var addition: Int
) {
    lateinit var dialogPlus: DialogPlus

    lateinit var root: View
    lateinit var confirm: View
    lateinit var present_icon: View
    lateinit var curGoldIcon: View

    lateinit var nextStepTime: TextView

    var handler: Handler = Handler(Looper.getMainLooper())

    var curStep = 0
    var stepsTotal = arrayListOf(3, 1, 3)
    var curProgress = 0
    /**
     * Gates the start button; both the constructor and the runnable recompute it from the stored
     * deadline.
     */
    var canClick = false

    // 每秒刷新下次助力的倒计时
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // The stored value is used as an epoch-millisecond deadline: clicks are allowed once
            // the current time is past it.
            var nextTime = TaskGuideShareData.getLong("task_guide_last_click_time")
            if (nextTime - Date().time < 0) {
                canClick = true
                nextStepTime.visibility = View.GONE
            } else {
                canClick = false
                nextStepTime.visibility = View.VISIBLE
            }
            // After the deadline passes, timeBetween clamps the gap to zero, so the hidden text
            // reads 00:00:00.
            nextStepTime.text = "距离下次助力 ${timeBetween(Date().time, nextTime)}"
            // Re-posts itself every second until the dialog is dismissed.
            handler.postDelayed(this, 1000)
        }
    }

    init {
        root = LayoutInflater.from(context).inflate(R.layout.present_dialog, null)
        confirm = root.findViewById(R.id.start)
        present_icon = root.findViewById(R.id.present_icon)
        curGoldIcon = root.findViewById(R.id.cur_gold_icon)
        nextStepTime = root.findViewById(R.id.next_step)

        // Needs root and the found views, so it must run after inflation.
        initProgress()

        GoldAnimateUtils.runBounceShake(present_icon, 3000, 0)

        // The dismiss listener removes the runnable; without it the self-reposting loop would keep
        // running after the dialog closes.
        dialogPlus = DialogPlus.newDialog(context)
            .setContentHolder(ViewHolder(root)) //设置弹窗布局
            .setOverlayBackgroundResource(R.color.task_guide_translucent) //弹窗外遮罩色
            .setContentWidth((getScreenWidth(context) * 0.88f).toInt()) //宽度
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT) //高度自适应
            .setBackgroundColorResId(R.color.task_guide_transparent)
            .setCancelable(true) //是否可通过触摸外部/back键撤销
            .setOnDismissListener { handler.removeCallbacks(runnable) }
            .setGravity(Gravity.CENTER) //居中显示
            .setOnItemClickListener { dialog, item, view, position -> }
            .create()

        var rotate = ValueAnimator.ofFloat(0f, 359f)
        rotate.duration = 3000
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = ValueAnimator.INFINITE
        rotate.addUpdateListener { }
        rotate.start()

        // Sets the initial countdown state right away, because the runnable first fires only one
        // second later.
        var nextTime = TaskGuideShareData.getLong("task_guide_last_click_time")
        println("nextTime = $nextTime")
        if (Date().time > nextTime) {
            canClick = true
            nextStepTime.visibility = View.GONE
        } else {
            canClick = false
            nextStepTime.visibility = View.VISIBLE
            nextStepTime.text = "距离下次助力 ${timeBetween(Date().time, nextTime)}"
        }

        confirm.setOnClickListener {
            if (canClick) {
                // Reads step and progress fresh from storage rather than from the fields, so the
                // callback gets the persisted values even if initProgress has not rerun.
                val curStep = TaskGuideShareData.getInt("task_guide_step")
                val curProgress = TaskGuideShareData.getInt("task_guide_step_progress$curStep")
                callback.onNext(curStep, curProgress)
            }
        }

        // The countdown loop starts at construction, not in show().
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Stores the new amount and redraws; a nonzero value triggers the gold effect in initProgress.
     */
    fun refreshStep(addition: Int) {
        this.addition = addition
        initProgress()
    }

    /**
     * With CycleInterpolator(1f) the value is 1 + (maxScale - 1)·sin(2πt), so maxScale 1.2 swings
     * the scale between 1.2 and 0.8 once per duration, repeating forever.
     */
    fun runBounceInOut(v: View, maxScale: Float, duration: Int) {
        var bounce = ValueAnimator.ofFloat(1f, maxScale)
        bounce.interpolator = CycleInterpolator(1f)
        bounce.duration = duration.toLong()
        bounce.repeatCount = ValueAnimator.INFINITE
        bounce.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            v.scaleX = scale
            v.scaleY = scale
        }
        bounce.start()
    }

    fun show() {
        dialogPlus.show()
    }

    fun initProgress() {
        // curStep decides which rows are revealed: step 0 shows only the first task, step 1 also
        // reveals the second, and step 2 or more reveals all three.
        curStep = TaskGuideShareData.getInt("task_guide_step")

        val progress1 = TaskGuideShareData.getInt("task_guide_step_progress0")
        var tv_progress_1 = root.findViewById<TextView>(R.id.task_guide_progress_1)
        var iv_icon_1 = root.findViewById<ImageView>(R.id.task_guide_icon_1)
        var line_1 = root.findViewById<View>(R.id.task_guide_line_1)
        var tv_title_1 = root.findViewById<TextView>(R.id.task_guide_title_1)
        var tv_desc_1 = root.findViewById<TextView>(R.id.task_guide_desc_1)
        // Shows progress against the target count in TaskGuide.STEPS, such as "(2/3)".
        tv_progress_1.text = "($progress1/${TaskGuide.STEPS[0]})"

        val progress2 = TaskGuideShareData.getInt("task_guide_step_progress1")
        var tv_progress_2 = root.findViewById<TextView>(R.id.task_guide_progress_2)
        var iv_icon_2 = root.findViewById<ImageView>(R.id.task_guide_icon_2)
        var line_2 = root.findViewById<View>(R.id.task_guide_line_2)
        var tv_title_2 = root.findViewById<TextView>(R.id.task_guide_title_2)
        var tv_desc_2 = root.findViewById<TextView>(R.id.task_guide_desc_2)
        // Before step 1 the second row is masked as a mystery task with a gray title, no
        // description or progress, and an unselected connector line.
        if (curStep < 1) {
            tv_title_2.text = "神秘任务"
            tv_title_2.setTextColor(Color.parseColor("#bfbfbf"))
            tv_desc_2.visibility = View.GONE
            tv_progress_2.visibility = View.GONE
            iv_icon_2.setImageResource(R.drawable.task_guide_unknown)
            line_1.isSelected = false
        } else {
            tv_title_2.setTextColor(Color.parseColor("#000000"))
            iv_icon_2.setImageResource(R.drawable.task_guide_download)
            tv_desc_2.visibility = View.VISIBLE
            tv_progress_2.visibility = View.VISIBLE
            tv_title_2.text = "体验助力应用"
            line_1.isSelected = true
        }
        tv_progress_2.text = "($progress2/${TaskGuide.STEPS[1]})"

        val progress3 = TaskGuideShareData.getInt("task_guide_step_progress2")
        var tv_progress_3 = root.findViewById<TextView>(R.id.task_guide_progress_3)
        var iv_icon_3 = root.findViewById<ImageView>(R.id.task_guide_icon_3)
        var tv_title_3 = root.findViewById<TextView>(R.id.task_guide_title_3)
        var tv_desc_3 = root.findViewById<TextView>(R.id.task_guide_desc_3)
        // Same masking for the third row, keyed on step 2 and the second connector line.
        if (curStep < 2) {
            tv_title_3.text = "神秘任务"
            tv_title_3.setTextColor(Color.parseColor("#bfbfbf"))
            tv_desc_3.visibility = View.GONE
            tv_progress_3.visibility = View.GONE
            iv_icon_3.setImageResource(R.drawable.task_guide_unknown)
            line_2.isSelected = false
        } else {
            line_2.isSelected = true
            tv_title_3.text = "邀请助力好友"
            tv_title_3.setTextColor(Color.parseColor("#000000"))
            tv_desc_3.visibility = View.VISIBLE
            tv_progress_3.visibility = View.VISIBLE
            iv_icon_3.setImageResource(R.drawable.task_guide_invite)
        }
        tv_progress_3.text = "($progress3/${TaskGuide.STEPS[2]})"

        // 设置balance
        var tv_balance = root.findViewById<TextView>(R.id.balance)
        // The old balance is displayed first so the text animation can count up from it, while the
        // field is raised to the new total below.
        tv_balance.text = "$balance"

        println("initProgress balance => $balance,$addition")

        // 动态显示增加金币的特效
        if (addition != 0) {
            balance += addition
            // The gold effect starts at the horizontal center, one quarter of the way down the
            // screen.
            var cx: Int = getScreenWidth(context) / 2
            var cy: Int = getScreenHeight(context) / 4
            // The cast requires the dialog to be built with an Activity context whenever addition
            // is nonzero.
            GoldEffectUtils.startAnimation(
                context as Activity,
                R.drawable.task_guide_gold,
                cx,
                cy,
                curGoldIcon,
                object : GoldEffectUtils.GoldEffectCallback {
                    override fun onFinish() {
                        GoldEffectUtils.runTextChangeAnimation(tv_balance, addition)
                        // Clearing addition after the effect keeps a later redraw from repeating
                        // it.
                        addition = 0
                    }
                })
        }
    }

    /**
     * Physical pixel width of the display; the dialog uses 88% of it.
     */
    fun getScreenWidth(context: Context): Int {
        val resources: Resources = context.resources
        val dm: DisplayMetrics = resources.displayMetrics
        return dm.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val resources: Resources = context.resources
        val dm: DisplayMetrics = resources.displayMetrics
        return dm.heightPixels
    }

    /**
     * Formats the gap from dateStart to dateEnd as HH:MM:SS; for example, 3,723,000 ms gives 1 h,
     * 2 min, 3 s, which is "01:02:03".
     */
    fun timeBetween(dateStart: Long, dateEnd: Long): String {
        val nh = 1000 * 60 * 60
        val nm = 1000 * 60
        var diff = dateEnd - dateStart
        // A past deadline gives a negative gap, which is shown as zero instead of negative fields.
        if (diff <= 0) {
            diff = 0
        }
        // 计算差多少时
        val hour = (diff / nh).toInt()
        // 计算差多少分钟
        val min = (diff % nh / nm).toInt()
        // 计算差多少秒
        var sec: Int = (diff % nh % nm / 1000).toInt()
        return String.format("%02d:%02d:%02d", hour, min, sec);
    }
}
