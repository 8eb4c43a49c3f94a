/*
 * Adapts four callback interfaces to one class holding two captured values, first and second,
 * whose types depend on the callback invoked. Only attachCompleter branches on tag. The
 * file-picker result, status-bar padding and animator-cancel paths each cast first and second to
 * fixed types.
 */
package app.callbacks

import android.animation.Animator
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import app.errors.ErrorRaiser
import kotlinx.coroutines.Deferred
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin

/**
 * Callback adapter over two captured values; [tag] selects how they are used.
 */
class TaggedHandler(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>,
    CancellationSignal.OnCancelListener,
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // Forwards the picked Uri, which may be null, together with the fragment and the plugin.
        FilePickerPlugin.deliverPickedFile(first as Fragment, second as FilePickerPlugin, result as Uri?)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topView = first as View
        // second holds the view's original padding. Adding the inset to it, rather than to the
        // current padding, stops repeated inset passes from stacking; an original top of 16 with a
        // 63 px status bar gives 79 on every pass.
        val initialPadding = second as Rect
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        topView.setPadding(
            initialPadding.left,
            initialPadding.top + statusBars.top,
            initialPadding.right,
            initialPadding.bottom
        )
        // The status bar inset is consumed here; the other sides are passed on.
        val remaining = Insets.of(statusBars.left, 0, statusBars.right, statusBars.bottom)
        // Copying the incoming insets keeps every other inset type intact for child views.
        return WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.statusBars(), remaining)
            .build()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (tag) {
            0 -> {
                val builder = second as CaptureConfig.Builder
                // The completer is handed to a StillCaptureCallback registered on the capture
                // config, so the future resolves through that callback.
                builder.addCameraCaptureCallback(StillCaptureCallback(completer))
                return "submitStillCapture"
            }
            1 -> {
                ErrorRaiser.raise(first)
                throw NullPointerException()
            }
            else -> {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.a(first as Deferred<*>, second, completer)
                // second is also returned as the future's debug label.
                return second
            }
        }
    }

    override fun onCancel() {
        val animator = first as Animator
        val operation = second as SpecialEffectsController.Operation
        // Ending the animator, rather than cancelling it, jumps it to its final values. 2 is
        // Log.VERBOSE.
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }
}
