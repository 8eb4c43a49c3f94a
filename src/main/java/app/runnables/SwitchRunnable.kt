/*
 * Runs one posted task: the constructor pairs an untyped payload with an integer case, and run()
 * casts the payload to the type that case expects and performs one action on it. The cases cover
 * view chores such as hiding the keyboard, clearing a tag or scrolling a picker, and lifecycle and
 * data work such as dispatching pause and stop or recomputing a database-backed value. They also
 * cover recreating an activity, with a reflective path below API 28, and binding a camera for a
 * scan screen. No state is shared between cases. A payload of the wrong type for its case fails at
 * the cast with ClassCastException.
 */
package app.runnables

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.impl.X_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle

import cameraselection.CameraCandidateFilter
import cameraselection.CameraSelection

import com.airbnb.lottie.LottieDrawable
import com.huawei.hms.location.LocationResult
import com.huawei.hms.locationSdk.j1_2
import com.huawei.hms.network.embedded.ad_2

import compat.ActivityRestarter
import compat.ReceiveTokenRunnable
import compat.UnregisterCallbacksRunnable

import dropdown.DropdownPopupDelegate

import java.util.ArrayList
import java.util.LinkedHashSet

import pipeline.PipelineStage

import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog.DeliveryIntervalDialog
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment
import ru.cynetro.petrovich.navigation.presentation.FenvaLinFragment
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment
import ru.cynetro.petrovich.profile.presentation.companies.CompaniesFragment
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment
import ru.webim.android.sdk.impl.SQLiteHistoryStorage

import smscode.SmsCodeDigitBinding

/**
 * Runs one of several posted actions on [payload], chosen by [caseId].
 */
@SuppressLint("RestrictedApi")
class SwitchRunnable(val payload: Any?, val caseId: Int) : Runnable {

