/*
 * Shows a full-screen earthquake warning card built from JSON in the launching Intent, then starts
 * or ends the alert's stage and sound through WarningViewModel. onCreate prepares the window,
 * status bar manager, ViewModel, screen flags and binding, then calls showEarthquakeInfo.
 * onNewIntent swaps the Intent and calls showEarthquakeInfo again, so one instance displays
 * successive updates. showEarthquakeInfo parses and filters the data, fills the views, lays them
 * out through adaptUI and binds the ViewModel observers once. It then sets up the shared
 * SoundPlayManager with audio focus, volumes and the do-not-disturb policy before playing.
 * onResume and onPause disable and restore the status bar while the card is in front.
 */
package com.samsung.android.earthquakewarning.ui

import app.earthquake.ui.AlertClickListener
import app.earthquake.ui.AlertHandler
import app.earthquake.ui.AlertObserver
import android.app.Application
import android.app.NotificationManager
import android.app.SemStatusBarManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.os.Bundle
import android.os.UserHandle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import app.base.BaseActivity
import com.google.gson.Gson
import com.samsung.android.earthquakewarning.R.string
import com.samsung.android.earthquakewarning.data.EQInfo
import com.samsung.android.view.SemWindowManager
import databinding.ActivityWarningBinding
import app.quake.core.EqInfoFormatter
import sound.AudioFocusListener
import app.sound.SoundPlayManager
import app.task.RunnableTask
import app.analytics.DisplayUtils
import app.analytics.EqwLogger
import app.analytics.EqwUtils
import app.analytics.LogWriteTask
import app.analytics.TaskWrapper
import app.warning.WarningSoundCallback
import app.warning.WarningViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/**
 * 地震预警提醒界面。
 * <p>
 * 展示预警卡片（震中、发震时间、震级、倒计时等），并在时间已校准且预警未超时时
 * 启动预警阶段、声音与震动。
 */
class WarningAlertActivity : BaseActivity() {

    // =========================================================================
    // 字段
    // =========================================================================

    /**
     * 当前正在展示的地震事件信息，由 Intent 的 epicenter 附加数据（JSON）解析得到。
     */
    var eqInfo: EQInfo? = null

    /**
     * 基于 {@link #eqInfo} 构建的预警展示内容。
     */
    @JvmField var alertContent: EqInfoFormatter? = null

    /**
     * Intent 中 isUpdateTime 字段的值（时间是否已校准）。
     */
    var isNtpOk = false

    /**
     * Intent 中 isUpdate 字段的值，表示本次为预警更新。
     */
    var isUpdate = false

    /**
     * 预警 Activity 的 ViewModel，在 onCreate 方法中获取。
     */
    lateinit var viewModel: WarningViewModel

    /**
     * ViewModel 中的 LiveData 观察者是否已注册。
     */
    var observersBound = false

    /**
     * 默认显示屏宽度（px），在 onCreate 方法中读取。
     */
    var screenWidth = 0

    /**
     * 默认显示屏高度（px），在 onCreate 方法中读取。
     */
    var screenHeight = 0

    /**
     * 当前是否为大屏配置，通过 DisplayUtils.isLargeScreen 按 configuration 获取。
     * <p>
     * 大屏时卡片宽度固定为 589dp 并贴底居中，否则为 MATCH_PARENT 并贴顶居中。
     */
    var isLargeScreen = false

    /**
     * 通过 DisplayUtils.isSmallScreen 按 configuration 获取；为 true 且不在副屏时倒计时字号缩小。
     */
    var isSmallScreen = false

    /**
     * Activity 的 ViewBinding 实例，在 onCreate 方法中初始化。
     */
    lateinit var binding: ActivityWarningBinding

    /**
     * Status Bar Manager，在 onCreate 方法中从 {@code applicationContext} 获取，用于在前台时禁用状态栏。
     */
    lateinit var statusBarManager: SemStatusBarManager

