/*
 * Dispatches a deferred action by its integer kind. Each branch casts the captured target and
 * argument to the types that kind expects, then runs a short piece of camera, fragment,
 * date-picker, reporting or screen-layout work on them. A mismatched pairing fails at the cast,
 * before that branch does any work. Kind 5 builds a new instance with kind 6 and posts it to the
 * result handler's executor, so a capture error reaches the error callback on that executor. Any
 * kind with no branch of its own, such as 8, 11, a negative value or one above 28, falls to the
 * else branch.
 */
package app.callbacks

import android.content.Context
import android.database.SQLException
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.SensorEvent
import android.hardware.camera2.CameraDevice
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.TextView

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.view.PreviewView
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.LinearLayoutManager

import com.appsflyer.internal.AFi1gSDK
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.util.concurrent.CountDownLatch

import cameradevice.DeviceCallbacks
import capture.CaptureCallbackHolder
import capture.CaptureRequestState
import capture.CaptureResultHandler
import cartbindings.SearchListBinding
import app.binding.SearchScreenBinding
import crashsend.ReportSender
import dashboardbindings.ItemRecyclerViewBinding
import dashboardbindings.SpecialOffersBinding
import errors.ErrorReporting
import eventlog.LogTags
import eventruntime.DefaultEventSink
import eventruntime.EventRuntime
import filterbindings.FilterScreenBinding
import app.util.StreamBinding
import glsurface.SurfaceReleaseCallback
import ui.binding.PickupSubdivisionScrollBinding
import previewsurface.SurfaceReleaseListener
import cart.viewpager.ScrollStateKeeper
import threading.ThreadChecks

import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageFragment
import ru.cynetro.petrovich.catalog.presentation.product.pickup.map.ProductZalmeRoFragment
import ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition.DashboardPropositionBlockViewHolder
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.DashboardSpecialOffersListTypeOneViewHolder
import ru.cynetro.petrovich.orders.presentation.order.sbp.all.SbpAllBanksFragment

