/*
 * Lets one Runnable class stand in for many small deferred actions from camera, fragment,
 * database, SDK, executor and UI code. The constructor stores a selector and three untyped values.
 * run branches on the selector and casts each value to the types that branch needs, so mismatched
 * values fail with a ClassCastException only when run is called. Nothing is kept between runs, and
 * each branch works only on its own captured objects.
 */
package androidx.camera.core.impl

import android.app.Dialog
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.camera.core.SurfaceRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import androidx.sqlite.db.SupportSQLiteQuery
import ui.binding.TordeTecFooterViewBinding
import com.appsflyer.internal.AFi1kSDK
import com.appsflyer.internal.AFi1pSDK
import app.dispatch.DispatchTask
import app.estimate.model.Estimate
import executors.ExceptionReporter
import executors.TaskExecutor
import ru.cynetro.petrovich.catalog.presentation.views.TordeTecFooterView
import ru.cynetro.petrovich.commonui.extensions.showSoftKeyboard
import ru.cynetro.petrovich.verification.presentation.verification.VerificationFragment
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import app.support.AppUtils
import app.support.Logger

// Runs one of several small callbacks, chosen by [b], on the captured values [c], [d] and [e].
class M_2(
    val b: Int,
    val c: Any?,
    val d: Any?,
    val e: Any?,
) : Runnable {

    override fun run() {
        // Selector 4, and any value not listed, falls to the else branch.
        when (b) {
            0 -> {
                val observable = c as N_2
                val previous = d as N_2.a_2?
                val current = e as N_2.a_2
                val liveData = observable.a
                // A non-null previous value goes to j before f receives the current one; with no
                // previous value, only f runs.
                if (previous != null) {
                    liveData.j(previous)
                }
                liveData.f(current)
            }

            1 -> {
                val implementation = c as androidx.camera.view.d_2
                val request = d as SurfaceRequest
                val listener = e as androidx.camera.view.c_2.a_2?
                val callback = implementation.f
                callback.a()
                // If flag h is set, it is cleared and the request is finished through c and
                // g.a(null) without being stored. Otherwise the request, listener and size are
                // stored and g is reset to false.
                if (callback.h) {
                    callback.h = false
                    request.c()
                    request.g.a(null)
                } else {
                    callback.c = request
                    callback.e = listener
                    val size = request.b
                    callback.b = size
                    callback.g = false
                    // When b() returns false, the SurfaceView holder is resized to the requested
                    // width and height, and the code waits for a new Surface.
                    if (!callback.b()) {
                        Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        implementation.e.holder.setFixedSize(size.width, size.height)
                    }
                }
            }

            2 -> {
                val controller: SpecialEffectsController = c as androidx.fragment.app.d_2
                val view = d as View
                val animationInfo: androidx.fragment.app.d_2.b_2 = e as androidx.fragment.app.d_2.a_2
                // The view transition on controller.a is ended before animationInfo.a() runs.
                controller.a.endViewTransition(view)
                animationInfo.a()
            }

            3 -> {
                AppUtils.checkReceiver(c)
                val query = d as SupportSQLiteQuery?
                val program = e as androidx.room.p_2?
                // The receiver of this callback is always null, so it always fails.
                throw NullPointerException()
            }

            5 -> AFi1kSDK.b(c as AFi1kSDK, d as AFi1pSDK, e as Runnable)

            6 -> {
                val taskExecutor = c as TaskExecutor
                val runnable = d as Runnable
                val reportingRunnable = e as ExceptionReporter.ExceptionReportingRunnable
                // The runnable is wrapped with the reporting runnable and selector 21 in a
                // DispatchTask, which is then handed to the task executor's executor.
                taskExecutor.executor.execute(DispatchTask(reportingRunnable, 21, runnable))
            }

            7 -> {
                val binding = c as TordeTecFooterViewBinding
                val view = d as TordeTecFooterView
                val estimate = e as Estimate
                binding.textPrice.text = view.priceFormatter.format(estimate.price, true)
                binding.textTitle.text = estimate.title
                val resources = view.context.resources
                val count = estimate.productsCount
                // The plural form is chosen by the count truncated to Int, while the full count is
                // the format argument. The result is then inserted into a second string resource.
                val quantity = view.context.resources.getQuantityString(2131886103, count.toInt(), count)
                val string = resources.getString(2132018644, quantity)
                binding.textCount.text = string
                binding.button.setOnClickListener(cloud.galvenor.mobile_sdk.a_2(6, view, estimate))
            }

            8 -> {
                val fragment = c as Fragment
                val dialog = d as Dialog?
                val editText = e as EditText
                // If the fragment no longer has a view, for example after it was destroyed before
                // this ran, nothing happens.
                if (fragment.view != null) {
                    // On API 29 and above with a dialog, the dialog window's soft input mode is
                    // set first. Otherwise only showSoftKeyboard runs.
                    if (Build.VERSION.SDK_INT >= 29 && dialog != null) {
                        dialog.window?.setSoftInputMode(5)
                    }
                    fragment.showSoftKeyboard(editText)
                }
            }

            else -> {
                val fragment: Fragment = c as VerificationFragment
                val codeView = d as InputSmsCodeView
                val action = e as Function0<*>
                // As above, nothing happens once the fragment has no view; the focus request comes
                // before the action.
                if (fragment.view != null) {
                    codeView.requestInputFocus()
                    action.invoke()
                }
            }
        }
    }
}