    /**
     * 倒计时秒数：预警更新时取 SharedPreferences 中 eqw_current 的第二项，否则取 EQInfo 的 countdown。
     */
    @JvmField var countdownSeconds = -1

    /**
     * 持有本 Activity 弱引用的 Handler。
     */
    @JvmField var autoCloseHandler: AlertHandler? = AlertHandler(0).also { it.reference = WeakReference(this) }

    /**
     * 启动 CoverFullActivity（FLAG_ACTIVITY_NEW_TASK），并通过 jump 附加数据传递跳转标识。
     *
     * @param jump 跳转标识
     */
    fun startCoverActivity(jump: String) {
        // The jump value is forwarded as given, with no check, so CoverFullActivity receives it
        // unchanged.
        val coverActivityIntent = Intent()
        coverActivityIntent.setClass(this, CoverFullActivity::class.java)
        coverActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        coverActivityIntent.putExtra("jump", jump)
        startActivity(coverActivityIntent)
    }

    /**
     * 读取 Intent 中的地震信息并刷新界面。
     * <p>
     * 数据缺失或解析失败时提示并关闭页面；update 低于当前信息的数据被忽略。
     * 界面刷新后把信息交给 ViewModel：同一事件的同一版本不重复处理，
     * 时间已校准且未超时 10 秒以上时设置预警阶段并播放预警声音，否则结束预警。
     */
    fun showEarthquakeInfo() {
        // getIntent returns the newest Intent because onNewIntent calls setIntent before calling
        // this method.
        val intent = getIntent()
        // With no Intent or no epicenter extra, a toast is shown and the task is removed. Nothing
        // below runs, so the ViewModel keeps its previous info and stage.
        if (intent == null || !intent.hasExtra("epicenter")) {
            EqwUtils.logInfo("WarningAlertActivity", "earthquake data error")
            Toast.makeText(this, string.no_eq_data, Toast.LENGTH_SHORT).show()
            finishAndRemoveTask()
        } else {
            try {
                // isNtpOk and isUpdate are stored before parsing, so they change even when the
                // JSON then fails or the info is dropped as stale.
                val epicenter = intent.getStringExtra("epicenter")
                this.isNtpOk = intent.getBooleanExtra("isUpdateTime", false)
                this.isUpdate = intent.getBooleanExtra("isUpdate", false)
                // Malformed JSON throws here. A null result from Gson fails the non-null cast.
                // Both cases land in the catch below.
                val newEqInfo = Gson().fromJson(epicenter, EQInfo::class.java) as EQInfo
                EqwUtils.logDebugIfDebugBuild("WarningAlertActivity", "EQWInfo：" + newEqInfo.toString() + ",isNTPOk=" + this.isNtpOk)
                // Only update numbers are compared, not event ids. With a current update of 3, a
                // new update of 2 is dropped, while 3 or more goes on. The return leaves the whole
                // method, so the card and ViewModel stay untouched.
                if (this.eqInfo != null) {
                    val current = this.eqInfo!!.update
                    val update = newEqInfo.update
                    if (current > update) {
                        EqwUtils.logInfo("WarningAlertActivity", "newEqInfo's update lower current EqInfo")
                        return
                    }
                }
                this.eqInfo = newEqInfo
                this.alertContent = EqInfoFormatter(newEqInfo)
                // During updates only the second ';' field is used, and the default "0;0" gives 0.
                // For example "4;12" yields 12. "4;" keeps one field after trailing empties are
                // dropped, so index 1 throws and the catch closes the page with eqInfo already
                // replaced.
                val eqwget = getSharedPreferences("eqw_pers", 0).getString("eqw_current", "0;0")
                val newCountDown = if (this.isUpdate) {
                    Integer.parseInt(eqwget!!.split((";").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                } else {
                    newEqInfo.countdown.toInt()
                }
                this.countdownSeconds = newCountDown
            } catch (e: Exception) {
                // Failures go to logcat and, as a LogWriteTask on the EqwLogger executor, to its
                // log. The synchronized block serializes submissions with other code that locks
                // the same logger.
                Log.e("EQW#", "WarningAlertActivity", e)
                val logger = EqwLogger.instance
                synchronized(logger) {
                    logger.executor.submit(LogWriteTask(logger, "EQW#", "WarningAlertActivity", e))
                }
                EqwUtils.logInfo("WarningAlertActivity", "earthquake data error")
                Toast.makeText(this, string.no_eq_data, Toast.LENGTH_SHORT).show()
                finishAndRemoveTask()
                return
            }

            EqwUtils.notifyCarLinkEarthquake(this, "1")
            binding.headerView.visibility = 8
            // This first call passes false for both display flags, and cachedSummary is read right
            // after it for the title. adaptUI calls buildSummary again with the real flags.
            this.alertContent!!.buildSummary(this, false, false)
            binding.titleText.text = this.alertContent!!.cachedSummary as String
            // Each listener gets this activity and an index: 0 for close, 1 for detail, 2 for
            // dismiss, and 3 shared by both action buttons below.
            binding.closeButton.setOnClickListener(AlertClickListener(this, 0))
            // Each signature is followed by a newline, so the text ends with a line break. With no
            // signatures the builder stays empty and the previous signature text is kept.
            val temp = StringBuilder()
            for (s in eqInfo!!.signature) {
                temp.append(s)
                temp.append("\n")
            }
            if (!TextUtils.isEmpty(temp)) {
                binding.signatureText.text = temp.toString()
            }
            val otime = this.getString(string.label_occurrence_time) + " " + this.alertContent!!.formatTime()
            binding.timeText.text = otime
            // An update with an empty epicenter keeps the earlier epicenter text on screen.
            if (!TextUtils.isEmpty(this.eqInfo!!.epicenter)) {
                binding.epicenterText.text = this.eqInfo!!.epicenter
            }
            binding.magnitudeText.text = this.alertContent!!.getMagnitudeText()
            // The badge is shown only for type 1 and is never hidden here, so once shown it stays
            // visible for later updates in the same instance.
            if ((this.alertContent!!.info as EQInfo).type == 1) {
                binding.typeBadge.visibility = 0
            }
            binding.detailButton.setOnClickListener(AlertClickListener(this, 1))
            binding.dismissButton.setOnClickListener(AlertClickListener(this, 2))


            // The number comes from the info's own countdown truncated to Int, so 7.8 shows "7".
            // countdownSeconds is not read here.
            binding.countdownText.text = "" + this.eqInfo!!.countdown.toInt()
            // The countdown uses 40sp on small screens unless the display is secondary, and 58sp
            // otherwise. The label is fixed at 15 in unit 1 (dip).
            binding.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (this.isSmallScreen && !DisplayUtils.isSecondaryDisplay(this.getDisplay())) 40.0f else 58.0f)
            binding.countdownLabel.setTextSize(1, 15.0f)
            val clickListener2 = AlertClickListener(this, 3)
            binding.leftActionButton.setOnClickListener(clickListener2)
            binding.rightActionButton.setOnClickListener(clickListener2)
            binding.countdownText.visibility = 0
            binding.countdownLabel.visibility = 0
            // Removing "%d " leaves the label text without its number placeholder, because the
            // number is shown separately in countdownText.
            binding.countdownLabel.text = this.getString(string.countdown).replace("%d ", "")
            binding.hintText.visibility = 8
            binding.confirmButton.visibility = 0
            binding.confirmButton.setText(string.tap_to_open)
            binding.extraView.visibility = 8
            // Layout runs after the views are filled because adaptUI rebuilds the summary and sets
            // the card background and paddings.
            adaptUI()

            // Without this guard, each onNewIntent would register the three observers again and
            // deliver every stage, sound and vibrate change several times.
            if (!this.observersBound) {
                this.viewModel.currentStage.observe(this, AlertObserver(this, 0))
                this.viewModel.soundEvent.observe(this, AlertObserver(this, 1))
                this.viewModel.vibrateEvent.observe(this, AlertObserver(this, 2))
                this.observersBound = true
            }

            val alertViewModel = this.viewModel
            val newInfo = this.eqInfo!!
            val ntpOk = this.isNtpOk
            val update = this.isUpdate
            val previousInfo = alertViewModel.earthquakeInfo
            // 同一事件的同一版本不重复处理
            if (previousInfo != null && newInfo.eventId == previousInfo.eventId && newInfo.update == previousInfo.update) {
                // An equal update from a different eventId still passes. When this returns, the
                // card above has already been refreshed and only the ViewModel hand-off is
                // skipped.
                return
            }
            // The info and formatter are replaced before RunnableTask 6 is queued on the executor
            // from TaskWrapper's extra.
            alertViewModel.earthquakeInfo = newInfo
            alertViewModel.infoFormatter = EqInfoFormatter(newInfo)
            (TaskWrapper.getInstance().extra as Executor).execute(RunnableTask(6, alertViewModel))
            // countdown keeps the first countdown of the alert and is not overwritten by
            // updates.
            if (!update) {
                alertViewModel.countdown = newInfo.countdown
            }
            // 超时 10 秒以上或时间未校准时直接结束预警
            if (!(newInfo.countdown < -10.0f) && ntpOk) {
                // The stage comes from the countdown: above 0 gives 0, and 0 down to -10 inclusive
                // gives 1. For example, 5 gives 0 and -10 gives 1. A countdown of -10.5, or any
                // countdown while time is not synced, falls to stage 2 below.
                if (newInfo.countdown <= 0.0f) {
                    alertViewModel.setStage(1)
                    if (!update) {
                        // arrived is set only when the first, non-update alert arrives with the
                        // countdown already at or below zero.
                        alertViewModel.arrived = true
                    }
                } else {
                    alertViewModel.setStage(0)
                }
                // One SoundPlayManager is kept on the ViewModel and reused. Only the first alert
                // creates it, with WarningSoundCallback as its play listener.
                val existingManager = alertViewModel.soundManager
                if (existingManager != null) {
                    // 停止正在进行的提醒后重新开始
                    val handler = existingManager.handler
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null)
                    }
                    val vibrator = existingManager.vibrator
                    if (vibrator != null) {
                        EqwUtils.logInfo("SoundPlayManager", "end vibrate")
                        vibrator.cancel()
                    }
                    val player = existingManager.player
                    if (player != null) {
                        player.stopAll()
                    }
                } else {
                    val application = alertViewModel.application
                    val newManager = SoundPlayManager(application)
                    alertViewModel.soundManager = newManager
                    newManager.player.playListener = WarningSoundCallback(alertViewModel)
                }
                val soundManager = alertViewModel.soundManager!!
                val countdown = newInfo.countdown
                val intensity = newInfo.intensity
                soundManager.handler.sendEmptyMessage(0)
                // The focus request is built once per SoundPlayManager and reused on later alerts.
                if (soundManager.focusRequest == null) {
                    // Usage 1, content type 2 and focus gain 1 are the media usage, music content
                    // and full focus gain constants. Because delayed gain is accepted, the request
                    // may be granted later, and its result is not read before playback.
                    val attributes = AudioAttributes.Builder().setUsage(1).setContentType(2).build()
                    soundManager.focusRequest = AudioFocusRequest.Builder(1).setAudioAttributes(attributes)
                        .setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(AudioFocusListener()).build()
                }
                val focusRequest = soundManager.focusRequest
                val audioManager = soundManager.audioManager
                audioManager.requestAudioFocus(focusRequest)
                // Streams 4 and 3 are the alarm and music streams, as the log labels show. Their
                // current levels are saved on the manager before any change.
                val maxAlarmVolume = audioManager.getStreamMaxVolume(4)
                val maxMusicVolume = audioManager.getStreamMaxVolume(3)
                EqwUtils.logInfo("SoundPlayManager", "maxMusicVolume=" + maxMusicVolume + ";maxAlarmVolume=" + maxAlarmVolume)
                soundManager.alarmVolume = audioManager.getStreamVolume(4)
                soundManager.musicVolume = audioManager.getStreamVolume(3)
                EqwUtils.logInfo("SoundPlayManager", "curMusicVolume=" + soundManager.musicVolume + ";curAlarmVolume=" + soundManager.alarmVolume)
                var targetAlarmVolume = soundManager.alarmVolume
                var targetMusicVolume = soundManager.musicVolume
                val headsetConnected = soundManager.headsetConnected
                // 音量至少调到最大值的一半
                if (!headsetConnected) {
                    // Half uses integer division. With a music maximum of 15, a current level of 4
                    // is raised to 7, while 9 is left as is. Without a headset the alarm stream
                    // keeps its level.
                    val halfMusicVolume = maxMusicVolume / 2
                    if (targetMusicVolume < halfMusicVolume) {
                        targetMusicVolume = halfMusicVolume
                    }
                } else {
                    // With a headset the alarm stream is raised to half its maximum, so a maximum
                    // of 7 gives at least 3. Music is raised only when it is 0.
                    val halfAlarmVolume = maxAlarmVolume / 2
                    if (targetAlarmVolume < halfAlarmVolume) {
                        targetAlarmVolume = halfAlarmVolume
                    }
                    if (targetMusicVolume == 0) {
                        targetMusicVolume = maxMusicVolume / 2
                    }
                }
                val allowAlarms = soundManager.policyAlarmsAllowed
                val allowMedia = soundManager.policyMediaAllowed
                EqwUtils.logInfo("SoundPlayManager", "not disturb allowAlarms=" + allowAlarms + ",allowMedia=" + allowMedia)
                val policy = soundManager.savedPolicy
                val notificationManager = soundManager.notificationManager
                // The policy changes only when both the manager and a saved policy exist and
                // alarms or media are blocked. The OR keeps the saved categories and adds two
                // bits. Call senders, message senders and suppressed effects are copied from the
                // saved policy.
                if (notificationManager != null && policy != null && (!allowMedia || !allowAlarms)) {
                    // 勿扰模式下放行闹钟与媒体声音（PRIORITY_CATEGORY_ALARMS | PRIORITY_CATEGORY_MEDIA）
                    val priorityCategories = policy.priorityCategories or 0x60
                    notificationManager.setNotificationPolicy(NotificationManager.Policy(priorityCategories, policy.priorityCallSenders,
                        policy.priorityMessageSenders, policy.suppressedVisualEffects))
                } else {
                    EqwUtils.logInfo("SoundPlayManager", "mNotificationManager=" + notificationManager + ",mPolicy=" + policy)
                }
                EqwUtils.logInfo("SoundPlayManager", "targetAlarmVolume=" + targetAlarmVolume + ",targetMusicVolume=" + targetMusicVolume)
                // Flag 0 asks for no volume UI or sound when the levels change.
                audioManager.setStreamVolume(4, targetAlarmVolume, 0)
                audioManager.setStreamVolume(3, targetMusicVolume, 0)
                // The method returns after play, so the stage 2 path below runs only for alerts
                // that were too late or unsynced.
                soundManager.player.play(countdown, intensity, 0, update)
                if (headsetConnected) {
                    EqwUtils.logInfo("SoundPlayManager", "current connected headset, keep current volume")
                }
                return
            }
            // Reached when the countdown is below -10 or time is not synced. The stage is ended
            // and the sound manager is released.
            alertViewModel.setStage(2)
            alertViewModel.releaseSound()
        }
    }

    /**
     * 按当前显示屏（是否副屏）与大屏配置调整卡片布局、背景图尺寸及内边距。
     */
    private fun adaptUI() {
        // Without a display the layout is left as it is.
        if (this.getDisplay() == null) {
            return
        }
        val isSecondaryDisplay = DisplayUtils.isSecondaryDisplay(this.getDisplay()!!)
        EqwUtils.logInfo("WarningAlertActivity", "adaptUI adaptCardViewUI:isLargeScreen=" + this.isLargeScreen + ",mScreenWidth=" + this.screenWidth + ",mScreenHeight=" + this.screenHeight + ",isInCoverScreen=" + isSecondaryDisplay)
        // The second buildSummary call uses the real display and screen flags. Its return value is
        // the drawable id used for the card background.
        val resId = this.alertContent!!.buildSummary(this, isSecondaryDisplay, this.isLargeScreen)
        val options = BitmapFactory.Options()
        // Decoding with inJustDecodeBounds fills only outWidth and outHeight and allocates no
        // bitmap, so only the image size is read.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(this.resources, resId, options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        // For example, a 1080×540 drawable gives a ratio of 2.0.
        val aspectRatio = imageWidth.toFloat() / imageHeight


        EqwUtils.logDebug("WarningAlertActivity", "adaptUI:bgResId=" + resId + " ,imageWidth = " + imageWidth + ", imageHeight = " + imageHeight + ",aspectRatio=" + aspectRatio)
        // On the main display the container height is set to the default display height read in
        // onCreate.
        if (!isSecondaryDisplay) {
            val layoutParams = binding.cardContainer.layoutParams
            layoutParams.height = this.screenHeight
            binding.cardContainer.layoutParams = layoutParams
        }

        val cardParams = binding.cardView.layoutParams as FrameLayout.LayoutParams
        if (this.isLargeScreen) {
            // On large screens the card width is 589dp converted to px with the current metrics.
            // Otherwise -1 (MATCH_PARENT) is used.
            cardParams.width = TypedValue.applyDimension(1, 589.0f, this.resources.displayMetrics).toInt()
        } else {
            cardParams.width = -1
        }
        cardParams.gravity = if (this.isLargeScreen) 81 else 49
        binding.cardView.layoutParams = cardParams
        var padding = 0
        // A secondary display gets padding from a dimension resource on the left, top and right,
        // with 0 at the bottom. The main display gets 0 on all sides.
        if (isSecondaryDisplay) {
            padding = this.resources.getDimensionPixelSize(2131100965)
        }

        binding.cardContainer.setPadding(padding, padding, padding, if (isSecondaryDisplay) 0 else padding)

        binding.imageView.setBackgroundResource(resId)
        val imageLayoutParams = binding.imageView.layoutParams
        // 按背景图宽高比计算图片区域高度
        val availableWidth = if (this.isLargeScreen) cardParams.width else this.screenWidth - padding * 2
        val targetHeight = (availableWidth / aspectRatio).toInt()
        imageLayoutParams.height = targetHeight
        EqwUtils.logDebug("WarningAlertActivity", "adaptUI: padding=" + binding.imageView.paddingLeft + ", targetHeight = " + targetHeight)
        binding.imageView.layoutParams = imageLayoutParams
        // On a secondary display leftActionButton is hidden, largeScreenView is shown, and the
        // portrait and landscape views are hidden. The main display reverses each of these.
        binding.leftActionButton.visibility = if (isSecondaryDisplay) 8 else 0

        binding.largeScreenView.visibility = if (isSecondaryDisplay) 0 else 8
        binding.portraitView.visibility = if (isSecondaryDisplay) 8 else 0
        binding.landscapeView.visibility = if (isSecondaryDisplay) 8 else 0

        // Each display type has its own padding dimensions. The same values go to the image and to
        // both panels.
        val horizontalPaddingId = if (isSecondaryDisplay) 2131099671 else 2131099670
        val horizontalPadding = this.getResources().getDimensionPixelSize(horizontalPaddingId)
        val verticalPaddingId = if (isSecondaryDisplay) 2131099672 else 2131099673
        val verticalPadding = this.getResources().getDimensionPixelSize(verticalPaddingId)
        binding.imageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        binding.leftPanel.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        binding.rightPanel.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    // =========================================================================
    // 生命周期
    // =========================================================================

    /**
     * Activity 创建入口。
     * <p>
     * 1. 通过反射调用 SemWindowManager.setAppContinuityMode
     * 2. 设置窗口标志与 systemUiVisibility，允许锁屏上显示并点亮屏幕
     * 3. 获取 SemStatusBarManager、ViewModel 与屏幕配置
     * 4. 初始化 {@link #binding} 并读取默认显示屏尺寸
     * 5. 调 showEarthquakeInfo 读取 Intent 并展示预警信息
     *
     * @param savedInstanceState 保存状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The reflection lookup needs setAppContinuityMode(String, int, boolean). Any failure to
        // find or invoke it is logged and ignored, so the alert still shows.
        try {
            val semWindowManager = SemWindowManager.getInstance()
            semWindowManager.javaClass.getMethod(
                "setAppContinuityMode",
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            ).invoke(
                semWindowManager,
                packageName,
                UserHandle.myUserId(),
                true
            )
        } catch (e: Exception) {
            EqwUtils.logInfo("WarningAlertActivity", "setAppContinuityMode fail")
            e.printStackTrace()
        }
        // The window flags are set before super.onCreate and setContentView.
        // requestWindowFeature(1), no title, must come before content is added, or Android throws.
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or 0x1610007
        requestWindowFeature(1)
        setTurnScreenOn(true)
        setShowWhenLocked(true)
        // onResume uses statusBarManager, so it must be set here. The !! throws if the service is
        // unavailable.
        this.statusBarManager = applicationContext.getSystemService(SemStatusBarManager::class.java)!!
        super.onCreate(savedInstanceState)
        EqwUtils.logInfo("WarningAlertActivity", "onCreate")
        // The ViewModel outlives a configuration change. A recreated instance re-binds its
        // observers, then stops at the eventId/update duplicate check, so the sound is not
        // restarted.
        this.viewModel = androidx.lifecycle.ViewModelProvider(this).get(WarningViewModel::class.java)
        this.isLargeScreen = DisplayUtils.isLargeScreen(resources.configuration)
        this.isSmallScreen = DisplayUtils.isSmallScreen(resources.configuration)
        // Both binding and viewModel must exist before showEarthquakeInfo, which uses them.
        binding = ActivityWarningBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        val defaultDisplay = (getSystemService("window") as WindowManager).getDefaultDisplay()
        // These pixel sizes of the default display are used by adaptUI for the container height
        // and the image width.
        screenWidth = defaultDisplay.width
        screenHeight = defaultDisplay.height
        showEarthquakeInfo()
    }

    /**
     * 收到新的 Intent 时更新 Intent 引用，并调 showEarthquakeInfo 重新展示卡片。
     *
     * @param intent 新的 Intent
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        EqwUtils.logInfo("WarningAlertActivity", "onNewIntent")
        // setIntent has to come before showEarthquakeInfo, which reads getIntent.
        setIntent(intent)
        showEarthquakeInfo()
    }

    /**
     * Activity 恢复到前台时通过 statusBarManager.disable(24117248) 禁用状态栏相关功能。
     */
    override fun onResume() {
        super.onResume()
        // The disable value is applied each time the activity comes to the front, as given.
        this.statusBarManager.disable(24117248)
    }

    /**
     * Activity 暂停时通过 statusBarManager.disable(0) 恢复状态栏。
     */
    override fun onPause() {
        super.onPause()
        // Passing 0 clears the disabled set, so leaving the activity restores the status bar until
        // the next onResume.
        this.statusBarManager.disable(0)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
