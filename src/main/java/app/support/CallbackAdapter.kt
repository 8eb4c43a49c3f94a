/*
 * Packs several unrelated callbacks into one class. taskType and two untyped slots, arg1 and arg2,
 * decide what each callback does, and every method casts the slots to the types it needs on each
 * call. Only execute and attachCompleter branch on taskType; the other callbacks each assume one
 * fixed pair of slot types, so an instance must be handed only to a callback its slots fit, or the
 * casts throw ClassCastException. Nothing changes after construction; all effects go through the
 * objects held in the slots.
 */
package app.support

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.e_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.functions.TriFunction
import app.layout.InsetsListener
import app.layout.WindowInsetsState
import camera.CompleterConsumer
import cameraprovider.CameraProviderImpl
import cameraprovider.InitializeCallback
import cameraprovider.InitializeFunction
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import executors.ExecutorProvider
import futures.ChainedFuture
import futures.FutureUtils
import guard.SyncGuard
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import results.ResultCallback
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarSimple
import ru.cynetro.petrovich.subfeaturefilepicker.R
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.webim.android.sdk.MessageTracker
import ru.webim.android.sdk.impl.MessageHolderImpl
import transport.TransportTarget
import ui.binding.ProductCartBinding
import ui.dialog2.DialogClickListener
import upload.EventUploader

