/*
 * Runs one of many small deferred actions on the object c, chosen by the integer tag b, so that a
 * single Runnable class can serve as many different callbacks. Each branch casts c to the type its
 * tag expects, makes one short call or a few field updates, and returns. A tag paired with an
 * object of another type therefore fails with ClassCastException only when the runnable runs, not
 * when it is built. Some branches update fields while holding a lock owned by the target object.
 * Some clear a field before calling the method that follows it.
 */
package androidx.activity

import android.content.pm.PackageManager
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.fragment.app.Fragment
import androidx.room.v_2
import capture.CaptureSetRegistry
import cloud.galvenor.mobile_sdk.inapp.presentation.InAppMessageViewDisplayerImpl
import cloud.galvenor.mobile_sdk.inapp.presentation.view.SnackbarInAppViewHolder
import com.airbnb.lottie.LottieDrawable
import com.appsflyer.internal.AFi1hSDK
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.y_2
import java.util.Arrays
import listeners.ListenerCalls
import listeners.ListenerRegistry
import util.result.Result2
import ru.cynetro.petrovich.main.presentation.dashboard.block.orders.DashboardOrdersViewHolder
import ru.webim.android.sdk.impl.backend.ActionRequestLoop
import scheduling.DeferredAction
import session.SessionRunnable
import session.SessionTracker
import app.ui.binding2.TextInputScreenBinding
import work.WorkController

/**
 * c is the target of the action and b is the tag that selects which branch treats it.
 */
