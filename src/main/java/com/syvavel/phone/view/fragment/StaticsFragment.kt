/*
 * Shows a week of the user's activity as two charts: daily answer counts as a line chart and daily
 * answer rates as a percentage bar chart, each with summary texts, an emoji and a one-line
 * verdict. onViewReady registers for EventBus and binds the StaticsViewModel; onInit then builds
 * zero-filled data sets (initChartData), styles both charts (initChart), fills them from the view
 * model (updateChartData) and asks the view model to fetch statistics. updateChartData rebuilds
 * lineYValues and barYValues, and updateTips reads them to compute the summaries. A
 * StaticsFirstLoadEvent redraws from real data and switches the loading view, and a LoginEvent
 * retries an onInit that was deferred before registration.
 */
package com.syvavel.phone.view.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.aleck.microtalk.config.Config
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.LogUtils
import com.aleck.microtalk.utils.SystemUtils
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.syvavel.phone.R
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.StaticsFragmentBinding
import com.syvavel.phone.event.LoginEvent
import com.syvavel.phone.event.StaticsFirstLoadEvent
import com.syvavel.phone.model.Analyse
import com.syvavel.phone.model.User
import com.syvavel.phone.utils.DateUtil
import com.syvavel.phone.utils.MathUtils
import com.syvavel.phone.view.chart.XBarAxisValueFormatter
import com.syvavel.phone.view.chart.XLineAxisValueFormatter
import com.syvavel.phone.view.chart.YBarAxisValueFormatter
import com.syvavel.phone.viewmodel.StaticsViewModel

