/*
 * Runs a quiz screen that shows questions one at a time, takes a choice or typed answer, counts
 * right and wrong answers, and can end with a reward video that settles the questionnaire on the
 * server. onCreate reads the UserQuestionnaire extra, wires the view model, and asks it to start
 * the questionnaire. EventBus events then drive the flow: loadedQuestions shows the first
 * question, answerEvent records a result and advances, and finish or toast events close the screen
 * or show messages. question_index, choose_index and the two answer flags are shared by
 * startQuestion, chooseAnswer, the confirm handler and showAnswerResult.
 */
package com.syvavel.tnwz.view.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.aleck.microtalk.core.MicroTalk
import com.aleck.microtalk.database.ShareData
import com.syvavel.phone.event.ToastEvent
import com.aleck.microtalk.scheduler.Scheduler
import com.aleck.microtalk.utils.InputMethodUtils
import com.aleck.microtalk.utils.LogUtils
import com.syvavel.phone.utils.ToastUtils
import com.alibaba.fastjson.JSON
import com.syvavel.phone.R
import com.syvavel.phone.config.Config
import com.syvavel.phone.database.DbManager
import com.syvavel.phone.databinding.SjdtActivityBinding
import com.syvavel.phone.event.FinishActivityEvent
import com.syvavel.phone.event.RefreshUserEvent
import com.syvavel.phone.event.ShowXyDialogEvent
import com.syvavel.phone.event.SjdtAnswerEvent
import com.syvavel.phone.event.SjdtLoadQuestionEvent
import com.syvavel.phone.http.RetrofitManager
import com.syvavel.phone.http.service.QuestionnaireService
import com.syvavel.phone.model.FinishUserQuestionnaireDto
import com.syvavel.phone.model.Question
import com.syvavel.phone.model.UserQuestionnaire
import com.syvavel.phone.view.activity.BaseActivity
import com.syvavel.phone.view.dialog.AnswerFinishDialog
import com.syvavel.phone.view.dialog.QuestionRuleDialog
import com.syvavel.phone.view.dialog.QuitDailog
import com.syvavel.phone.view.elastic.ElasticTextView
import com.syvavel.phone.viewmodel.SjdtActivityViewModel
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SjdtActivity : BaseActivity<SjdtActivityBinding>() {
    var isKeyBackPressed = false
    var userQuestionnaire : UserQuestionnaire ? = null
    /**
     * Position in vm.questions of the question on screen; startQuestion, the confirm handler and
     * showAnswerResult all read it.
     */
    var question_index = 0
    /**
     * Index into chooseList of the picked option, or -1 when nothing is picked.
     */
    var choose_index = -1
    /**
     * While true, chooseAnswer ignores taps; startQuestion sets it back to false for each new
     * question.
     */
    var isAnswerPost = false
    var isAnswerChoose = false
    lateinit var vm : SjdtActivityViewModel
    var goldTotal = 0
    var rightTotal = 0
    var wrongTotal = 0
    /**
     * The four option views in on-screen order, so a view's position here equals the index passed
     * to chooseAnswer.
     */
    var chooseList : MutableList<View> = mutableListOf<View>()
    override fun getLayoutResId(): Int {
        return R.layout.sjdt_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The questionnaire must come in the launching intent: initView dereferences it and its
        // questionnaire_id with !!, and later steps read its gold.
        userQuestionnaire = intent.getSerializableExtra("UserQuestionnaire") as UserQuestionnaire?
        binding.lifecycleOwner = this
        val factory = SjdtActivityViewModel.ViewModelFactory(application)
        // Keyed by the activity's simple class name, so the same view model instance is returned
        // for this screen while its ViewModelStore lives.
        val viewModel = ViewModelProvider(this, factory).get(
            this::class.java.simpleName,
            SjdtActivityViewModel::class.java
        )
        binding.vm = viewModel
        // vm must be set before initView, because initView calls vm.startQuestionnaire.
        vm = binding.vm!!
        initView()
        initEvent()
        showQuestRuleDailog()
    }

    fun initView(){
        // The loading view stays up until loadedQuestions switches it to content.
        binding.loadingView.showLoading()
        binding.bigTitle.text = userQuestionnaire?.title
        vm.startQuestionnaire(userQuestionnaire!!.questionnaire_id!!)
        // initView adds to chooseList without clearing it, so restart swaps in a fresh list first;
        // otherwise a second call would leave eight entries and animate each view twice.
        chooseList.add(binding.choose1)
        chooseList.add(binding.choose2)
        chooseList.add(binding.choose3)
        chooseList.add(binding.choose4)
        binding.gold.apply {
            setImageAssetsFolder("lottie/")
            setAnimation("gold.json")
            speed = 0.8f
            scaleX = 1.5f
            scaleY = 1.5f
            loop(true)
            playAnimation()
        }
        refreshGold()
        binding.back.setOnClickListener {
            showQuitDialog()
        }
    }

    /**
     * Reads the balance from the cached user in DbManager; the !! means a cached user must exist
     * whenever this runs.
     */
    fun refreshGold(){
        val user = DbManager.INSTANCE?.cacheUser
        binding.curGold.text = "金币:"+user!!.balance.toString()
    }

    @SuppressLint("SetTextI18n")
    fun startQuestion(){
        isAnswerPost = false
        isAnswerChoose = false
        binding.rightLayout.visibility = View.GONE
        runAlphaIn(binding.title, 1000)
        // For a choice question, options holds the answers joined by ';'. For example "A;B;C"
        // splits into three parts, sets the first three rows and hides choose4. Parts 0 and 1 are
        // read without a size check, so every choice question needs at least two.
        val data = vm.questions.get(question_index)
        LogUtils.d("startQuestion data : "+JSON.toJSONString(data))
        binding.title.text = data.title

        // type 2 is answered by typing text instead of picking an option
        if(data.question_type == 2){
            binding.answerText.visibility = View.VISIBLE
            binding.choose1.visibility = View.GONE
            binding.choose2.visibility = View.GONE
            binding.choose3.visibility = View.GONE
            binding.choose4.visibility = View.GONE
            // Focus moves to the text box after 500 ms instead of at once.
            Scheduler.delay({
                binding.answerText.requestFocus()
            },500)

        }else{
            InputMethodUtils.hideSoftInput(this,binding.answerText)
            binding.answerText.requestFocus()
            val option = data.options
            val options = option.split(";")
            binding.answerText.visibility = View.GONE
            binding.choose1.visibility = View.VISIBLE
            binding.choose2.visibility = View.VISIBLE
            binding.choose3.visibility = View.VISIBLE
            binding.choose4.visibility = View.VISIBLE
            binding.choose1.findViewById<TextView>(R.id.question_content).text = options[0]
            binding.choose2.findViewById<TextView>(R.id.question_content).text = options[1]
            if(options.size < 3){
                binding.choose3.visibility = View.GONE
            }else{
                binding.choose3.findViewById<TextView>(R.id.question_content).text = options[2]
            }
            if(options.size < 4){
                binding.choose4.visibility = View.GONE
            }else{
                binding.choose4.findViewById<TextView>(R.id.question_content).text = options[3]
            }
            // Clears selection state, background and icon so nothing from the previous question
            // carries over.
            binding.choose1.isSelected = false
            binding.choose2.isSelected = false
            binding.choose3.isSelected = false
            binding.choose4.isSelected = false

            binding.choose1.setBackgroundResource(R.drawable.sjdt_item_background)
            binding.choose2.setBackgroundResource(R.drawable.sjdt_item_background)
            binding.choose3.setBackgroundResource(R.drawable.sjdt_item_background)
            binding.choose4.setBackgroundResource(R.drawable.sjdt_item_background)
            binding.choose1.findViewById<ImageView>(R.id.icon).setImageResource(0)
            binding.choose2.findViewById<ImageView>(R.id.icon).setImageResource(0)
            binding.choose3.findViewById<ImageView>(R.id.icon).setImageResource(0)
            binding.choose4.findViewById<ImageView>(R.id.icon).setImageResource(0)

            binding.title.alpha = 0f
            binding.choose1.alpha = 0f
            binding.choose2.alpha = 0f
            binding.choose3.alpha = 0f
            binding.choose4.alpha = 0f

            // Starts the slide-in of each row 100 ms after the one before it: at 0, 100, 200 and
            // 300 ms. Rows hidden above are animated too.
            chooseList.forEachIndexed{ index, view ->
                Scheduler.delay({
                    runTranslationFromLeft(chooseList.get(index))
                }, (index * 100).toLong())
            }
        }
    }

    fun initEvent() {
        binding.choose1.setOnClickListener {
            LogUtils.d("binding.choose1 onclick " + binding.choose1.isSelected)
            chooseAnswer(0)
        }
        binding.choose2.setOnClickListener {
            chooseAnswer(1)
        }
        binding.choose3.setOnClickListener {
            chooseAnswer(2)
        }
        binding.choose4.setOnClickListener {
            chooseAnswer(3)
        }
        // A typed answer needs non-empty text. A choice answer needs isAnswerChoose set and
        // choose_index at least 0. Only when its check passes does the handler move on through
        // showAnswerResult.
        binding.confirm.setOnClickListener {
            val data = vm.questions.get(question_index)
            LogUtils.d("startQuestion post data : " + JSON.toJSONString(data))
            if(data.question_type == 2){
                if(binding.answerText.length() <= 0){
                    ToastUtils.showToast(this,"还未作答")
                    return@setOnClickListener
                }
                showAnswerResult()
            }
            LogUtils.d( "startConfirm === isAnswerChoose : " + isAnswerChoose +",choose_index : "+choose_index+", isAnswerPost : "+isAnswerPost)
            if(isAnswerChoose){
                if(choose_index < 0){
                    ToastUtils.showToast(this,"还未做出选择")
                    return@setOnClickListener
                }
                showAnswerResult()
            }
        }
    }

    override fun onBackPressed() {
        showQuitDialog()
    }

    fun showQuitDialog(){
        QuitDailog().show(this){
            finish()
        }
    }

    /**
     * Passing -1 matches no view, so every row is deselected and isAnswerChoose is left as it was;
     * showAnswerResult uses this to clear the rows between questions.
     */
    fun chooseAnswer(index: Int){
        if(isAnswerPost)return
        choose_index = index
        chooseList.forEachIndexed{ inde, view ->
            view.isSelected = false
            if(index == inde){
                view.isSelected = true
            }
        }
        if(index >= 0){
            isAnswerChoose = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    /**
     * Sets alpha to 0 first, so the fade always starts from fully transparent.
     */
    fun runAlphaIn(v: View, duration: Int) {
        v.alpha = 0f
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.addUpdateListener {
            v.alpha = it.animatedValue as Float
        }
        valueAnimator.start()
    }

    fun runTranslationFromLeft(v: View) {
        // The row starts 80% of its width to the left. For example width 500 gives startX -400. If
        // the view has not been laid out, width is 0 and startX is 0.
        val startX = (v.width * -0.8f).toInt()
        val valueAnimator = ValueAnimator.ofFloat(startX.toFloat(), 0f)
        valueAnimator.interpolator = OvershootInterpolator(1.5f)
        valueAnimator.duration = 800
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            v.translationX = value
            // fade in while sliding from startX towards 0
            v.alpha = if (startX == 0) 1f else (1f - value / startX).coerceIn(0f, 1f)
        }
        valueAnimator.start()
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    fun showQuestRuleDailog() {
        QuestionRuleDialog(this).show {
        }
    }

    var mTecentRewardAD: RewardVideoAD? = null
    @SuppressLint("NewApi")
    fun showFinishTecentVedio(){
        LogUtils.d("showTecentVedio start")
        MicroTalk.showProgress(this)
        mTecentRewardAD = RewardVideoAD(this, Config.TECENT.RED_PACKAGE, object : RewardVideoADListener{
            override fun onADLoad() {
                MicroTalk.closeProgress()
            }

            override fun onVideoCached() {
                mTecentRewardAD!!.showAD()
            }

            override fun onADShow() {
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                finishQuestionaire(userQuestionnaire!!.gold)
            }

            override fun onADExpose() {
            }

            override fun onADClick() {
            }

            override fun onVideoComplete() {
            }

            override fun onADClose() {
            }

            override fun onError(error: AdError?) {
                MicroTalk.closeProgress()
                finishQuestionaire(userQuestionnaire!!.gold)
            }

        })
        mTecentRewardAD?.loadAD()
    }

    fun finishQuestionaire(add: Int){
        // Sends no request when the amount is 0 or less, or when no user id is stored. For example
        // a questionnaire with gold 0 never reaches the service.
        if(add<= 0)return
        if(DbManager.INSTANCE!!.dbUserId() == null)return
        val questService = RetrofitManager.getInstance().create(QuestionnaireService::class.java)
        val finishUserQuestionnaireDto = FinishUserQuestionnaireDto()
        finishUserQuestionnaireDto.user_id = DbManager.INSTANCE!!.dbUserId()
        finishUserQuestionnaireDto.questionnaire_id = userQuestionnaire!!.questionnaire_id
        // The call runs on the io scheduler, and its result is handled on the main thread by
        // FinishQuestionaireConsumer, which gets this activity. Errors are only printed.
        questService.finishQuestionnaire(finishUserQuestionnaireDto)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FinishQuestionaireConsumer(this), {
                it.printStackTrace()
            })
    }

    /**
     * On the last question (index >= size - 1, e.g. index 4 of 5), shows the finish dialog with
     * the questionnaire's gold and the right and wrong counts. Its first action plays the reward
     * video and its second closes the screen, and the confirm button is hidden. Otherwise it moves
     * to the next question and resets the answer state.
     */
    fun showAnswerResult(){
        findViewById<ElasticTextView>(R.id.confirm).setText("下一题")
        if(question_index >= vm.questions.size - 1){
            AnswerFinishDialog(this).show(userQuestionnaire!!.gold,rightTotal,wrongTotal,{
                showFinishTecentVedio()
            },{
                finish()
            })
            findViewById<ElasticTextView>(R.id.confirm).visibility = View.GONE
        }else{
            question_index ++
            isAnswerPost = true
            binding.answerText.text.clear()
            isAnswerChoose = false
            // Clears the row selection from the question just answered; startQuestion then resets
            // the row visuals.
            chooseAnswer(-1)
            refreshGold()
            // The label shows the new question_index over the total, so it counts answered
            // questions. For example after the first of five it reads 1 / 5.
            binding.confirm.text = "提交 ("+question_index+" / "+vm.questions.size+')'
            startQuestion()
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun finishActivityEvent(event: FinishActivityEvent) {
        ToastUtils.showToast(this,event.msg)
        Scheduler.delay({
            finish()
        },500)
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun answerEvent(event: SjdtAnswerEvent) {
        LogUtils.d("answerEvent = " + event.status)
        // When status is ENERGY_EMPTY, only a toast is shown and the current question stays on
        // screen. Any other status counts the answer and advances.
        if(event.status == Config.RESP.ENERGY_EMPTY){
            ToastUtils.showToast(this,"体力不足，无法继续答题")
        }else{
            LogUtils.d("answerEvent2 = " + event.result)
            // A result of 1 counts as right and adds the event's reward to goldTotal; any other
            // value counts as wrong.
            if(event.result == 1){
                rightTotal++
                goldTotal += event.reward
                ToastUtils.showToast(this,"回答正确,奖励"+event.reward+"金币")
            }else{
                wrongTotal++
            }
            showAnswerResult()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun loadedQuestions(event: SjdtLoadQuestionEvent) {
        binding.loadingView.showContent(true)
        binding.confirm.text = "提交 ("+question_index+" / "+vm.questions.size+')'
        startQuestion()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun showToast(event: ToastEvent) {
        ToastUtils.showToast(this,event.msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(RefreshUserEvent())
        // Posts ShowXyDialogEvent only while the stored FIRST_SHOW_XY value is 0, then stores 1.
        // It is therefore posted once per stored flag, not on every close.
        val cache_show_xy = ShareData.getInt(Config.SHAREDATA.FIRST_SHOW_XY,0)
        if(cache_show_xy == 0){
            EventBus.getDefault().post(ShowXyDialogEvent())
            ShareData.putInt(Config.SHAREDATA.FIRST_SHOW_XY,1)
        }
    }

    /**
     * Returns every counter, flag and index to its starting value and empties the question list.
     * It then reruns initView, which shows loading and asks the view model to start the
     * questionnaire again.
     */
    fun restart(){
        vm.questions = ArrayList<Question>()
        question_index = 0
        choose_index = -1
        chooseList = ArrayList<View>()
        isAnswerPost = false
        isAnswerChoose = false
        goldTotal = 0
        rightTotal = 0
        wrongTotal = 0
        findViewById<ElasticTextView>(R.id.confirm).setText("提交")
        findViewById<ElasticTextView>(R.id.confirm).visibility = View.VISIBLE
        initView()
    }
}