    override fun run() {
        // Any caseId not matched below, including negative values and values above 23, falls to
        // the else branch, which casts the payload to SQLiteHistoryStorage.
        when (caseId) {
            0 -> (payload as Toolbar).o()
            1 -> (payload as DeferredAction).perform()
            2 -> Camera2CameraImpl.f_2.b_2.a(payload as Camera2CameraImpl.f_2.b_2)
            3 -> (payload as androidx.camera.core.o_2).o()
            // The closed flag is checked first so a stage that is already closed is not closed a
            // second time.
            4 -> (payload as PipelineStage).let { if (!it.closed) it.close() }
            5 -> {
                val activity = payload as Activity
                // A finishing activity is left alone, so nothing is relaunched that is about to be
                // destroyed.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26/27 the relaunch is requested from the activity thread directly
                        val isOreoOrOreoMR1 = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRestarter.requestRelaunchActivityMethod
                        // The reflective path needs at least one of the two stop methods on every
                        // level below 28, and also needs the relaunch method on 26 and 27. If
                        // these are missing, control goes to the plain recreate at the end.
                        if ((!isOreoOrOreoMR1 || relaunchMethod != null) &&
                            (ActivityRestarter.performStopActivityMethod != null ||
                                ActivityRestarter.performStopActivityFallbackMethod != null)
                        ) {
                            try {
                                // The token and the activity thread are read through reflected
                                // fields. If either is null, control drops through to the plain
                                // recreate.
                                val token = ActivityRestarter.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRestarter.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callback = ActivityRestarter.LifecycleCheckCallbacks(activity)
                                        // The callback is registered before the relaunch so it can
                                        // observe the events that follow. The token is handed to
                                        // it by a runnable queued on the main handler rather than
                                        // being set inline.
                                        application.registerActivityLifecycleCallbacks(callback)
                                        ActivityRestarter.mainHandler.post(ReceiveTokenRunnable(callback, token))
                                        try {
                                            if (isOreoOrOreoMR1) {
                                                // The arguments are passed by position, so their
                                                // count and order must match the reflected method. A
                                                // mismatch throws, and the catch below then falls
                                                // back to recreate.
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false,
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Unregistering is posted to the same handler, so it
                                            // is queued after the token hand-off. It is queued
                                            // whether or not the relaunch threw.
                                            ActivityRestarter.mainHandler.post(
                                                UnregisterCallbacksRunnable(application, callback),
                                            )
                                        }
                                        // Returning here skips the fallback recreate below, so the
                                        // activity is not recreated twice.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // This is reached when the reflective preconditions fail, a field is null,
                        // or anything in the try throws, including after the callback was
                        // registered.
                        activity.recreate()
                    }
                }
            }
            6 -> (payload as androidx.emoji2.text.g_2.b_2).c()
            7 -> androidx.fragment.app.B_2.c(
                View.INVISIBLE,
                payload as ArrayList<View>,
            )
            // A pause is dispatched when c is 0, and d records it. A stop is dispatched only when
            // b is 0 and d is set, so within this run a stop never comes before a pause.
            8 -> (payload as androidx.lifecycle.L_2).let {
                val registry = it.g
                if (it.c == 0) {
                    it.d = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (it.b == 0 && it.d) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    it.e = true
                }
            }
            9 -> (payload as androidx.room.v_2).let { liveData ->
                if (liveData.s.compareAndSet(false, true)) {
                    val invalidationTracker = liveData.l.getInvalidationTracker()
                    val observer = liveData.p
                    invalidationTracker.a(androidx.room.l_2.e_2(invalidationTracker, observer))
                }
                // r acts as a compute lock, so only one thread computes at a time. Consuming q
                // with compareAndSet(true, false) turns each invalidation into one recompute. The
                // outer loop repeats when q was set again during a computation, so an invalidation
                // that arrives while the lock is held is not lost.
                do {
                    var computed = false
                    val computing = liveData.r
                    if (computing.compareAndSet(false, true)) {
                        try {
                            var value: Any? = null
                            while (liveData.q.compareAndSet(true, false)) {
                                try {
                                    value = liveData.o.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // Query failures are rethrown unchecked, and the finally block
                                    // still clears the compute flag.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            // A value is published only if a computation actually ran. A run where
                            // q was already false publishes nothing.
                            if (computed) {
                                liveData.i(value)
                            }
                        } finally {
                            computing.set(false)
                        }
                    }
                } while (computed && liveData.q.get())
            }
            10 -> (payload as LottieDrawable).let {
                val s = it.M
                val q = it.q
                // With no q there is nothing to update, and the semaphore is not touched.
                if (q != null) {
                    try {
                        s.acquire()
                        q.t(it.c.e())
                        if (LottieDrawable.R && it.K) {
                            // The main-looper handler and its runnable are created once and reused
                            // by later posts.
                            if (it.N == null) {
                                it.N = Handler(Looper.getMainLooper())
                                it.O = androidx.activity.k_2(it, 14)
                            }
                            it.N.post(it.O)
                        }
                    } catch (ignored: InterruptedException) {
                    } finally {
                        s.release()
                    }
                }
            }
            11 -> (payload as DropdownPopupDelegate).let { suggest ->
                val isShowing = suggest.autoCompleteTextView.isPopupShowing()
                // updatePopupState runs before popupShowing is overwritten, so during that call
                // the field still holds the previous state.
                suggest.updatePopupState(isShowing)
                suggest.popupShowing = isShowing
            }
            12 -> j1_2.e(payload as LocationResult)
            13 -> ad_2.a(payload as ad_2)
            14 -> com.journeyapps.barcodescanner.a_2.a(
                (payload as com.journeyapps.barcodescanner.a_2.c).`this$0`,
            )
            15 -> (payload as com.journeyapps.barcodescanner.b_2).let {
                val intent = Intent("com.google.zxing.client.android.SCAN")
                // The result reports RESULT_CANCELED with TIMEOUT set to true before a() is
                // called.
                intent.putExtra("TIMEOUT", true)
                it.a.setResult(Activity.RESULT_CANCELED, intent)
                it.a()
            }
            16 -> (payload as DeliveryIntervalDialog).let {
                // A null or blank selected key leaves the picker where it is. For example, keys A,
                // B and C with B selected give position 1. A key that is not found gives -1, and
                // the early return means r1 only ever gets a valid index.
                if (it.navArgs.selectedIntervalKey.isNullOrBlank().not()) {
                    val position = it.navArgs.intervals.indexOfFirst { item ->
                        item.key1c == it.navArgs.selectedIntervalKey
                    }
                    if (position == -1) {
                        return
                    }
                    it.pickerLayoutManager.value.r1(position)
                }
            }
            17 -> (payload as PopupWindow).contentView.tag = null
            18 -> (payload as CompareFragment).let {
                // The fragment's zero-duration animator is swapped in for the list.
                it.binding79.recyclerView.itemAnimator = it.zeroDurationItemAnimator
            }
            19 -> FenvaLinFragment.showOnboarding(payload as FenvaLinFragment)
            20 -> (payload as OrdersFragment).let {
                // hideKeyboard is skipped once the fragment's view is gone, for example after
                // onDestroyView.
                if (it.view != null) it.hideKeyboard() else Unit
            }
            21 -> (payload as CompaniesFragment).let { f ->
                if (f.view != null) f.hideKeyboard()
            }
            22 -> (payload as BaseCameraScanFragment).let {
                // get() blocks until the future completes. It runs outside the try, so a failed
                // future or a null result propagates out of run instead of being logged.
                val cameraProvider = it.cameraProviderFuture.get()!!
                try {
                    // The selector is given a single candidate filter, and the set keeps insertion
                    // order.
                    val cameraFilters = LinkedHashSet<CameraCandidateFilter>()
                    cameraFilters.add(androidx.camera.core.impl.L_2(1))
                    val cameraSelector = CameraSelection(0)
                    cameraSelector.filters = cameraFilters

                    val previewView: PreviewView = it.binding.previewView
                    val previewBuilder = androidx.camera.core.o_2.a_2()
                    val previewConfig = X_2(androidx.camera.core.impl.V_2.N(previewBuilder.a))
                    // I_2.p is applied to each config before its use case is constructed, here and
                    // again for analysis.
                    androidx.camera.core.impl.I_2.p(previewConfig)
                    val preview = androidx.camera.core.o_2(previewConfig)
                    preview.o = androidx.camera.core.o_2.u

                    val analysisBuilder = androidx.camera.core.i_2.c_2()
                    val analysisConfig = androidx.camera.core.impl.F_2(
                        androidx.camera.core.impl.V_2.N(analysisBuilder.a),
                    )
                    androidx.camera.core.impl.I_2.p(analysisConfig)
                    val imageAnalyzer = androidx.camera.core.i_2(analysisConfig)
                    imageAnalyzer.E(it.analysisExecutor, it.analyzer)

                    // Everything is unbound first, so running this again replaces the bound use
                    // cases instead of adding more.
                    cameraProvider.unbindAll()

                    preview.E(previewView.getSurfaceProvider())
                    // The camera is bound to the fragment's lifecycle, and the stored camera is
                    // queried just below.
                    it.camera = cameraProvider.bindToLifecycle(it, cameraSelector, preview, imageAnalyzer)

                    val imageViewTorch: View = it.binding.imageViewTorch
                    val isTorchAvailable = it.camera.cameraAdapter.r.e()
                    // The torch button is shown only when the camera reports a torch. The torch
                    // observer is tied to the view lifecycle, so it stops when the view is
                    // destroyed.
                    imageViewTorch.visibility = if (isTorchAvailable) View.VISIBLE else View.GONE
                    val torchStateLiveData = it.camera.cameraAdapter.r.j()
                    torchStateLiveData.e(it.viewLifecycleOwner, it.torchStateObserver)

                    // Reached only if binding succeeded; any failure above is logged and this
                    // is skipped.
                    it.onCameraBound()
                } catch (e: Throwable) {
                    Log.e("SwitchRunnable", "Camera binding failed", e)
                }
            }
            // Hides the keyboard from the SMS digit field.
            23 -> (payload as SmsCodeDigitBinding).editTextSmsCodeNumber.hideKeyboard()
            else -> SQLiteHistoryStorage.a(payload as SQLiteHistoryStorage)
        }
    }
}