class k_2(@JvmField val c: Any, @JvmField val b: Int): Runnable {
    override fun run() {
        when (b) {
            0 -> { // androidx.activity.l_2
                l_2.a(c as l_2)
                return
            }
            1 -> { // androidx.appcompat.widget.Toolbar
                // If either reference in this chain is null there is no item to collapse, and the
                // branch returns without doing anything.
                val expandedItem = ((c as Toolbar).N?.c) ?: return
                expandedItem.collapseActionView()
                return
            }
            2 -> { // androidx.camera.core.impl.k_2
                val listener = (c as androidx.camera.core.impl.k_2)
                listener.a()
                return
            }
            3 -> { // SessionTracker.Callback
                (c as SessionTracker.Callback).notifyChanged()
                return
            }
            4 -> { // ListenerRegistry.Entry
                val entry = c as ListenerRegistry.Entry
                ListenerCalls.dispatch(entry.listener)
                return
            }
            5 -> { // androidx.camera.core.k_2
                val core = c as androidx.camera.core.k_2
                // Both fields are read and written while v is locked. w is nulled before f is
                // called, so this branch passes a given pending value to f only once, and x is
                // always left null.
                synchronized(core.v) {
                    core.x = null
                    core.w?.let { pending ->
                        core.w = null
                        core.f(pending)
                    }
                }
                return
            }
            6 -> { // CaptureSetRegistry
                val registry = c as CaptureSetRegistry
                // pending is cleared first, so it already reads null when update() runs.
                registry.pending = null
                registry.update()
                return
            }
            7 -> { // androidx.camera.core.SurfaceRequest
                val request = c as SurfaceRequest
                request.c()
                return
            }
            8 -> { // androidx.camera.core.impl.DeferrableSurface
                val surface = c as DeferrableSurface
                surface.b()
                return
            }
            9 -> { // androidx.fragment.app.Fragment
                Fragment.Y(c as Fragment)
                return
            }
            10 -> { // androidx.room.l_2
                val tracker = c as androidx.room.l_2
                // The lock on m is taken before the lock on i. Under i's lock every element of the
                // boolean array b is reset to false and d is set to true. h is then closed while
                // m's lock is still held, and a null h is skipped.
                synchronized(tracker.m) {
                    tracker.g = false
                    val invalidationTracker = tracker.i
                    synchronized(invalidationTracker) {
                        val tables = invalidationTracker.b
                        Arrays.fill(tables, false)
                        invalidationTracker.d = true
                    }
                    tracker.h?.close()
                }
                return
            }
            11 -> { // androidx.room.v_2
                val liveData = c as v_2
                v_2.v
                // t is submitted only if this call flips q from false to true and c is above zero.
                // For example, c = 2 with q false submits once. With c = 0, q still becomes true
                // but nothing is submitted.
                val hasActiveObservers = liveData.c > 0
                if (liveData.q.compareAndSet(false, true) && hasActiveObservers) {
                    (if (liveData.n) liveData.l.transactionExecutor else liveData.l.queryExecutor).execute(liveData.t)
                }
                return
            }
            12 -> { // InAppMessageViewDisplayerImpl
                InAppMessageViewDisplayerImpl.a(c as InAppMessageViewDisplayerImpl)
                return
            }
            13 -> { // SnackbarInAppViewHolder
                val holder = c as SnackbarInAppViewHolder
                holder.hide()
                return
            }
            14 -> { // LottieDrawable
                val drawable = c as LottieDrawable
                // A drawable with no callback has nothing to notify. Otherwise its callback is
                // asked to redraw this same drawable.
                val callback = drawable.callback ?: return
                callback.invalidateDrawable(drawable)
                return
            }
            15 -> { // AFi1hSDK
                val sdk = c as AFi1hSDK
                AFi1hSDK.b(sdk)
                return
            }
            16 -> { // WorkController
                val controller = c as WorkController
                // No work is done on the calling thread. A SessionRunnable tagged 7 is queued on
                // the controller's executor instead.
                controller.executor.execute(SessionRunnable(controller, 7))
                return
            }
            18 -> { // CarouselLayoutManager
                val layoutManager = (c as CarouselLayoutManager)
                layoutManager.j1()
                return
            }
            20 -> { // TextInputLayout
                val layout = (c as TextInputLayout)
                // Only e is asked for a new layout pass, not the TextInputLayout itself.
                layout.e.requestLayout()
                return
            }
            21 -> { // com.google.android.material.timepicker.a_2
                val presenter = c as com.google.android.material.timepicker.a_2
                presenter.b()
                return
            }
            22 -> { // FirebaseMessaging
                val messaging = c as FirebaseMessaging
                val context = messaging.d
                val applicationContext = context.applicationContext
                // The flag is read from the shared preferences file com.google.firebase.messaging
                // in mode 0 (private), preferring the application context. If the flag is already
                // true the branch does nothing more.
                if (!(applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true. Manifest metadata overrides it only when the
                    // key is present. A NameNotFoundException is swallowed and leaves the default
                    // in place.
                    var delegationEnabled = true
                    try {
                        val appContext = context.applicationContext
                        val appInfo = appContext.packageManager?.getApplicationInfo(
                            appContext.packageName, PackageManager.GET_META_DATA
                        )
                        val metaData = appInfo?.metaData
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                            delegationEnabled = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                        }
                    } catch (ignored: PackageManager.NameNotFoundException) { }

                    // Below Android Q the result is an already-completed task. On Q and later, u_2
                    // runs directly on this thread with the delegation flag and a fresh completion
                    // source.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult<Any?>(null)
                    } else {
                        val taskCompletionSource = TaskCompletionSource<Any>()
                        com.google.firebase.messaging.u_2(context, delegationEnabled, taskCompletionSource).run()
                        taskCompletionSource.task
                    }
                }
                return
            }
            23 -> { // com.google.firebase.messaging.y_2
                val topicsStore = c as y_2
                // While d is locked, each entry is written followed by the separator c, so the
                // stored string ends with a separator. For example, entries x and y with separator
                // "," give "x,y,". commit() writes synchronously under key b.
                synchronized(topicsStore.d) {
                    val editor = topicsStore.a.edit()
                    val key = topicsStore.b
                    val builder = StringBuilder()
                    for (s in topicsStore.d) {
                        builder.append(s)
                        builder.append(topicsStore.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
                return
            }
            24 -> { // com.journeyapps.barcodescanner.b_2
                val scanner = c as com.journeyapps.barcodescanner.b_2
                // Logs under tag "b", then calls finish() on a.
                Log.d("b", "Finishing due to inactivity")
                scanner.a.finish()
                return
            }
            25 -> { // DeferredAction.Trigger
                val trigger = c as DeferredAction.Trigger
                // scheduled is cleared before perform() starts, so it already reads false while
                // perform runs.
                trigger.outer.scheduled = false
                trigger.outer.perform()
                return
            }
            26 -> { // TextInputScreenBinding
                val binding = c as TextInputScreenBinding
                // The recycler is given 0 through j0 before the flipper switches to a success
                // result carrying Unit.
                binding.recyclerView.j0(0)
                binding.stateFlipper.setStateFromResult(Result2.ResultFactory.success(Result2.factory, Unit))
                return
            }
            27 -> { // DashboardOrdersViewHolder
                val holder = c as DashboardOrdersViewHolder
                // The position saved under positionKey is restored onto the holder's orders pager.
                holder.viewPagerPositionHolder.restorePosition(holder.positionKey, holder.getBinding().viewPagerOrders)
                return
            }
            else -> { // ActionRequestLoop.a_2
                // Every tag not matched above reaches this branch and must carry an
                // ActionRequestLoop.a_2. This includes 17, 19, negatives and values above 27.
                ActionRequestLoop.b(c as ActionRequestLoop.a_2)
                return
            }
        }
    }
}
