/*
 * Gives one class several unrelated roles, picked by an integer type code, with each constructor
 * filling three untyped slots for its role. Type 5 acts as a view-model provider: get looks up a
 * store map by key, reuses an instance of the requested class or creates one through the factory,
 * and clears whatever it replaces. Type 7 wraps a context and a styled-attribute array, resolving
 * colors, drawables and fonts until recycle is called. As a task, run performs version-aware
 * analytics setup and agreement sending for type 4, and sends one event log for any other type.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ForkLegacySavedStateHandleController
import androidx.lifecycle.ForkNewInstanceFactory
import androidx.lifecycle.ForkSavedStateViewModelFactory
import androidx.lifecycle.ForkViewModel
import androidx.lifecycle.ForkViewModelStore
import androidx.lifecycle.ForkViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ForkMutableCreationExtras

import com.airbnb.lottie.model.content.Mask

import analytics.AgentLogSender
import analytics.AgreementBody
import analytics.AgreementRequest
import analytics.AgreementSender
import analytics.AnalyticsConfig
import analytics.AnalyticsExecutor
import analytics.AnalyticsSetup
import analytics.AnalyticsTask
import analytics.AnalyticsUtils
import analytics.DebugLog
import analytics.EventLogSender
import analytics.InitTask
import analytics.LogEvent
import analytics.LogSender
import analytics.LogSenders

import support.CompatDrawableManager
import support.FontResources

import java.lang.reflect.Method
import java.util.concurrent.Executors

/**
 * Multi-purpose holder: [type] selects the role, and [primary], [secondary] and [extra]
 * are read according to that role.
 */