class CallbackAdapter(
    @JvmField val taskType: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, SyncGuard.Section<Any?>, Continuation<Any?, Any?>, NestedScrollView.c_2, InsetsListener, ResultCallback, MessageTracker.GetMessagesCallback {

    /**
     * Puts the reference in arg1 and the request in arg2 under taskType 1, which is the slot order
     * attachCompleter reads for that case.
     */
    constructor(surfaceRequest: SurfaceRequest, reference: AtomicReference<Any?>) : this(
        1,
        reference,
        surfaceRequest
    )

    /**
     * Runs as a Task continuation whatever taskType is, with arg1 a ConfigFetchHandler and arg2 a
     * string map; the handler's result becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        val configFetchHandler = arg1 as ConfigFetchHandler
        val map = arg2 as Map<String, String>
        return configFetchHandler.b(0L, task, map)
    }

    override fun execute(): Any? {
        // taskType 4 returns whether events are pending for the target, as a Boolean; every other
        // type records dropped events and returns null.
        when (taskType) {
            4 -> {
                val firebaseInstallations = arg1 as EventUploader
                // A null target is passed unchanged to hasPendingEventsFor.
                val transportTarget = arg2 as TransportTarget?
                val b = firebaseInstallations.eventStore.hasPendingEventsFor(transportTarget)

                return b
            }
            else -> {
                val firebaseInstallations = arg1 as EventUploader
                // Here arg2 maps a key to a dropped-event count; for example {"a" to 3} records 3
                // drops for "a" with reason INVALID_PAYLOD, and an empty map records nothing.
                val map = arg2 as Map<String, Int>
                val entries = map.entries

                val sequence: Iterator<Map.Entry<String, Int>> = entries.iterator()
                while (sequence.hasNext()) {
                    val entry = sequence.next()
                    firebaseInstallations.metricsStore.recordLogEventDropped(
                        entry.value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key
                    )
                }

                return null
            }
        }
    }

    /**
     * Runs on every scroll change. It first syncs the footer and the fragment's scroll-dependent
     * state, then reports the recommendation groups on screen once the page has scrolled at least
     * 50 pixels.
     */
    override fun b(view: NestedScrollView) {
        val binding = arg1 as ProductCartBinding
        val productFragment = arg2 as ProductFragment
        binding.productCart.setFooterVisibility(productFragment.isFooterVisible())
        productFragment.updateOnScroll()
        productFragment.updateButtonsOnScroll()
        productFragment.checkVisibleBlocksOnScroll()
        val content = productFragment.requireBinding().content
        // Below a scrollY of 50 no visibility check is made: 49 skips it, 50 runs it.
        if (content.scrollView.scrollY >= 50) {
            val recyclerView = content.recyclerViewRecommendationGroups
            // GONE skips the check, but INVISIBLE still continues and is measured like a shown
            // list.
            if (recyclerView.visibility != View.GONE) {
                // The fragment's Rect fields are filled in place on each call, so after it returns
                // they hold the latest global bounds.
                val recommendationsRect = productFragment.recommendationsRect
                recyclerView.getGlobalVisibleRect(recommendationsRect)
                val scrollRect = productFragment.scrollRect
                val scrollView = content.scrollView
                scrollView.getGlobalVisibleRect(scrollRect)
                val footer = productFragment.requireBinding().footer
                val footerRect = productFragment.footerRect
                footer.getGlobalVisibleRect(footerRect)
                // The recommendations are on screen when they start above the footer
                // and do not end above the scroll container's top
                val startsAboveFooter = recommendationsRect.top <= footerRect.top
                val endsBelowTop = recommendationsRect.bottom >= scrollRect.top
                // For example, recommendations spanning 800 to 1500 pixels, a footer top of 1200
                // and a scroll top of 100 pass both tests, since 800 <= 1200 and 1500 >= 100.
                if (startsAboveFooter && endsBelowTop) {
                    // childCount counts the laid-out child views, not adapter items, so only
                    // indexes 0 to childCount - 1 are reported, and they are reported again on
                    // every later scroll that passes the tests.
                    val childCount = recyclerView.childCount
                    for (i in 0 until childCount) {
                        productFragment.trackRecommendationGroupShown(i)
                    }
                }
            }
        }
    }

    /**
     * Applies the stored block to the view, the insets and the initial padding from arg2; a result
     * that is not a WindowInsetsState throws ClassCastException.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val block = arg1 as TriFunction<Any?, Any?, Any?, Any?>
        val initialPadding = arg2 as Rect
        return block.invoke(view, insets, initialPadding) as WindowInsetsState
    }

    override fun receive(list: List<*>) {
        // The list does not go to arg2 directly; it goes to the object the holder's b_2 returns
        // for 0 and arg2.
        val messageHolder = arg1 as MessageHolderImpl.c_2
        val callback = arg2 as MessageTracker.GetMessagesCallback
        val newList = messageHolder.b_2(0, callback)

        newList.receive(list)
    }

    /**
     * Handles a picker result. RESULT_OK with a data URI reports a finished photo to the plugin's
     * listener, result code 64 shows the error carried in "extra.error", and every other code,
     * such as a cancel, is ignored.
     */
    override fun onResult(obj: Any?) {
        val f = arg1 as Fragment
        val filePickerPlugin = arg2 as FilePickerPlugin
        val activityResult = obj as ActivityResult
        val resultCode = activityResult.b
        val intent = activityResult.c
        val uri = intent?.data
        var str = "Unknown Error!"
        if (resultCode == Activity.RESULT_OK && uri != null) {
            // A URI without a path ends the handling here, and nothing is reported.
            val path = uri.path ?: return
            // The photo item takes the current time in milliseconds as its first value and the URI
            // path as a File, and is already marked DONE.
            filePickerPlugin.listener.onMediaPicked(
                MediaUploads.UploadedMediaItem.UploadedPhoto(
                    System.currentTimeMillis(),
                    File(path),
                    MediaUploadStatus.DONE
                )
            )
        } else if (resultCode == 64) {
            // Without the extra, statusCode falls back to "Unknown Error!", so the comparison
            // below always has a value.
            var statusCode = intent?.getStringExtra("extra.error")
            if (statusCode == null) {
                statusCode = str
            }
            if (statusCode == f.getString(R.string.filepicker_gallery_camera_permissions_error_camera)) {
                // shouldShowRequestPermissionRationale returns false both after a lasting denial
                // of camera access and before any request. Only in that case is the dialog built;
                // true ends the handling with nothing shown.
                if (!f.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // The dialog uses the plugin's fragment and its context rather than f; if
                    // either one is missing, the error is dropped with no message.
                    val fragment = filePickerPlugin.getFragment()
                    if (fragment != null) {
                        val context: Context? = fragment.getContext()
                        if (context != null) {
                            val builder = AlertDialog.Builder(context)
                            val params = builder.P
                            params.d = params.mContext.getText(R.string.filepicker_gallery_camera_permissions_error_title)
                            params.f = params.mContext.getText(R.string.filepicker_gallery_camera_permissions_error_rationale)
                            val listener = DialogClickListener(2, context, filePickerPlugin)
                            params.g = params.mContext.getText(R.string.filepicker_gallery_camera_permissions_error_permissions)
                            params.h = listener
                            params.i = params.mContext.getText(R.string.filepicker_global_close)
                            params.j = null
                            builder.b()
                            return
                        }
                        return
                    }
                    return
                } else {
                    return
                }
            } else {
                // Any other error shows a snackbar on the plugin's fragment; if that fragment is
                // missing, nothing is shown.
                val fragment = filePickerPlugin.getFragment()
                if (fragment != null) {
                    // The extra is read again here, so the snackbar shows it when present and
                    // "Unknown Error!" otherwise.
                    val stringExtra = intent?.getStringExtra("extra.error")
                    if (stringExtra != null) {
                        str = stringExtra
                    }
                    // The bottom margin is fetched from the plugin's provider at the moment the
                    // snackbar is shown, and narrowed from any Number to Int.
                    showErrorSnackbarSimple(
                        (filePickerPlugin.snackbarMarginBottom.invoke() as Number).toInt(),
                        fragment,
                        str
                    )
                    return
                }
                return
            }
        } else {
            return
        }
    }

    /**
     * Stores or wires up the completer for the future being created and returns a label; the
     * returned value is the future's debug tag, not its result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.taskType) {
            0 -> {
                // Types 0 and 1 publish the completer through the shared AtomicReference, so
                // whoever holds that reference can complete the future later; with a name of
                // "preview" in arg2, type 0 returns "preview-Surface".
                val atomicReference = this.arg1 as AtomicReference<Any?>
                val str = this.arg2 as String?
                atomicReference.set(completer)
                return "$str-Surface"
            }
            1 -> {
                val surfaceRequest = this.arg2 as SurfaceRequest
                val atomicReference2 = this.arg1 as AtomicReference<Any?>
                atomicReference2.set(completer)
                // The label embeds the request's hash code, for example
                // "SurfaceRequest-surface-recreation(12345)".
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")"
            }
            2 -> {
                val cameraProvider = this.arg1 as CameraProviderImpl
                val cameraX = this.arg2 as CameraX
                // While the provider lock is held, the transform is built with the provider's
                // shutdown future as its input, and InitializeCallback receives the transformed
                // outcome together with the completer. The label is returned from inside the
                // block, so the lock is released on return.
                synchronized(cameraProvider.lock) {
                    val chain = ChainedFuture.from(cameraProvider.shutdownFuture)
                    val initializeFunction = InitializeFunction(cameraX)
                    val executor = ExecutorProvider.direct()
                    val transformed = FutureUtils.transform(chain, initializeFunction, executor)
                    val callback = InitializeCallback(cameraX, completer)
                    transformed.addListener(
                        FutureUtils.CallbackRunnable(transformed, callback),
                        ExecutorProvider.direct()
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
            else -> {
                // Any other type passes the surface from arg2 to the view's h, wrapping the
                // completer in a CompleterConsumer for that call; the label names both the request
                // and the surface.
                val textureView = this.arg1 as e_2
                val surface = this.arg2 as Surface
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                textureView.h.provideSurface(surface, ExecutorProvider.direct(), CompleterConsumer(completer, 1))
                return "provideSurface[request=${textureView.h} surface=$surface]"
            }

        }
    }
}
