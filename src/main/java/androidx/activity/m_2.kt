/*
 * Runs one of many small deferred actions on the object c, chosen by the integer tag b. Each
 * branch casts c to the type its tag requires, makes one short call or a few field updates, and
 * returns. A mismatch between tag and object type surfaces as ClassCastException at run time. Some
 * branches check the target's state first, such as whether a fragment still has a view or a field
 * is visible, and do nothing when the check fails.
 */
package androidx.activity

import android.content.Context
import android.graphics.Rect
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.camera2.internal.ProcessingCaptureSession
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.t_2
import androidx.camera.core.processing.SurfaceProcessorNode
import cache.CacheRegistry
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.inapp.presentation.view.SnackbarInAppViewHolder
import com.google.firebase.messaging.K_2
import com.huawei.hms.network.embedded.fb_2
import dispatch.ApiProductDelivery
import futures.CancellableFuture
import java.io.InputStream
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loading.LoadTask
import processing.OutputSurface
import app.util.StreamBinding
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.map.CheckoutZalmeRoFragment
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.presentation.views.FullPhoneEditText
import ru.cynetro.petrovich.contacts.presentation.contacts.BaseContactsFragment
import ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.DashboardLoyaltyViewHolder
import session.SessionController
import session.SessionHandle
import streams.StreamUtils
import app.support.AppUtils
import threading.ThreadGuard
import cart.viewpager.ScrollStateKeeper

class m_2(@JvmField val c: Any, @JvmField val b: Int): Runnable {
    override fun run() {
        when (b) {
            1 -> { // SessionController
                (c as SessionController).shutdown()
                return
            }
            2 -> { // set of androidx.camera.camera2.internal.n_2
                // The set's iteration order is insertion order. Each state is passed to m on the
                // object its own b() returns.
                val states = c as LinkedHashSet<androidx.camera.camera2.internal.n_2>
                for (state in states) {
                    state.b().m(state)
                }
                return
            }
            3 -> { // ProcessingCaptureSession
                val processingSession = (c as ProcessingCaptureSession)
                C_2.a(processingSession.e)
                return
            }
            4 -> { // SessionHandle
                SessionHandle.release(c as SessionHandle)
                return
            }
            5 -> { // androidx.camera.core.p_2
                val processor = c as androidx.camera.core.p_2
                processor.b()
                return
            }
            7 -> { // androidx.camera.core.SurfaceRequest
                (c as SurfaceRequest).d.cancel(true)
                return
            }
            8 -> { // t_2.c_2
                (c as t_2.c_2 as Camera2CameraImpl.c_2).a()
                return
            }
            9 -> { // CancellableFuture
                (c as CancellableFuture).cancel(true)
                return
            }
            10 -> { // StreamBinding
                val binding = c as StreamBinding
                binding.released = true
                binding.update()
                return
            }
            11 -> { // OutputSurface
                (c as OutputSurface).disconnect()
                return
            }
            12 -> { // SurfaceProcessorNode
                val node = (c as SurfaceProcessorNode)
                // A null c map means there are no outputs and nothing to do. For each output,
                // ThreadGuard.checkThread() runs before disconnect(), and disconnected is set only
                // after disconnect() returns.
                node.c?.let { outputMap ->
                    for (output in outputMap.values as Collection<OutputSurface>) {
                        ThreadGuard.checkThread()
                        output.disconnect()
                        output.disconnected = true
                    }
                }
                return
            }
            13 -> { // View
                val view = c as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
                return
            }
            14 -> { // Context
                val context = c as Context
                // Zero core threads and a 0 ms keep-alive let the single worker thread end as soon
                // as ApiProductDelivery (tag 1) finishes. Each run of this branch creates a new
                // executor.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()).execute(ApiProductDelivery(context, 1))
                return
            }
            15 -> { // always ends in a NullPointerException
                AppUtils.checkIsNull(c)
                throw NullPointerException()
            }
            16 -> { // androidx.room.o_2
                val invalidationTracker = c as androidx.room.o_2
                try {
                } catch (ex: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", ex)
                }
                return
            }
            17 -> { // androidx.room.q_2, always ends in a NullPointerException
                val connection = c as androidx.room.q_2
                throw NullPointerException()
            }
            18 -> { // String
                Galvenor.b(c as String)
                return
            }
            19 -> { // SnackbarInAppViewHolder
                val holder = c as SnackbarInAppViewHolder
                holder.hide()
                return
            }
            20 -> { // InputStream
                val inputStream = c as InputStream
                CacheRegistry.entries
                StreamUtils.close(inputStream)
                return
            }
            22 -> { // LoadTask
                (c as LoadTask).finish(true)
                return
            }
            23 -> { // K_2.a_2
                val request = c as K_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " finishing.")
                // trySetResult completes b with null and returns false instead of throwing if b
                // was already completed.
                request.b.trySetResult(null)
                return
            }
            24 -> { // fb_2
                fb_2.a(c as fb_2)
                return
            }
            25 -> { // CallTimeChooseDialogFragment
                val fragment = c as CallTimeChooseDialogFragment
                // Faster has no options list to search, so it is skipped.
                if (fragment.variant != CallTimeVariant.Faster) {
                    // The chosen value is looked up in the options list for its own day. For
                    // example, tomorrow options [a, b, c] with b chosen give 1. indexOfFirst
                    // returns -1 when there is no match.
                    val index = when (val variant = fragment.variant) {
                        is CallTimeVariant.Today -> fragment.getArgs().callTime.options.today.indexOfFirst { it == variant.callTimeValue }
                        is CallTimeVariant.Tomorrow -> fragment.getArgs().callTime.options.tomorrow.indexOfFirst { it == variant.callTimeValue }
                        is CallTimeVariant.Faster -> -1
                    }
                    // r1 is called only for a real index, never with -1.
                    if (index != -1) {
                        fragment.pickerLayoutManager.value.r1(index)
                    }
                }
                return
            }
            26 -> { // CheckoutZalmeRoFragment
                val fragment = c as CheckoutZalmeRoFragment
                // This runs only while the fragment's view still exists, because the binding's
                // views are read below.
                if (fragment.view != null) {
                    val behavior = fragment.subdivisionBottomSheetBehavior
                    val rect = Rect()
                    fragment.getBinding().subdivisionSheet.header.getDrawingRect(rect)
                    fragment.getBinding().coordinator.offsetDescendantRectToMyCoords(fragment.getBinding().subdivisionSheet.header, rect)
                    behavior.I(rect.bottom + fragment.resources.getDimensionPixelOffset(2131166203))
                }
                return
            }
            27 -> { // FullPhoneEditText
                val editText = c as FullPhoneEditText
                // The digit 8 is appended only when the field is VISIBLE. INVISIBLE or GONE fields
                // are left unchanged.
                if (editText.visibility == View.VISIBLE) {
                    editText.append("8")
                }
                return
            }
            28 -> { // BaseContactsFragment
                val fragment = c as BaseContactsFragment
                // hideKeyboard runs only while the fragment still has a view.
                if (fragment.view != null) {
                    fragment.hideKeyboard()
                }
                return
            }
            else -> { // DashboardLoyaltyViewHolder
                // Every tag not listed above reaches this branch, including 0, 6, 21, negatives
                // and values above 28. c must be a DashboardLoyaltyViewHolder here.
                val holder = c as DashboardLoyaltyViewHolder
                ScrollStateKeeper.restoreState(holder.scrollStateHolder, holder.binding.root, holder)
                return
            }
        }
    }
}