import java.util.ArrayList
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaticsFragment : BaseFragment<StaticsFragmentBinding>() {

    /**
     * Assigned in onViewReady; onInit and addTestData read it, so onViewReady must run first or
     * this lateinit access throws.
     */
    lateinit var vm: StaticsViewModel
    var barData: BarData? = null
    var lineData: LineData? = null
    /**
     * Seven entries after updateChartData: x = 0 is six days ago and x = 6 is today; updateTips
     * sums them and compares slices of them.
     */
    var lineYValues: ArrayList<Entry> = ArrayList()
    /**
     * Same seven-day layout as lineYValues, holding daily answer rates in percent.
     */
    var barYValues: ArrayList<BarEntry> = ArrayList()
    /**
     * updateChartData appends seven ints per call and nothing in this class clears it, so it keeps
     * growing across calls.
     */
    var barYValueBak: ArrayList<Int> = ArrayList()
    var lineDataSet: LineDataSet? = null
    var barDataSet: BarDataSet? = null
    var mLineXAxisFormatter: XLineAxisValueFormatter? = null
    var mBarXAxisFormatter: XBarAxisValueFormatter? = null

    var mUser: User? = null

    /**
     * Set when onInit returns early because DbManager reports no registration; userLogin checks it
     * to rerun onInit.
     */
    var needRefresh = false

    override fun getLayoutRes() = R.layout.statics_fragment

    override fun onInit() {
        // Without a registered user the charts are not set up at all; the setup is retried from
        // userLogin.
        if (!DbManager.INSTANCE!!.hasRegister()) {
            needRefresh = true
            return
        }
        // The order matters: initChartData installs the data set at index 0 that updateChartData
        // overwrites, and updateChartData calls updateTips, which needs seven entries in each
        // list.
        addTestData()
        initChartData()
        initChart()
        updateChartData(true)
        vm.fetchStatics()
        val screenHeight = SystemUtils.getScreenHeight(requireActivity())
        // Compares the bar chart's on-screen top edge with the screen height on every scroll until
        // the first time it is in range.
        binding!!.scrollView.setOnScrollChangeListener { view, x, y, oldX, oldY ->
            var rect = Rect()
            if (isFirstBarShow) {
                binding!!.barChat.getGlobalVisibleRect(rect)
                // Play the bar animation once, when the bar chart first scrolls into view
                if (rect.top <= screenHeight) {
                    LogUtils.d("startPlay animate")
                    // Cleared before animating, so later scrolls, and listeners set by a later
                    // onInit, skip this check.
                    isFirstBarShow = false
                    binding!!.barChat.animateY(1000)
                }
            }
        }
    }


    var isFirstBarShow = true


    /**
     * Registration here is paired with unregister in onDestroy.
     */
    override fun onViewReady() {
        EventBus.getDefault().register(this)
        binding!!.lifecycleOwner = this
        // The view model is keyed by the class's simple name within this fragment's
        // ViewModelStore, so recreating the fragment for the same store returns the same instance.
        binding!!.vm = ViewModelProvider(
            this,
            StaticsViewModel.ViewModelFactory(requireActivity().application)
        ).get(
            javaClass.simpleName, StaticsViewModel::class.java
        )
        vm = binding!!.vm!!
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * dayBetween caps the number of days used for the average; isTest forces 7. Requires
     * lineYValues and barYValues to hold at least seven entries, or get(index) throws.
     */
    fun updateTips(isTest: Boolean, dayBetween: Int) {
        val to = Date()
        val from = DateUtil.str2Date(DbManager.INSTANCE?.cacheUser?.create_time)
        // Days since the account's create_time, counting today, limited to 1..dayBetween. Example:
        // created 3 days ago gives 3 + 1 = 4, min(7, 4) = 4, so a total of 80 averages to 20.
        var diffDay = Math.max(1, Math.min(dayBetween, ((to.time - from.time) / (1000 * 60 * 60 * 24) + 1).toInt()))
        if (isTest) {
            diffDay = 7
        }
        var total = 0
        lineYValues.forEachIndexed { index, entry ->
            total += entry.y.toInt()
        }
        // Integer division truncates: 85 over 4 days gives 21.
        val average = total / diffDay
        binding!!.lineBarTopText.text = "过去7天总填写：${total}"
        binding!!.lineBarTopText2.text = "平均填写：${average}"

        // Indices 4..6 are the three most recent days (today and the two before); indices 1..3 are
        // the three days before that. Index 0 is left out of both.
        var beforeThreeDaySum = 0.0f
        for (index in 4 until 7) {
            val entry = lineYValues.get(index)
            beforeThreeDaySum += entry.y
        }
        var afterThreeDaySum = 0.0f
        for (index in 1 until 4) {
            val entry = lineYValues.get(index)
            afterThreeDaySum += entry.y
        }
        // With the recent sum R and the earlier sum E: both zero gives +0%, E zero gives +100%, R
        // zero gives -100%. Otherwise a drop is (E - R) / E and a rise is (R - E) / R. Example: E
        // = 10, R = 20 gives +50.00%; E = 20, R = 10 gives -50.00%.
        if (MathUtils.isFloatZero(beforeThreeDaySum) && MathUtils.isFloatZero(afterThreeDaySum)) {
            binding!!.lineBarTopText3.text = "近3天填写：+0%"
        } else if (MathUtils.isFloatZero(afterThreeDaySum)) {
            binding!!.lineBarTopText3.text = "近3天填写：+100%"
        } else if (MathUtils.isFloatZero(beforeThreeDaySum)) {
            binding!!.lineBarTopText3.text = "近3天填写：-100%"
        } else  if(beforeThreeDaySum < afterThreeDaySum) {
            binding!!.lineBarTopText3.text ="近3天填写：-"+ String.format("%.2f", ((afterThreeDaySum - beforeThreeDaySum) / afterThreeDaySum) * 100) + "%"
        } else {
            binding!!.lineBarTopText3.text ="近3天填写：+"+ String.format("%.2f", ((beforeThreeDaySum - afterThreeDaySum) / beforeThreeDaySum) * 100) + "%"
        }
        // Average answers per day choose the verdict: below 10, from 10 to 49, and 50 or more.
        if (average < 10) {
            val msg = SpannableStringBuilder("扶我起来，我还能刷！")
            msg.setSpan(StyleSpan(BOLD), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_bad)
            binding!!.linePingjia.text = msg
        } else if (average < 50) {
            val msg = SpannableStringBuilder("状态不错，继续保持")
            msg.setSpan(StyleSpan(BOLD), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.linePingjia.text = msg
        } else {
            val msg = SpannableStringBuilder("元气满满的学霸")
            msg.setSpan(StyleSpan(BOLD), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_normal)
            binding!!.linePingjia.text = msg
        }


        Date()
        // minData starts at 100, the top of the percent range, so any non-zero rate lowers it.
        var avDataInWeek = 0
        var maxData = 0
        var minData = 100
        var weekCount = 0
        // maxData covers every day, but the average and minimum only count days with a non-zero
        // rate. Example: 40, 0, 60 averages (40 + 60) / 2 = 50, with a minimum of 40.
        barYValues.forEachIndexed { index, entry ->
            // ignore the empty data
            maxData = Math.max(maxData, entry.y.toInt())
            if (!MathUtils.isFloatZero(entry.y)) {
                LogUtils.d("barEntry  => ${entry.x}, y = ${entry.y}")
                avDataInWeek += entry.y.toInt()
                weekCount++
                minData = Math.min(minData, entry.y.toInt())
            }
        }
        // Guards the division when every rate is zero; the average then stays 0.
        if (weekCount > 0) {
            avDataInWeek /= weekCount
        }
        binding!!.zhuBarTopText.text = "${avDataInWeek}%"
        binding!!.zhuBarTopText2.text = "${maxData}%"
        beforeThreeDaySum = 0.0f
        // The same recent and earlier three-day split as the line chart, over answer rates.
        for (index in 4 until 7) {
            val entry = barYValues.get(index)
            beforeThreeDaySum += entry.y
            LogUtils.d("barChat 后三天 => ${entry.y}")
        }
        afterThreeDaySum = 0.0f
        for (index in 1 until 4) {
            val entry = barYValues.get(index)
            afterThreeDaySum += entry.y
            LogUtils.d("barChat 前三天 => ${entry.y}")
        }
        LogUtils.d("barChat => $beforeThreeDaySum,$afterThreeDaySum")
        // Both slices zero also forces the minimum to 0, which overrides the untouched starting
        // value of 100 when no non-zero day was counted in them.
        if (MathUtils.isFloatZero(beforeThreeDaySum) && MathUtils.isFloatZero(afterThreeDaySum)) {
            binding!!.zhuBarTopText3.text = "近3天：+0%"
            minData = 0
        }else if (MathUtils.isFloatZero(afterThreeDaySum)) {
            binding!!.zhuBarTopText3.text = "近3天：+100%"
        } else if (beforeThreeDaySum < afterThreeDaySum) {
            binding!!.zhuBarTopText3.text = "近3天：" + "-" + String.format("%.2f", ((afterThreeDaySum - beforeThreeDaySum) / afterThreeDaySum) * 100) + "%"
        } else {
            binding!!.zhuBarTopText3.text = "近3天：" + "+" + String.format("%.2f", ((beforeThreeDaySum - afterThreeDaySum) / beforeThreeDaySum) * 100) + "%"
        }
        binding!!.zhuBarTopText4.text = "最低：${minData}%"
        // Average rate thresholds for the verdict: below 20, from 20 to 59, and 60 or more.
        if (avDataInWeek < 20) {
            val msg = SpannableStringBuilder("我不是不会，我只是粗心大意~")
            msg.setSpan(StyleSpan(BOLD), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_bad)
            binding!!.barPingjia.text = msg
        } else if (avDataInWeek < 60) {
            val msg = SpannableStringBuilder("我真的只是随便答一答~")
            msg.setSpan(StyleSpan(BOLD), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.barPingjia.text = msg
        } else {
            val msg = SpannableStringBuilder("没错，我就是那么聪明~")
            msg.setSpan(StyleSpan(BOLD), 0, msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_good)
            binding!!.barPingjia.text = msg
        }
    }

    /**
     * Fills the view model with random sample data. Each loop runs eight times (0..7), stepping
     * one day back from now, so today and the seven days before it each get one entry.
     */
    fun addTestData() {
        val date = Date()
        for (i in 0..7) {
            val analyse = Analyse()
            analyse.create_time = DateUtil.formatDatetime(date)
            // Truncation gives a count from 30 to 129.
            analyse.totalAnswerInDay = (30 + 100 * Math.random()).toInt()
            date.time = date.time - (1000 * 60 * 60 * 24)
            vm.myAnswers.add(analyse)
        }

        val date2 = Date()
        for (i in 0..7) {
            val analyse = Analyse()
            analyse.create_time = DateUtil.formatDatetime(date2)
            // Truncation gives a rate from 20 to 59 percent.
            analyse.answerRate = (20 + 40 * Math.random()).toInt()
            date2.time = date2.time - (1000 * 60 * 60 * 24)
            vm.myRightRate.add(analyse)
        }

        // Runs twice, so myCategories receives the same three categories twice (six entries),
        // while categoryTotal is set to 3.
        for (i in 0..1) {
            val analyse1 = Analyse()
            analyse1.category = 1
            analyse1.category_name = "体育"
            analyse1.percent = 23
            vm.myCategories.add(analyse1)

            val analyse2 = Analyse()
            analyse2.category = 2
            analyse2.percent = 17
            analyse2.category_name = "文学"
            vm.myCategories.add(analyse2)

            val analyse3 = Analyse()
            analyse3.category = 3
            analyse3.percent = 60
            analyse3.category_name = "历史"
            vm.myCategories.add(analyse3)
            vm.categoryTotal = 3
        }
    }

    /**
     * isTest is passed on to updateTips, where it fixes the averaging period at 7 days.
     */
    fun updateChartData(isTest: Boolean) {
        LogUtils.d("updateLineData ===> ")
        var datas = FloatArray(7)
        val date = Date()
        val colors = ArrayList<Int>()
        val to = Date()
        // i counts days back from now, stored at 6 - i, so six days ago lands at index 0 and today
        // at index 6. Days with no matching record stay 0.
        for (i in 6 downTo 0) {
            datas[6 - i] = 0.0f
            date.time = to.time - (i * (1000 * 60 * 60 * 24))
            // Every record is compared, so if several fall on the same day, the last one in the
            // list wins.
            vm.myAnswers.forEach {
                if (DateUtil.sameDay(DateUtil.str2Date(it.create_time, ""), date)) {
                    datas[6 - i] = it.totalAnswerInDay.toFloat()
                }
            }
            colors.add(resources.getColor(R.color.line_color))
        }
        // A new list is assigned instead of clearing the old one, because the old one may still be
        // the values of the chart's data set.
        lineYValues = ArrayList()
        var maxData = 0.0f
        for (i in 0..6) {
            lineYValues.add(Entry(i.toFloat(), datas[i]))
            maxData = Math.max(maxData, datas[i])
        }
        // 20% headroom above the highest point, for example a max of 100 gives a range of 120. An
        // all-zero week uses 200 so the empty chart still has a scale.
        if (MathUtils.isFloatZero(maxData)) {
            maxData = 200.0f
        } else {
            maxData *= 1.2f
        }
        // Works only after initChartData has attached a LineData whose first data set is a
        // LineDataSet; otherwise chart data is null.
        val set1 = (binding!!.lineChat.data.getDataSetByIndex(0) as LineDataSet)
        set1.values = lineYValues
        binding!!.lineChat.setVisibleYRange(0f, maxData, YAxis.AxisDependency.LEFT)
        binding!!.lineChat.notifyDataSetChanged()
        // Replays the rise animation each time the data is refreshed.
        binding?.lineChat?.animateY(1000)

        var barDatas = FloatArray(7)
        val date2 = Date()
        val to2 = Date()
        // Same day mapping as the line chart, taking answerRate instead of the answer count.
        for (i in 6 downTo 0) {
            barDatas[6 - i] = 0.0f
            date2.time = to2.time - (i * (1000 * 60 * 60 * 24))
            vm.myRightRate.forEach {
                if (DateUtil.sameDay(DateUtil.str2Date(it.create_time, ""), date2)) {
                    barDatas[6 - i] = it.answerRate.toFloat()
                }
            }
            LogUtils.d("柱状图 => ${6 - i} = ${barDatas[5]}")
        }
        barYValues = ArrayList()
        var maxBarData = 0.0f
        for (i in 0..6) {
            barYValues.add(BarEntry(i.toFloat(), barDatas[i]))
            barYValueBak.add(barDatas[i].toInt())
            maxBarData = Math.max(maxBarData, barDatas[i])
        }
        for (i in 0..6) {
            LogUtils.d("updateBarData data === ${barYValueBak.get(i)}")
        }
        // Same headroom rule as the line chart, so a top rate of 50% gives a visible range up to
        // 60.
        if (MathUtils.isFloatZero(maxBarData)) {
            maxBarData = 200.0f
        } else {
            maxBarData *= 1.2f
        }
        val barSet = (binding!!.barChat.data.getDataSetByIndex(0) as BarDataSet)
        barSet.values = barYValues
        binding!!.barChat.setVisibleYRange(0f, maxBarData, YAxis.AxisDependency.LEFT)
        binding!!.barChat.notifyDataSetChanged()
        binding?.barChat?.animateY(1000)
        // Runs after both lists hold seven fresh entries, because updateTips reads indices up to 6
        // in each.
        updateTips(isTest, 7)
    }

    /**
     * Maps a category id to a fixed color. Ids not listed, including 2, fall through to the
     * default, which is the same color as 15.
     */
    fun getColorByCategory(category_id: Int): Int {
        when (category_id) {
            0 -> return Color.parseColor("#00FF7F")
            1 -> return Color.parseColor("#9370DB")
            3 -> return Color.parseColor("#6A5ACD")
            4 -> return Color.parseColor("#1E90FF")
            5 -> return Color.parseColor("#87CEEB")
            6 -> return Color.parseColor("#FA8072")
            7 -> return Color.parseColor("#2F4F4F")
            8 -> return Color.parseColor("#556B2F")
            9 -> return Color.parseColor("#BDB76B")
            10 -> return Color.parseColor("#FFF8DC")
            11 -> return Color.parseColor("#FF4500")
            12 -> return Color.parseColor("#FA8072")
            13 -> return Color.parseColor("#696969")
            14 -> return Color.parseColor("#00FF7F")
            15 -> return Color.parseColor("#CD853F")
            else -> return Color.parseColor("#CD853F")
        }
    }

    /**
     * Installs seven zero-valued entries in each chart and styles both data sets, so
     * updateChartData can later swap in real values through getDataSetByIndex(0).
     */
    private fun initChartData() {
        var datas = FloatArray(7)
        val date = Date()
        val colors = ArrayList<Int>()
        val to = Date()
        for (i in 6 downTo 0) {
            datas[6 - i] = 0.0f
            date.time = to.time - (i * (1000 * 60 * 60 * 24))
            datas[6 - i] = 0.0f
            colors.add(resources.getColor(R.color.line_color))
        }
        // Cleared in place, so the list passed to the new LineDataSet below is the same object
        // that lineYValues refers to at this point.
        lineYValues.clear()
        for (i in 0..6) {
            lineYValues.add(Entry(i.toFloat(), datas[i]))
            LogUtils.d("data === " + datas[i])
        }

        lineDataSet = LineDataSet(lineYValues, "")
        lineDataSet!!.lineWidth = 2f
        lineDataSet!!.setDrawFilled(true)
        lineDataSet!!.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet!!.fillDrawable = resources.getDrawable(R.drawable.line_gradient_bg_shape)
        lineDataSet!!.color = requireActivity().resources.getColor(R.color.line_color)

        lineDataSet!!.form = Legend.LegendForm.NONE
        lineDataSet!!.setValueTextColors(colors)

        // Hide zero values on the line chart
        lineDataSet!!.valueFormatter = object : ValueFormatter() {
            // Truncates to an int and returns an empty string for 0, so days without answers get
            // no label; 42.9 shows as 42.
            override fun getFormattedValue(value: Float): String {
                val value = value.toInt()
                if (value == 0) {
                    return ""
                }
                return "" + value
            }
        }

        lineDataSet!!.setCircleColor(resources.getColor(R.color.line_color))

        // Created only once: on a later call the existing LineData keeps its first data set, and
        // that set is the one updateChartData updates.
        if (lineData == null) {
            lineData = LineData(lineDataSet)
        }
        lineData?.setValueTextSize(8f)
        // Assigning data before notifyDataChanged and invalidate makes the chart recompute its
        // ranges and redraw with the new set.
        binding?.lineChat?.data = (lineData)
        lineData?.notifyDataChanged()
        binding?.lineChat?.invalidate()

//-----------------------------------------柱状图---------------------------------------

        var barDatas = FloatArray(7)
        val date2 = Date()
        val colors2 = ArrayList<Int>()
        val to2 = Date()
        for (i in 6 downTo 0) {
            barDatas[6 - i] = 0.0f
            date2.time = to2.time - (i * (1000 * 60 * 60 * 24))
            barDatas[6 - i] = 0.0f
            colors2.add(resources.getColor(R.color.bar_color))
        }
        barYValues.clear()
        for (i in 0..6) {
            barYValues.add(BarEntry(i.toFloat(), barDatas[i]))

            LogUtils.d("bar data === " + barDatas[i])
        }

        barDataSet = BarDataSet(barYValues, "")
        barDataSet!!.color = requireActivity().resources.getColor(R.color.bar_color)
        barDataSet!!.form = Legend.LegendForm.NONE
        barDataSet!!.setValueTextColors(colors2)

        // Hide zero values on the bar chart, show the rest as percentages
        barDataSet!!.valueFormatter = object : ValueFormatter() {
            // Like the line formatter but with a percent sign: 42.9 shows as 42%, and 0 shows
            // nothing.
            override fun getFormattedValue(value: Float): String {
                val value = value.toInt()
                if (value == 0) {
                    return ""
                }
                return "" + value + "%"
            }
        }
        // Same create-once rule as lineData; the non-null assertion below relies on this
        // assignment.
        if (barData == null) {
            barData = BarData(barDataSet)
        }
        barData?.setValueTextSize(8f)
        binding?.barChat?.data = (barData!!)
        barData?.notifyDataChanged()
        binding?.barChat?.invalidate()
    }


    /**
     * Only styles axes and labels and attaches x-axis formatters; it does not touch data, so it
     * can run before or after initChartData.
     */
    fun initChart() {
        mLineXAxisFormatter = XLineAxisValueFormatter(requireActivity(), Date(), 7)
        val lineDesc = Description()
        lineDesc.text = ""
        binding?.apply {
            lineChat.description = lineDesc
            lineChat.setEnabled(false)
            lineChat.setTouchEnabled(true)
            lineDesc.xOffset = 50f
            lineDesc.yOffset = 10f
            lineDesc.text = ""
            lineChat.description = null

            lineChat.setScaleEnabled(false);       // 是否可以缩放 x和y轴, 默认是true
            val xAxis = lineChat.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM // 设置x轴的显示位置

            xAxis.setDrawGridLines(false) // 是否绘制x轴上的表格线
            xAxis.setTextSize(10f) //设置字体大小
            xAxis.axisLineColor = resources.getColor(R.color.white) //设置轴线的颜色
            xAxis.setTextColor(resources.getColor(R.color.black))
            var yAxisLeft = lineChat.axisLeft
            var yAxisRight = lineChat.axisRight
            yAxisRight.isEnabled = false //右侧y轴不显示
            yAxisLeft = lineChat.axisLeft
            yAxisLeft.setDrawAxisLine(false) // 不绘制坐标轴
            yAxisLeft.gridColor = resources.getColor(R.color.we_black)
            yAxisLeft.setDrawGridLines(true) // 是否绘制y轴坐标轴上刻度对应的横向表格线

            yAxisLeft.enableGridDashedLine(10f, 10f, 0f) // 这里是y轴表格的虚线
            // Up to six y labels, not forced, so the axis may choose fewer even steps.
            yAxisLeft.setLabelCount(6, false) // 绘制刻度线的个数
            // y坐标文字颜色
            yAxisLeft.setTextColor(resources.getColor(R.color.black))

            // Pins the baseline at 0 so the visible range set in updateChartData starts at zero.
            yAxisLeft.axisMinimum = 0f //设置底部起始位置从0开始算起
            xAxis.axisLineWidth = 1f // 设置x轴线的宽度

            // Forces exactly seven x labels, one per day entry.
            xAxis.setLabelCount(7, true) // 绘制坐标线的个数
            val yAxisRightY = lineChat.axisRight
            yAxisRightY.setDrawLabels(false) // 右侧y轴不显示刻度值

            // 将x值 转换成自己想要的format
            mLineXAxisFormatter = XLineAxisValueFormatter(requireActivity(), Date(), 7)
            // The formatter from the earlier assignment is replaced here, and only this one
            // reaches the axis.
            lineChat.xAxis.valueFormatter = mLineXAxisFormatter
            lineChat.invalidate() // 刷新

            //---------------------------------柱状图----------------------------------

            val barDesc = Description()
            barDesc.text = ""
            barChat.description = barDesc
            barChat.setEnabled(false)
            // The bar chart ignores touch, unlike the line chart.
            barChat.setTouchEnabled(false)
            barDesc.xOffset = 50f
            barDesc.yOffset = 10f
            barDesc.text = ""
            barChat.description = null

            val xBarAxis = barChat.xAxis
            xBarAxis.position = XAxis.XAxisPosition.BOTTOM // 设置x轴的显示位置

            xBarAxis.setDrawGridLines(false) // 是否绘制x轴上的表格线
            xBarAxis.setTextSize(10f) //设置字体大小
            xBarAxis.axisLineColor = resources.getColor(R.color.white) //设置轴线的颜色
            xBarAxis.setTextColor(resources.getColor(R.color.black))
            val yBarAxisRight = barChat.axisRight
            yBarAxisRight.isEnabled = false //右侧y轴不显示

            val yBarAxisLeft = barChat.axisLeft
            // Applied to the left axis labels; YBarAxisValueFormatter's output is defined
            // elsewhere.
            yBarAxisLeft.setValueFormatter(YBarAxisValueFormatter())
            yBarAxisLeft.setDrawAxisLine(false) // 不绘制坐标轴
            yBarAxisLeft.gridColor = resources.getColor(R.color.we_black)
            yBarAxisLeft.setDrawGridLines(true) // 是否绘制y轴坐标轴上刻度对应的横向表格线

            yBarAxisLeft.enableGridDashedLine(10f, 10f, 0f) // 这里是y轴表格的虚线
            yBarAxisLeft.setLabelCount(6, false) // 绘制刻度线的个数
            // y坐标文字颜色
            yBarAxisLeft.setTextColor(resources.getColor(R.color.black))

            yBarAxisLeft.axisMinimum = 0f //设置底部起始位置从0开始算起
            xBarAxis.axisLineWidth = 1f // 设置x轴线的宽度

            xBarAxis.setLabelCount(7, true) // 绘制坐标线的个数

            // 将x值 转换成自己想要的format
            mBarXAxisFormatter = XBarAxisValueFormatter(requireActivity(), Date(), 7)
            // Built from the current time with a count of 7, matching the seven bar entries.
            barChat.xAxis.valueFormatter = mBarXAxisFormatter
            barChat.invalidate() // 刷新
        }
    }

    /**
     * With POSTING delivery the handler runs on the thread that posted the event, and it touches
     * views, so the event has to come from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun firstLoaded(event: StaticsFirstLoadEvent) {
        // A test event keeps the sample charts and shows the test-data marker; otherwise the
        // charts are redrawn from the view model with the real averaging period.
        if (event.isTest) {
            binding!!.testData.visibility = View.VISIBLE
        } else {
            binding!!.testData.visibility = View.GONE
            updateChartData(false)
        }
        // Copied before scheduling so the delayed block does not need the event.
        val status = event.status
        // binding?.apply skips the update if the binding is gone when the delayed block runs.
        Scheduler.delay({
            binding?.apply {
                // OK shows the content, NO_MORE shows the empty state, and any other status shows
                // the error state.
                if (status == Config.RESP.OK) {
                    loaddingView.showContent(true)
                } else if (status == Config.RESP.NO_MORE) {
                    loaddingView.showEmpty(true)
                } else {
                    loaddingView.showError(true)
                }
            }
        }, 100)
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun userLogin(event: LoginEvent) {
        // Refreshes the cached user on every login, whether or not setup was deferred.
        mUser = DbManager.INSTANCE?.userInfo()
        // needRefresh is cleared before onInit, which sets it again if the setup is still
        // deferred, so a later login retries it.
        if (needRefresh) {
            needRefresh = false
            onInit()
        }
    }
}
