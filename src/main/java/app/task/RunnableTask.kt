/*
 * Bundles many small deferred UI and background jobs into one Runnable, so a single object can be
 * handed to a handler, an executor or View.post and later run whichever job its kind selects. The
 * constructor stores an integer kind and an untyped target. run switches on kind and casts target
 * to the type that branch needs, so a mismatched pair fails with ClassCastException only when the
 * job runs, not when it is built. Branches share no state; each reads and writes only fields of
 * its own target. Two branches pass further work on by building UiTaskRunnable objects, one
 * through a HandlerExecutor and one through View.post.
 */
package app.task

import android.app.Application
import android.graphics.Rect
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.ForkComponentDialog
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.fragment.app.ViewStateFragment
import androidx.lifecycle.ProcessLifecycleOwnerState
import androidx.lifecycle.MutableLiveData
import app.analytics.EqwUtils
import app.analytics.HandlerExecutor
import app.analytics.TaskWrapper
import touch.TouchAreaHolder
import converter.ListConverter
import app.earthquake.ui.InfoListAdapter
import androidx.arch.core.executor.ArchTaskExecutor
import touch.RegionSplitter
import touch.ViewAction
import touch.ViewBounds
import touch.ViewRegion
import app.io.BufferUtils
import app.listener.SoundPlayListener
import app.room.SqlQuery
import app.ui.UiTaskRunnable
import app.sound.SoundPlayManager
import app.support.EmojiMetadataRepo
import app.support.MetadataReader
import app.typeface.TypefaceFactory
import app.warning.WarningViewModel
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.samsung.android.earthquakewarning.data.EQInfo
import com.samsung.android.earthquakewarning.data.RecordDB
import com.samsung.android.earthquakewarning.ui.history.WarningHistoryActivity
import java.util.LinkedList

/**
 * Kinds 0 through 15 each have their own branch, and any other value falls into the final branch.
 * An unknown kind is therefore not ignored: its target is cast to CarouselLayoutManager and its
 * keyline state is refreshed.
 */