class TaskWrapper : AnalyticsTask {
    /**
     * Role code set by each constructor: 0 executors, 1 reflective method data, 3 mask animations,
     * 4 init task, 5 view-model provider, 7 styled attributes. The general constructor takes any
     * value, and run treats every value except 4 as an event send.
     */
    @JvmField
    var type: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Returns 0 for every type, 4 included.
     */
    override fun onFinish(): Int {
        return when (type) {
            4 -> 0
            else -> 0
        }
    }

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Leaves extra null; for the type 7 wrapper built by obtain, getFont fills extra lazily with a
     * reusable TypedValue.
     */
    constructor(primary: Any?, type: Int, secondary: Any?) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    constructor(items: List<*>) {
        this.type = 3
        this.extra = items
        // primary and secondary are parallel lists: index i holds createAnimation() of
        // items[i].maskPath and items[i].opacity. Every item must be a Lottie Mask.
        this.primary = ArrayList<Any?>(items.size)
        this.secondary = ArrayList<Any?>(items.size)
        for (index in items.indices) {
            (this.primary as ArrayList<Any?>).add((items[index] as Mask).maskPath.createAnimation())
            val opacity = (items[index] as Mask).opacity
            (this.secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Type 1 stores an argument range in primary, an array of candidate methods in secondary and a
     * single method in extra.
     */
    constructor(argumentRange: IntRange, methods: Array<Method?>?, method: Method?) {
        this.type = 1
        this.primary = argumentRange
        this.secondary = methods
        this.extra = method
    }

    /**
     * Type 5 layout read by get: the store in primary, the factory in secondary and the default
     * creation extras in extra.
     */
    constructor(store: ForkViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        this.type = 5
        this.primary = store
        this.secondary = factory
        this.extra = defaultCreationExtras
    }

    /**
     * Type 0 holds a single-thread executor that runs submitted work one task at a time, a fixed
     * pool of three threads, and an executor that posts to a main-looper handler. getInstance
     * shares one such wrapper.
     */
    constructor() {
        this.type = 0
        this.primary = Executors.newSingleThreadExecutor()
        this.secondary = Executors.newFixedThreadPool(3)
        val handlerExecutor = HandlerExecutor()
        handlerExecutor.handler = Handler(Looper.getMainLooper())
        this.extra = handlerExecutor
    }

    /**
     * Uses empty creation extras when the caller supplies none.
     */
    constructor(store: ForkViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, CreationExtras.Empty)

    /**
     * Type 4 layout read by run: the init task in extra, the config in primary and the application
     * in secondary.
     */
    constructor(task: InitTask, config: AnalyticsConfig, application: Application) {
        this.type = 4
        this.extra = task
        this.primary = config
        this.secondary = application
    }

    // Uses the owner's own default factory and extras when it provides them.
    constructor(owner: ForkViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // Falls back to a process-wide new-instance factory, created on first need and reused
            // afterwards.
            if (ForkNewInstanceFactory.sInstance == null) {
                ForkNewInstanceFactory.sInstance = ForkNewInstanceFactory()
            }
            ForkNewInstanceFactory.sInstance!!
        },
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    )

    /**
     * Derives the default key by prefixing the canonical name, so class a.B gets
     * "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B" and each class has one default slot.
     * Local and anonymous classes have no canonical name and are rejected.
     */
    fun <T : ForkViewModel> get(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * Returns the model cached under key only when it is an instance of modelClass. A missing
     * entry fails isInstance and falls through to creation, and so does one of another class, so
     * reusing a key for a different class replaces the old model.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ForkViewModel> get(modelClass: Class<T>, key: String): T {
        val store = primary as ForkViewModelStore
        val map = store.map
        val viewModel = map[key]
        val isInstance = modelClass.isInstance(viewModel)
        val factory = secondary as ViewModelProvider.Factory
        if (isInstance) {
            // On a cached hit, attachHandleIfNeeded runs again only when the factory is a
            // ForkSavedStateViewModelFactory whose lifecycle is non-null.
            val stateFactory = factory as? ForkSavedStateViewModelFactory
            if (stateFactory != null) {
                val lifecycle = stateFactory.lifecycle
                if (lifecycle != null) {
                    ForkLegacySavedStateHandleController.attachHandleIfNeeded(viewModel!!, stateFactory.savedStateRegistry!!, lifecycle)
                }
            }
            return viewModel as T
        }
        val extras = ForkMutableCreationExtras(extra as CreationExtras)
        // The key goes in the extras under VIEW_MODEL_KEY, so the factory can see which slot it is
        // filling.
        extras.map.put(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        // A factory that implements only the older one-argument create throws AbstractMethodError
        // on the extras overload, so the call is retried without extras.
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass)
        }
        // Whatever held this key before gets onCleared() called once it has been replaced.
        val previous = map.put(key, created)
        previous?.onCleared()
        return created
    }

    /**
     * Prefers AppCompat's resolution of a referenced resource and returns the array's own value
     * when the attribute is absent, is not a resource reference, or AppCompat yields null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val array = secondary as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = AppCompatResources.getColorStateList(primary as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * Unlike getColorStateList, a non-zero resource id returns AppCompat's result as is, even when
     * that result is null, without falling back to the array.
     */
    fun getDrawable(index: Int): Drawable? {
        val array = secondary as TypedArray
        if (array.hasValue(index)) {
            val resourceId = array.getResourceId(index, 0)
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(primary as Context, resourceId)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Returns null rather than reading the array when there is no resource id. The shared manager
     * is locked for the lookup, so concurrent callers resolve drawables one at a time.
     */
    fun getDrawableOrNull(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = CompatDrawableManager.get()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. Otherwise
     * the font loads through one TypedValue cached in extra and reused on later calls, with the
     * callback forwarded.
     */
    fun getFont(index: Int, style: Int, callback: ResourcesCompat.FontCallback?): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        if (extra == null) {
            extra = TypedValue()
        }
        val value = extra as TypedValue
        val context = primary as Context
        return if (!context.isRestricted) FontResources.loadFont(context, resourceId, value, style, callback, true, false) else null
    }

    /**
     * Hands the styled array back to the system. Every getter above reads that array, so none of
     * them may be called on this wrapper afterwards.
     */
    fun recycle() {
        (secondary as TypedArray).recycle()
    }

    /**
     * Dispatches on type: 4 runs the init and agreement sequence on the wrapped task, and any
     * other value sends the wrapped event.
     */
    override fun run() {
        when (type) {
            4 -> {
                val task = extra as InitTask
                // Stops before any preference, init or network work when the task reports it
                // cannot run.
                if (!InitTask.canRun(task)) return
                val context = task.context
                val versionName = AnalyticsUtils.getAppVersionName(context)
                val appVersionPref = AnalyticsUtils.getPreferences(context)
                val previousVersion = appVersionPref.getString("appVersionForInit", "")
                val config = primary as AnalyticsConfig

                // No stored version means first run: store it, then run both init steps. A changed,
                // non-empty version is only stored. The same version, or an empty current one,
                // runs both init steps without writing.
                if (TextUtils.isEmpty(previousVersion)) {
                    // apply saves the stored version in the background without blocking this
                    // thread.
                    context.getSharedPreferences("SamsungAnalyticsPrefs", 0).edit().putString("appVersionForInit", versionName).apply()
                    AnalyticsSetup.initStepOne(context, config)
                    AnalyticsSetup.initStepTwo(context, config)
                } else if (previousVersion != versionName && !TextUtils.isEmpty(versionName)) {
                    context.getSharedPreferences("SamsungAnalyticsPrefs", 0).edit().putString("appVersionForInit", versionName).apply()
                } else {
                    AnalyticsSetup.initStepOne(context, config)
                    AnalyticsSetup.initStepTwo(context, config)
                }

                // The trace section spans both the resend of stored agreements and the new
                // agreement, and it is closed on the same thread just before return.
                Trace.beginSection("RegisterLogSender sendLog")
                val application = secondary as Application
                val sender = AgreementSender(application, config)
                val terms = application.getSharedPreferences("SATerms", 0)
                // Re-send every stored agreement with its original timestamp.
                for ((key, value) in terms.all) {
                    // Each stored value must be a Long. The entry's key is sent in the terminal-id
                    // position, so an entry "k" to t resends the agreement for k at time t.
                    val timestamp = value as Long
                    DebugLog.debug("Send previous agreement, timestamp : $timestamp")
                    AnalyticsExecutor.ensureStarted()
                    AnalyticsExecutor.execute(AgreementRequest(sender.config.trackingId, key, timestamp, AgreementBody(sender, key, timestamp)))
                }

                val status = sender.status
                // Status 3 skips both the broadcast and the new agreement, while stored agreements
                // were already resent above whatever the status.
                if (status != 3) {
                    // The broadcast goes out only when the sender type is at least 2. The type-2
                    // sender is marked as having sent it only when the type is exactly 2.
                    if (AnalyticsSetup.senderType >= 2) {
                        val senderConfig = sender.config
                        DebugLog.debug("Send broadcast for " + util.ConcatAndBlend.statusName(status) + ", tid : " + senderConfig.trackingId)
                        val intent = Intent()
                        intent.setPackage("com.sec.android.diagmonagent")
                        intent.setAction(util.ConcatAndBlend.statusName(status))
                        intent.putExtra("tid", senderConfig.trackingId)
                        intent.putExtra("agree", false)
                        if (status == 2) {
                            val list = ArrayList<Int>()
                            list.add(10)
                            list.add(11)
                            intent.putIntegerArrayListExtra("event_type", list)
                        }
                        // The intent is limited to one target package, with the status name as its
                        // action and the tracking id as an extra.
                        application.sendBroadcast(intent)

                        if (AnalyticsSetup.senderType == 2) {
                            (LogSenders.get(application, 2, senderConfig) as AgentLogSender).broadcastSent = true
                        }
                    }

                    // Records a new agreement for this sender's terminal id at the current time,
                    // queued through the same executor as the resent ones.
                    val currentTime = System.currentTimeMillis()
                    DebugLog.debug("Send agreement, timestamp : $currentTime")
                    AnalyticsExecutor.ensureStarted()
                    val tid = sender.config.trackingId
                    val terminalId = sender.terminalId
                    AnalyticsExecutor.execute(AgreementRequest(tid, terminalId, currentTime, AgreementBody(sender, terminalId, currentTime)))
                }
                Trace.endSection()
                return
            }
            else -> {
                // Expects primary to be a LogEvent, secondary an EventLogSender and extra the
                // config. The config cast sits outside the try, so a wrong extra still throws,
                // while any failure inside, including a sender of another class, is logged and
                // swallowed.
                val config = extra as AnalyticsConfig
                try {
                    val sender = secondary as LogSender
                    val tid = config.trackingId
                    val eventData = primary as LogEvent
                    val eventType = util.ConcatAndBlend.eventTypeName(eventData.type)
                    val timestamp = eventData.timestamp
                    val body = eventData.body
                    (sender as EventLogSender).send(tid, eventType, timestamp, body)
                    return
                } catch (e: Exception) {
                    DebugLog.error("failed to send log" + e.message)
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Marked volatile so that, with the double check below, a fully built wrapper is visible
         * to other threads once the locked write publishes it.
         */
        @Volatile
        @JvmField
        var instance: TaskWrapper? = null

        @JvmStatic
        fun getInstance(): TaskWrapper {
            // The first check skips locking once the instance exists. The second, under the class
            // lock, keeps two racing callers from each building a wrapper with its own thread
            // pools.
            if (instance == null) {
                synchronized(TaskWrapper::class.java) {
                    if (instance == null) {
                        instance = TaskWrapper()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int): TaskWrapper {
            // Builds a type 7 wrapper with the context in primary and the obtained TypedArray in
            // secondary. The caller must call recycle when finished reading attributes.
            return TaskWrapper(context, 7, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }
    }
}