// Runs one of several small deferred actions, chosen by kind, on the captured target and argument.
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Nothing is returned; every effect goes through target and argument, and some branches throw
     * on purpose: 14 always, 6 when no error callback is set, and 19 after reporting.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val captureCallback = target as androidx.camera.core.impl.k_2
                val failure = argument as CameraCaptureFailure
                captureCallback.c(failure)
            }
            1 -> {
                val camera2CameraImpl = target as Camera2CameraImpl
                // The list cast is unchecked: at runtime only the fact that the argument is a List
                // is verified, not its elements.
                @Suppress("UNCHECKED_CAST")
                val captureConfigs = argument as List<Nothing>
                // The tracker is read before G runs so that endUse in the finally block is reached
                // on both paths, whether G returns or throws.
                val controlTracker: CameraControlTracker = camera2CameraImpl.i
                try {
                    camera2CameraImpl.G(captureConfigs)
                } finally {
                    controlTracker.endUse()
                }
            }
            2 -> {
                val receiver = target as androidx.camera.camera2.internal.o_2
                val error = argument as androidx.camera.camera2.internal.n_2
                // A null f fails here with a NullPointerException before q is called with the
                // error.
                Objects.requireNonNull(receiver.f)
                receiver.f.q(error)
            }
            3 -> {
                val cameraDeviceHolder = target as DeviceCallbacks.CameraDeviceHolder
                val cameraDevice = argument as CameraDevice
                cameraDeviceHolder.stateCallback.onClosed(cameraDevice)
            }
            4 -> {
                val listener = target as SurfaceRequest.d_2
                val request = argument as SurfaceRequest.c_2
                listener.h(request)
            }
            5 -> {
                val callbackHolder = target as CaptureCallbackHolder
                val exception = argument as ImageCaptureException
                val captureRequestState = callbackHolder.callback as CaptureRequestState
                ThreadChecks.check()
                // Only an unfinished request is handled; markFinished is called before the error
                // is dispatched, so the state is already marked when the handler sees the
                // exception.
                if (!captureRequestState.finished) {
                    q0.h_2.f(
                        "onImageCaptured() must be called before onFinalResult()",
                        captureRequestState.request.captureFuture.isDone
                    )
                    captureRequestState.markFinished()
                    ThreadChecks.check()
                    val resultHandler = captureRequestState.resultHandler
                    // The exception is not delivered on the current thread but handed to kind 6 on
                    // the result handler's own executor.
                    resultHandler.executor().execute(TaskRunnable(6, resultHandler, exception))
                }
            }
            6 -> {
                val resultHandler = target as CaptureResultHandler
                resultHandler.verify()
                // Kind 6 insists on an error callback: with none set it throws
                // IllegalStateException instead of dropping the error. errorCallback() is called
                // twice, and the !! relies on the second call also returning non-null.
                if (resultHandler.errorCallback() == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                resultHandler.errorCallback()!!.onError(argument as ImageCaptureException)
            }
            7 -> {
                val streamBinding = target as StreamBinding
                val surfaceRequest = argument as SurfaceRequest
                // The counter is raised for every request before the registry is touched, so it
                // counts the request even if texture setup then throws.
                streamBinding.requestCount++
                val surfaceRegistry = streamBinding.surfaceRegistry
                surfaceRegistry.checkInitialized(true)
                surfaceRegistry.createTexture()
                val textureId = surfaceRegistry.textureId
                // The SurfaceTexture wraps the id the registry just produced, so createTexture has
                // to run before textureId is read.
                val surfaceTexture = SurfaceTexture(textureId)
                // The default buffer size is taken from the width and height of surfaceRequest.b
                // and is set before the Surface is built on the texture.
                surfaceTexture.setDefaultBufferSize(
                    surfaceRequest.b.width,
                    surfaceRequest.b.height
                )
                val surface = Surface(surfaceTexture)
                // The release callback is given the binding together with the exact texture and
                // surface created here.
                surfaceRequest.a(
                    surface,
                    streamBinding.executor,
                    SurfaceReleaseCallback(streamBinding, surfaceTexture, surface)
                )
                // The frame listener is attached only after the surface has been handed to the
                // request; frame-available events go to streamBinding on its handler's thread.
                surfaceTexture.setOnFrameAvailableListener(
                    streamBinding,
                    streamBinding.handler
                )
            }
            9 -> {
                val viewListener = target as PreviewView.a
                val listenerRequest = argument as SurfaceRequest
                viewListener.`this$0`.l.a(listenerRequest)
            }
            10 -> {
                val implementation = target as androidx.camera.view.e_2
                val request = argument as SurfaceRequest
                val pendingRequest = implementation.h
                // The pending h and g are cleared only when h is this very request, by reference,
                // so a different request stored in h is left intact.
                if (pendingRequest != null && pendingRequest === request) {
                    implementation.h = null
                    implementation.g = null
                }
                val releaseListener = implementation.l
                // The release listener fires at most once: it is cleared right after onReleased,
                // so a later run of this kind skips it.
                if (releaseListener != null) {
                    (releaseListener as SurfaceReleaseListener).onReleased()
                    implementation.l = null
                }
            }
            12 -> {
                val motionScene = target as androidx.constraintlayout.motion.widget.c_2
                @Suppress("UNCHECKED_CAST")
                val mViews = argument as Array<View>
                // A value of -1 in p or q skips that step. Otherwise p is used as a tag key set to
                // the current System.nanoTime on every view, and q as a tag key cleared to null.
                // For example, with p = -1 and q = 7, the views only lose tag 7.
                if (motionScene.p != -1) {
                    for (v in mViews) {
                        v.setTag(motionScene.p, System.nanoTime())
                    }
                }
                if (motionScene.q != -1) {
                    for (v in mViews) {
                        v.setTag(motionScene.q, null)
                    }
                }
            }
            13 -> {
                val specialEffectsController = target as SpecialEffectsController
                val operation = argument as SpecialEffectsController.a_2
                SpecialEffectsController.a(specialEffectsController, operation)
            }
            14 -> {
                val violationText = target as String
                val violationOrThrow = argument as Violation
                // The violation is logged with its stack trace first, so the log entry exists
                // before the throw propagates out of run.
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $violationText",
                    violationOrThrow
                )
                throw violationOrThrow
            }
            15 -> {
                val roomTarget = target as androidx.room.o_2
                @Suppress("UNCHECKED_CAST")
                val tables = argument as Array<String>
                val tablesCopy = Arrays.copyOf(tables, tables.size)
                // always fails with a NullPointerException
                throw NullPointerException()
            }
            16 -> {
                val sensorListener = target as AFi1gSDK
                val sensorEvent = argument as SensorEvent
                AFi1gSDK.a(sensorListener, sensorEvent)
            }
            17 -> {
                val jobService = target as JobInfoSchedulerService
                val jobParametersA = argument as android.app.job.JobParameters
                val b = JobInfoSchedulerService.b
                // Passing false as the reschedule flag of JobService.jobFinished tells the
                // scheduler not to retry this job.
                jobService.jobFinished(jobParametersA, false)
            }
            18 -> {
                val dHolder = target as com.google.android.material.datepicker.d_2
                val startAndEnd = argument as String
                val returnString = dHolder.b
                // The error text is assembled from three localized strings of this context: the
                // invalid-range message, a template filled with the entered range, and a template
                // filled with the date from E_2.d() formatted by d.
                val context: Context = returnString.context
                val invalidRange: String = context.getString(2132018196)
                val dateRangeTemplate: String =
                    context.getString(2132018198)
                val dateRangeExample: String =
                    String.format(
                        dateRangeTemplate,
                        startAndEnd.replace(' ', '\u00a0')
                    )
                val invalidRangeTemplate: String =
                    context.getString(2132018197)
                val lastSelectableDate: Long =
                    com.google.android.material.datepicker.E_2.d().timeInMillis
                val lastSelectableDateText =
                    String.format(
                        invalidRangeTemplate,
                        dHolder.d.format(Date(lastSelectableDate))
                            .replace(' ', '\u00a0')
                    )
                // The three parts are joined with newlines into one error on b, and dHolder.a()
                // runs only after that error is set.
                returnString.error =
                    "$invalidRange\n$dateRangeExample\n$lastSelectableDateText"
                dHolder.a()
            }
            19 -> {
                val delegate = target as Runnable
                val handler = argument as ErrorReporting.ExceptionReportingRunnable
                try {
                    // Exceptions from the delegate, but not Errors, are passed to the owner's
                    // reportException and then rethrown, so reporting never swallows the failure.
                    // The argument is cast to ExceptionReporter only on this path, so a
                    // non-reporter argument fails only when an exception occurs.
                    delegate.run()
                } catch (e: Exception) {
                    val instance = handler as ErrorReporting.ExceptionReporter
                    instance.owner.reportException(e)
                    throw e
                }
            }
            20 -> {
                val reportSender = target as ReportSender
                val countDownLatch = argument as CountDownLatch

                // countDown sits after the try, so a waiting thread is released after an upload,
                // after the warning path, and after a caught SQLException.
                try {
                    val transport = reportSender.transport
                    val priority = Priority.HIGHEST

                    // Only a DefaultEventSink is uploaded directly: its destination, with HIGHEST
                    // priority applied through withPriority, is passed to the runtime's uploader
                    // together with 1.
                    if (transport is DefaultEventSink<*>) {
                        val sendContext = transport.destination.withPriority(priority)
                        EventRuntime.getInstance().uploader.upload(sendContext, 1)
                    } else {
                        val logTag = LogTags.tag("ForcedSender")
                        // Level 5 is Log.WARN, so the type mismatch is logged only when warnings
                        // are loggable for this tag.
                        if (Log.isLoggable(logTag, 5)) {
                            Log.w(
                                logTag,
                                String.format(
                                    "Expected instance of `TransportImpl`, got `%s`.",
                                    transport
                                )
                            )
                        }
                    }
                } catch (e: SQLException) {
                    // a storage failure is ignored
                }
                countDownLatch.countDown()
            }
            21 -> {
                val manager = target as O7.b_2
                val previewCallback = argument as O7.i_2

                val cameraManager = manager.c
                val camera = cameraManager.a
                // The request is made only when cameraManager.a is non-null and cameraManager.e is
                // true; otherwise previewCallback is not even stored.
                if (camera != null && cameraManager.e) {
                    val cameraCallback = cameraManager.l
                    // previewCallback is stored into the shared callback l before the one-shot
                    // request is made with that same object.
                    cameraCallback.a = previewCallback
                    camera.setOneShotPreviewCallback(
                        cameraCallback
                    ) // requests a single preview frame
                }
            }
            22 -> {
                val binding = target as SearchScreenBinding
                val companyItems = argument as List<*>
                // Show the empty view if there are no companies and vice versa.
                val emptyView = binding.emptyViewSearchCompanies;
                emptyView.setVisibility(if (companyItems.isEmpty()) View.VISIBLE else View.GONE)
                val saveButton = binding.buttonSaveCompany;
                // Unlike the else branch, this branch sets both visibilities on every call without
                // comparing the current state.
                saveButton.setVisibility(if (companyItems.isEmpty()) View.GONE else View.VISIBLE)
            }
            23 -> {
                val binding = target as SearchListBinding
                val fragment = argument as CheckoutPickupListBasePageFragment
                // The state view is reset on every call, before any scrolling.
                binding.stateView.reset()
                // Scroll-to-top takes precedence: it clears both flags, so the scroll-to-selected
                // block below is skipped on the same pass.
                if (fragment.listViewModel.scrollToTop) {
                    val layoutManager = fragment.binding.recyclerView.layoutManager
                    val layoutManagerLinear =
                        if (layoutManager is LinearLayoutManager) layoutManager else null
                    if (layoutManagerLinear != null) {
                        // When the layout manager is not a LinearLayoutManager, no scroll happens,
                        // but both flags are still cleared.
                        layoutManagerLinear.r1(0)
                    }
                    fragment.listViewModel.scrollToTop = false
                    fragment.listViewModel.scrollToSelected = false
                }
                if (fragment.listViewModel.scrollToSelected) {
                    // The index is that of the first item with isSelected, or -1 if none is
                    // selected. The range check against subdivisionAdapter.i() rejects that and
                    // any index past it. The flag is cleared whether or not a scroll happened.
                    val index =
                        fragment.subdivisionAdapter.e.f
                            .indexOfFirst { it.isSelected }
                    if (index >= 0 && index < fragment.subdivisionAdapter.i()) {
                        fragment.binding.recyclerView.j0(index)
                    }
                    fragment.listViewModel.scrollToSelected = false
                }
            }
            24 -> {
                val tv = target as TextView
                val text = argument as String

                // The text is reworked only when the laid-out text differs from text. tv.layout is
                // dereferenced directly, so this needs a TextView that has already been laid out.
                if (!TextUtils.equals(tv.layout.text, text)) {
                    // end is the offset where the last allowed line (maxLines - 1, zero-based)
                    // starts, and head keeps every line above it unchanged.
                    val end = tv.layout.getLineStart(tv.maxLines - 1)
                    val head = tv.text.subSequence(0, end)
                    val dotPosition = text.lastIndexOf('.')
                    // The tail is kept only when the last dot lies within the final 10 characters.
                    // For a 30-character text with the dot at index 26, 20 < 26 holds, and the
                    // tail runs from index 21, five characters before the dot, to the end.
                    if (dotPosition != -1 && text.length - 10 < dotPosition) {
                        val tail = text.subSequence(dotPosition - 5, text.length).toString()
                        val tailWidth = Layout.getDesiredWidth(tail, tv.layout.paint)
                        // The middle span, from end to five characters before the dot, is
                        // end-ellipsized to the layout width minus the tail's measured width, so
                        // the shortened middle plus the full tail fit on the last line. The middle
                        // comes from tv.text, while the tail comes from text.
                        val tailFitsToWidth = TextUtils.ellipsize(
                            tv.text.subSequence(end, dotPosition - 5),
                            tv.layout.paint,
                            tv.layout.width - tailWidth,
                            TextUtils.TruncateAt.END
                        )
                        tv.setText("$head $tailFitsToWidth$tail")
                    }
                }
            }
            25 -> {
                val fragment = target as ProductZalmeRoFragment
                val binding = argument as PickupSubdivisionScrollBinding

                val bottomSheetBehavior = fragment.bottomSheetBehavior

                // getDrawingRect gives the address view's bounds in its own coordinates, and
                // offsetDescendantRectToMyCoords then shifts them into root coordinates. This
                // order makes rect.bottom the view's bottom edge measured from the root.
                val rect = Rect()
                binding.pickupSubdivisionAddressView.getDrawingRect(rect)
                val addressView = binding.pickupSubdivisionAddressView;
                binding.root.offsetDescendantRectToMyCoords(addressView, rect)
                bottomSheetBehavior.I(
                    rect.bottom + fragment.resources.getDimensionPixelSize(2131165920)
                )
            }
            26 -> {
                val binding = target as FilterScreenBinding
                val scrollIntoView = argument as View

                // Horizontal scroll stays at 0, and the vertical offset is the view's bottom minus
                // the content's top. For example, a bottom of 900 and a top of 100 give
                // scrollTo(0, 800).
                binding.scrollView.scrollTo(
                    0,
                    scrollIntoView.bottom - binding.contentView.top
                )
            }
            27 -> {
                val viewHolder = target as DashboardPropositionBlockViewHolder
                val binding = argument as ItemRecyclerViewBinding

                // Both dashboard holders restore through ScrollStateKeeper with their own
                // scrollStateHolder. Kind 27 passes the binding root as the scrolling view, while
                // kind 28 passes the inner recyclerView.
                ScrollStateKeeper.restoreState(
                    viewHolder.scrollStateHolder,
                    binding.root,
                    viewHolder
                )
            }
            28 -> {
                val viewHolder = target as DashboardSpecialOffersListTypeOneViewHolder
                val binding = argument as SpecialOffersBinding

                ScrollStateKeeper.restoreState(
                    viewHolder.scrollStateHolder, binding.recyclerView, viewHolder
                )
            }
            else -> {
                // Every kind without a branch lands here, so it must be paired with an
                // SbpAllBanksFragment and a List.
                val fragment = target as SbpAllBanksFragment
                val banksItems = argument as List<*>

                val isEmpty = banksItems.isEmpty()
                val binding = fragment.binding
                // Visibilities change only when the empty view's visible state disagrees with the
                // list's emptiness. An INVISIBLE empty view counts as not visible, so an empty
                // list switches it to VISIBLE and hides the list.
                if (((binding.emptyViewSearch.visibility == View.VISIBLE)) != isEmpty) {
                    binding.emptyViewSearch.visibility = if (isEmpty) View.VISIBLE else View.GONE;
                    binding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE;
                }
            }
        }
    }
}