class RunnableTask(val kind : Int, val target : Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val h = target as SideSheetBehavior.StateSettlingTracker
                // Cleared before settling continues, so settleTo may post the tracker again while
                // this run is still on the stack.
                h.isPosted = false
                val behavior = h.behavior as SideSheetBehavior<*>
                val state2 = h.targetState
                val viewDragHelper = behavior.viewDragHelper
                // While the drag helper is still settling, settleTo is called again for the same
                // state. Otherwise the state is applied directly, and only in STATE_SETTLING.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    h.settleTo(state2)
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(state2)
                }
            }
            // Passes true to animateIcon; nothing else is read from the delegate.
            1 -> (target as ClearTextEndIconDelegate).animateIcon(true)
            2 -> {
                val h = target as DropdownMenuEndIconDelegate
                // The popup state is read once, and the same value drives both the icon update and
                // the stored flag, so the two cannot disagree.
                val isShowing = h.autoCompleteTextView.isPopupShowing()
                h.updateEndIcon(isShowing)
                h.popupShowing = isShowing
            }
            3 -> {
                (target as TextInputLayout).editText.requestLayout()
            }
            4 -> {
                // "input_method" is Context.INPUT_METHOD_SERVICE. The target must be a View, and
                // the same object is then passed as the view that receives the keyboard, with no
                // flags.
                val inputMethodManager = (target as View).context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(target, 0)
            }
            5 -> {
                val warningHistoryActivity = target as WarningHistoryActivity
                val recordDao = RecordDB.getInstance(warningHistoryActivity.getApplicationContext()).recordDao()

                // Acquired with zero bound arguments. Rows come back newest first by startAt, and
                // that order is kept all the way into the adapter.
                val taskSql = SqlQuery.acquire(0, "select * from record order by startAt desc")
                val recordDB = recordDao.database as RecordDB
                // Room rejects this blocking query inside a suspending transaction, and the check
                // throws before the query starts.
                recordDB.assertNotSuspendingTransaction()
                val query = recordDB.query(taskSql, null)
                val arrayList = try {
                    // Every column is resolved by name once, before the loop, so a renamed or
                    // missing column fails here with an exception and not partway through the
                    // rows.
                    val typeIndex = SoundPlayListener.getColumnIndexOrThrow(query, "type")
                    val eventIdIndex = SoundPlayListener.getColumnIndexOrThrow(query, "eventId")
                    val updateIndex = SoundPlayListener.getColumnIndexOrThrow(query, "update")
                    val magnitudeIndex = SoundPlayListener.getColumnIndexOrThrow(query, "magnitude")
                    val epicenterIndex = SoundPlayListener.getColumnIndexOrThrow(query, "epicenter")
                    val longitudeIndex = SoundPlayListener.getColumnIndexOrThrow(query, "longitude")
                    val latitudeIndex = SoundPlayListener.getColumnIndexOrThrow(query, "latitude")
                    val depthIndex = SoundPlayListener.getColumnIndexOrThrow(query, "depth")
                    val startAtIndex = SoundPlayListener.getColumnIndexOrThrow(query, "startAt")
                    val updateAtIndex = SoundPlayListener.getColumnIndexOrThrow(query, "updateAt")
                    val signatureIndex = SoundPlayListener.getColumnIndexOrThrow(query, "signature")
                    val longitudeUserIndex = SoundPlayListener.getColumnIndexOrThrow(query, "longitude_user")
                    val latitudeUserIndex = SoundPlayListener.getColumnIndexOrThrow(query, "latitude_user")
                    val distanceIndex = SoundPlayListener.getColumnIndexOrThrow(query, "distance")
                    val intensityIndex = SoundPlayListener.getColumnIndexOrThrow(query, "intensity")
                    val countdownIndex = SoundPlayListener.getColumnIndexOrThrow(query, "countdown")
                    // getCount sizes the list up front. An empty table gives an empty list, and
                    // the loop body never runs.
                    val items = ArrayList<EQInfo>(query.getCount())
                    while (query.moveToNext()) {

                        val type1 = query.getInt(typeIndex)
                        val id = query.getLong(eventIdIndex)
                        val update1 = query.getInt(updateIndex)
                        val magnitude1 = query.getFloat(magnitudeIndex)
                        // epicenter and signature are the only columns checked with isNull; a null
                        // signature is still passed on to ListConverter.fromString.
                        val epicenter1 = if (query.isNull(epicenterIndex)) null else query.getString(epicenterIndex)
                        val longitude1 = query.getFloat(longitudeIndex)
                        val latitude1 = query.getFloat(latitudeIndex)
                        val depth1 = query.getInt(depthIndex)
                        val startAt1 = query.getLong(startAtIndex)
                        val updateAt1 = query.getLong(updateAtIndex)
                        val signature1 = ListConverter.fromString(if (query.isNull(signatureIndex)) null else query.getString(signatureIndex))
                        val longitudeUser1 = query.getFloat(longitudeUserIndex)
                        val latitudeUser1 = query.getFloat(latitudeUserIndex)
                        val distance1 = query.getFloat(distanceIndex)
                        val intensity1 = query.getFloat(intensityIndex)
                        val countdown1 = query.getFloat(countdownIndex)
                        items.add(
                            EQInfo(
                                type1, id, update1, magnitude1, epicenter1, longitude1, latitude1, depth1,
                                startAt1, updateAt1, signature1, longitudeUser1, latitudeUser1, distance1, intensity1, countdown1
                            )
                        )
                    }
                    items
                } catch (th : Throwable) {
                    // On any failure the cursor is closed and the query released before the error
                    // is rethrown, so the branch ends with the exception and no adapter is built.
                    query.close()
                    taskSql.release()
                    throw th
                }
                // The success path releases the same two resources. Together with the catch,
                // neither is left open on either path.
                query.close()
                taskSql.release()

                val historyAdapter = InfoListAdapter(1)
                // The adapter gets its own list, filled from the query result. The list later
                // handed to UiTaskRunnable is therefore a different object from the adapter's
                // items, although both hold the same EQInfo entries.
                val mItems = ArrayList<EQInfo>()
                historyAdapter.items = mItems
                historyAdapter.state = app.quake.core.EqInfoFormatter(8)
                historyAdapter.host = warningHistoryActivity
                mItems.addAll(arrayList)
                EqwUtils.logInfo("WarningHistoryAdapter", "WarningHistoryAdapter create, dataSize=" + mItems.size)
                warningHistoryActivity.historyAdapter = historyAdapter

                // The executor is taken from the TaskWrapper singleton's extra field and must be a
                // HandlerExecutor. The UiTaskRunnable of kind 4 receives the activity and the
                // query result list.
                val ui = TaskWrapper.getInstance().extra as HandlerExecutor
                ui.execute(UiTaskRunnable(
                    warningHistoryActivity, 4,
                    arrayList
                ))
            }
            6 -> {
                // After this first cast, target is smart-cast to WarningViewModel, so the next
                // lines read its other fields without casting again.
                val event = (target as WarningViewModel).vibrateEvent
                val countdownTimer = target.infoFormatter
                val application = target.application
                // The text is produced by infoFormatter, using the application as its context.
                val s = countdownTimer.resolveText(application)
                // Post only when no value is already pending.
                // The new text always replaces the pending value, but a post happens only if none
                // was pending before. Several calls before the main thread runs therefore
                // collapse into one post that sees the latest text.
                event.postValue(s)
            }
            7 -> {
                val soundPlayManager = target as SoundPlayManager
                // Restores the stored alarm and music stream volumes, with no UI flags, before the
                // notification policy is considered.
                EqwUtils.logInfo("SoundPlayManager", "reset volume")
                val alarmVolume = soundPlayManager.alarmVolume
                val audioManager = soundPlayManager.audioManager
                audioManager.setStreamVolume(4, alarmVolume, 0)
                audioManager.setStreamVolume(3, soundPlayManager.musicVolume, 0)
                // The saved policy is put back only when at least one of the two policy flags is
                // false. A missing notification manager or saved policy silently skips the
                // restore.
                if (!soundPlayManager.policyAlarmsAllowed || !soundPlayManager.policyMediaAllowed) {
                    EqwUtils.logInfo("SoundPlayManager", "reset NotificationPolicy")
                    val notificationManager = soundPlayManager.notificationManager
                    if (notificationManager != null) {
                        val policy = soundPlayManager.savedPolicy
                        if (policy != null) {
                            notificationManager.setNotificationPolicy(policy)
                        }
                    }
                }
            }
            8 -> (target as ComponentActivity).invalidateOptionsMenu()
            9 -> {
                val observer = target as androidx.activity.ReportFullyDrawnExecutorApi16Impl
                // The pending runnable runs at most once, because it is cleared right after it
                // returns. If it throws, the field stays set, and the next run tries it again.
                val runnable = observer.mRunnable
                if (runnable != null) {
                    runnable.run()
                    observer.mRunnable = null
                }
            }
            10 -> ForkComponentDialog.superOnBackPressed(target as ForkComponentDialog)
            11 -> {
                val loader = target as FontRequestMetadataLoader
                val lockObject = loader.mLock
                // Returns early if no callback is registered. The check is made under mLock, and
                // the lock is released before the slow font fetch.
                synchronized(lockObject) { if (loader.mCallback == null) return }
                try {
                    val result = loader.retrieveFontInfo()
                    val status = result.resultCode
                    var lock = status == 2
                    if (lock) {
                        synchronized(loader.mLock) {}
                    }
                    // Status 0 is the only accepted result. Any other code throws here and ends in
                    // the catch below, which reports onFailed.
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    val metadataRepo = try {
                        // Two nested trace sections are each closed in their own finally, so
                        // tracing stays balanced even when opening the file or reading metadata
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.mContext
                        val typeface = TypefaceFactory.create(context, arrayOf(result), 0)
                        val mapByteBuffer = BufferUtils.mapFile(loader.mContext, result.uri)
                        // Both the typeface and the mapped buffer must be non-null; otherwise a
                        // RuntimeException goes to the catch below.
                        if (mapByteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadataRepo(typeface, MetadataReader.read(mapByteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock because it may have changed while
                    // fonts were loading. A null callback means the result is dropped.
                    synchronized(loader.mLock) {
                        val metadataRepoLoaderCallback = loader.mCallback
                        if (metadataRepoLoaderCallback != null) {
                            metadataRepoLoaderCallback.onLoaded(metadataRepo)
                        }
                    }

                    // loader.cleanUp() is called on both the success and failure paths.
                    loader.cleanUp()
                } catch (th2 : Throwable) {
                    // Failures from every step above, including the status check, reach the
                    // callback's onFailed under the same lock.
                    synchronized(loader.mLock) {
                        val metadataRepoLoaderCallback2 = loader.mCallback
                        if (metadataRepoLoaderCallback2 != null) {
                            metadataRepoLoaderCallback2.onFailed(th2)
                        }
                    }
                    loader.cleanUp()
                }
            }
            12 -> {
                val fragment = target as ViewStateFragment
                val viewLifecycleOwner = fragment.mViewLifecycleOwner
                val bundle = fragment.mSavedViewRegistryState
                // Restores the view's saved-state registry from the bundle kept on the fragment,
                // then clears that bundle so a second run does not restore stale state.
                viewLifecycleOwner.mSavedStateRegistryController.performRestore(bundle)
                fragment.mSavedViewRegistryState = null
            }
            13 -> {
                val owner = target as ProcessLifecycleOwnerState
                // ON_STOP is sent only if pauseSent is set, so stop never goes out unless a
                // pause has already been recorded.
                if (owner.resumedCounter == 0) {
                    // pauseSent is set before ON_PAUSE is dispatched, so observers already see it
                    // as true while the event is handled.
                    owner.pauseSent = true
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    // stopSent is set only after ON_STOP has been dispatched.
                    owner.stopSent = true
                }
            }
            14 -> (target as com.google.android.material.timepicker.RadialViewGroup).updateLayoutParams()
            15 -> {
                val arrayList = ArrayList<View>()
                val amorTimeUi = target as LinearLayout
                var touchAreas : TouchAreaHolder? = null
                // i3 is the button index used later by the region loop.
                var i3 = 0
                val childCount = amorTimeUi.childCount
                var i4 = 0
                while (i4 < childCount) {
                    val childAt = amorTimeUi.getChildAt(i4)
                    // 8 is View.GONE, so buttons that are merely invisible still count; only gone
                    // buttons and children that are not Buttons are skipped.
                    if (childAt is Button && childAt.getVisibility() != 8) {
                        arrayList.add(childAt)
                    }
                    ++i4
                }
                // With no visible buttons, touchAreas stays null and nothing is posted.
                if (arrayList.size != 0) {
                    val height = amorTimeUi.getHeight()
                    val width = amorTimeUi.getWidth()
                    val rect = Rect(0, 0, width, height)
                    val arrayList2 = ArrayList<Rect>()
                    val it = arrayList.iterator()
                    while (it.hasNext()) {
                        // Bounds are relative to the layout and kept in child order, so index i of
                        // arrayList2 matches index i of arrayList.
                        arrayList2.add(ViewBounds.getRelativeBounds(amorTimeUi, it.next() as View))
                    }
                    // Orientation 0 is LinearLayout.HORIZONTAL; every other value selects splitter
                    // mode 1.
                    val regionSplitter = if (amorTimeUi.getOrientation() == 0) {
                        RegionSplitter(0, rect)
                    } else {
                        RegionSplitter(1, rect)
                    }
                    // size is taken before the extra rect is appended. The loop thus visits each
                    // button once while still being able to read arrayList2[i3 + 1] for the last
                    // button.
                    val size = arrayList2.size
                    val rect2 = arrayList2.get(size - 1)
                    // Example: with width 300 and height 100, and a last button whose right edge
                    // is 250 and bottom is 100, this appends Rect(350, 100, 300, 100). Its left
                    // edge is the width plus the gap after the last button.
                    arrayList2.add(
                        Rect(
                            width + Math.max(0, width - rect2.right),
                            height + Math.max(0, height - rect2.bottom), width, height
                        )
                    )
                    // The first button's previous neighbour is an empty rect at the origin.
                    var rect3 = Rect(0, 0, 0, 0)
                    touchAreas = TouchAreaHolder()
                    touchAreas.pendingActions = LinkedList<ViewRegion>()
                    touchAreas.view = amorTimeUi
                    while (i3 < size) {
                        val rect4 = arrayList2.get(i3)
                        // Each region is derived from the previous button's bounds, the current
                        // button's bounds and the next one's. rect3 then advances to the current
                        // bounds.
                        val region = regionSplitter.split(rect3, rect4, arrayList2.get(i3 + 1))
                        val view = arrayList.get(i3)
                        (touchAreas.pendingActions as LinkedList<ViewRegion>).add(ViewRegion(view, region))
                        rect3 = rect4
                        ++i3
                    }
                }
                // touchAreas is non-null only when at least one visible button was found.
                if (touchAreas != null) {
                    val host = touchAreas.view as View
                    val doOnPreDraw = ViewAction(0, host)
                    // The holder is posted to the layout itself with kind 2, together with a
                    // ViewAction of kind 0 bound to the same view.
                    host.post(UiTaskRunnable(touchAreas, 2, doOnPreDraw))
                }
            }
            else -> {
                (target as CarouselLayoutManager).refreshKeylineState()
            }
        }
    }
}
