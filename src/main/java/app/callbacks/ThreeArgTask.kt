/*
 * Runs one of many deferred single-target actions when an executor calls run(). The opcode selects
 * the branch, and target and payload are cast to that branch's types, so a wrong pairing fails
 * with ClassCastException only at run time. The branches cover camera capture and session
 * callbacks, fragment operation bookkeeping, a delayed profile-install post, message and event
 * delivery, barcode scan results and restoring UI state. Opcode 0 undoes the registration made by
 * FourArgTask opcode 0, and opcode 0x13 is the worker that FourArgTask opcode 4 posts. Any opcode
 * not listed falls through to the final branch.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.YuvImage
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.SessionConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.SpecialEffectsController
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import app.cart.holders.CartAvailableCampaignsViewHolder
import app.binding.PagerIndicatorBinding
import app.catalog.search.CatalogVoiceSearchViewModel
import app.catalog.search.SearchAction
import app.connectivity.ConnectivityListener
import app.dispatch.DispatchTask
import cameradevice.DeviceStateCallbacks
import cart.viewpager.RecyclerStateRestorer
import cart.viewpager.ScrollStateKeeper
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.zxing.ResultMetadataType
import com.huawei.hms.location.HWLocation
import com.journeyapps.barcodescanner.`b_2$a`
import completion.FutureCompleter
import concurrent.WorkFuture
import dashboard.binding.ItemRecyclerViewBinding
import events.EventData
import events.EventDispatcher
import executor.ExecutorProvider
import fonts.FontLoader
import futures.FutureCombiner
import imagecapture.CaptureHost
import imagecapture.CaptureProcessor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.Random
import messaging.Message
import messaging.Subscriber
import ru.cynetro.petrovich.calculator.presentation.delivery.CalculatorDeliveryFragment
import ru.cynetro.petrovich.calculator.presentation.delivery.DeliveryState
import ru.cynetro.petrovich.catalog.presentation.search.voice.CatalogVoiceSearchFragment
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.NetworkState
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.main.presentation.dashboard.block.categories.DashboardCategoriesListViewHolder
import scanner.ScanOutcome
import state.StateSource

/**
 * Runnable that performs one of several deferred actions, chosen by [opcode],
 * on a [target] and a [payload].
 */
class ThreeArgTask(val opcode: Int, val target: Any, val payload: Any) : Runnable {

    override fun run() {
        when (opcode) {
            0x0 -> {
                val p0 = this.target as CaptureControl
                val p1 = this.payload as androidx.camera.core.impl.k_2
                val callbackSet = p0.callbackSet
                // The callback is removed from both the list and the executor map, matching
                // FourArgTask opcode 0, which adds it to both. A callback that was never added is
                // simply not found.
                callbackSet.callbacks.remove(p1)
                callbackSet.executors.remove(p1)
            }
            0x1 -> {
                val p0 = this.target as CaptureControl
                val p1 = this.payload as CallbackToFutureAdapter.a_2
                // updateSessionConfig runs before the future is built, and its returned id is
                // passed into the future's resolver. propagate then ties that future's outcome to
                // the completer p1 on the default executor.
                val updateId = p0.updateSessionConfig()
                val future = CallbackToFutureAdapter.a(AddLoyaltyCardMembersInjector(p0, updateId))
                FutureCombiner.propagate(true, future, p1, ExecutorProvider.defaultExecutor())
            }
            0x2 -> {
                val p0 = this.target as Camera2CameraImpl
                val p1 = this.payload as CallbackToFutureAdapter.a_2
                val sessionState = p0.t_3
                // With no session state the completer gets false at once. Otherwise it gets the
                // result of b_5.d for the id that u derives from that state.
                if (sessionState == null) {
                    p1.a(false)
                } else {
                    val cameraId: String = Camera2CameraImpl.u(sessionState)
                    p1.a(p0.b_5.d(cameraId))
                }
            }
            0x3 -> {
                val p0 = this.target as SessionConfig.c_2
                val p1 = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
                p0.onError()
            }
            0x4 -> {
                val p0 = this.target as Surface
                val p1 = this.payload as SurfaceTexture
                p0.release()
                p1.release()
            }
            0x5 -> {
                val p0 = this.target as DeviceStateCallbacks.CameraDeviceHolder
                val p1 = this.payload as CameraDevice
                p0.stateCallback.onDisconnected(p1)
            }
            0x6 -> {
                val p0 = this.target as FutureCompleter
                val p1 = this.payload as CallbackToFutureAdapter.a_2
                p0.attach(p1)
            }
            0x7 -> {
                val p0 = this.target as StateSource
                val p1 = this.payload as androidx.camera.core.impl.J_2.a_2
                p1.b(p0)
            }
            0x8 -> {
                val p0 = this.target as androidx.camera.core.n_2
                val p1 = this.payload as androidx.camera.core.impl.J_2.a_2
                p1.b(p0)
            }
            0x9 -> {
                val p0 = this.target as androidx.camera.core.o_2.c_2
                val p1 = this.payload as SurfaceRequest
                val defaults = androidx.camera.core.o_2.t
                p0.a(p1)
            }
            0xa -> {
                val p0 = this.target as CaptureProcessor
                val p1 = this.payload as CaptureProcessor.Request
                // request is read before the try so every catch can still post a failure against
                // it. The requireNonNull inside the try turns a null callback into a
                // NullPointerException, which the RuntimeException catch wraps as "Processing
                // failed.".
                val request = p1.callback()
                try {
                    Objects.requireNonNull(p1.callback())
                    val result = p0.process(p1)
                    val dispatchSrc = DispatchTask(
                        0x9, request, result
                    )
                    // Success is posted through callbackExecutor, and so is each caught failure
                    // below, so the outcome is delivered there rather than on this processing
                    // thread.
                    ExecutorProvider.callbackExecutor().execute(dispatchSrc)
                } catch (e: ImageCaptureException) {
                    val failSrc = TaskRunnable(
                        0x5, request, e
                    )
                    ExecutorProvider.callbackExecutor().execute(failSrc)
                } catch (error: OutOfMemoryError) {
                    val newErr = ImageCaptureException("Processing failed due to low memory.", error)
                    val failSrc = TaskRunnable(
                        0x5, request, newErr
                    )
                    ExecutorProvider.callbackExecutor().execute(failSrc)
                } catch (error: RuntimeException) {
                    val newErr = ImageCaptureException("Processing failed.", error)
                    val failSrc = TaskRunnable(
                        0x5, request, newErr
                    )
                    ExecutorProvider.callbackExecutor().execute(failSrc)
                }
            }
            0xb -> {
                val p0 = this.target as CaptureHost
                val p1 = this.payload as androidx.camera.core.l_2.g_2
                val value = p0.imageListener()
                // A null listener or a null p1 throws NullPointerException before a() is called.
                Objects.requireNonNull(value)
                Objects.requireNonNull(p1)
                value.a()
            }
            0xc -> {
                val p0 = this.target as androidx.camera.core.impl.N_2
                val p1 = this.payload as androidx.camera.core.impl.N_2.a_2
                val observable = p0.a
                observable.j(p1)
            }
            0xd -> {
                val p0 = this.target as FontLoader.FontCallback
                val p1 = this.payload as Typeface
                p0.deliver(p1)
            }
            0xe -> {
                val p0 = this.target as androidx.fragment.app.d_2.c_2
                val p1 = this.payload as SpecialEffectsController.Operation
                p0.a()
                // The message is built only when the FragmentManager tag allows level 2, which is
                // Log.VERBOSE.
                if (Log.isLoggable("FragmentManager", 0x2)) {
                    Log.v("FragmentManager", "Transition for operation " + p1 + " has completed")
                }
            }
            0xf -> {
                val p0 = this.target as SpecialEffectsController
                val p1 = this.payload as SpecialEffectsController.a_2
                // The operation is dropped from both list b and list c. If it is absent from
                // either one, remove leaves that list unchanged.
                val list = p0.b
                list.remove(p1)
                val list2 = p0.c
                list2.remove(p1)
            }
            0x10 -> {
                val p0 = this.target as ProfileInstallerInitializer
                val p1 = this.payload as Context
                // API 28 and above use the handler that b_2.a returns for the main looper. Older
                // versions fall back to a plain Handler on the main looper.
                val afterWorkHandler = if (Build.VERSION.SDK_INT >= 0x1c) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // max(1000, 1) is always 1000, so nextInt yields 0 to 999. The delay posted below
                // is therefore 5000 to 5999 ms; a draw of 250 gives 5250 ms.
                val randomDelayBound = Math.max(
                    0x3e8,
                    0x1
                )
                val randomDelayMs: Int = Random().nextInt(
                    randomDelayBound
                )
                val actionCallback = androidx.activity.m_2(
                    p1,
                    0xe
                )
                val randomizedDelay = randomDelayMs + 0x1388
                afterWorkHandler.postDelayed(actionCallback, randomizedDelay.toLong())
            }
            0x12 -> {
                val p0 = this.target as Map.Entry<*, *>
                val p1 = this.payload as Message
                // The entry's key is the subscriber, and its value is not read. A key that is not
                // a Subscriber fails the cast.
                val key: Subscriber = p0.key as Subscriber
                key.receive(p1)
            }
            0x13 -> {
                val p0 = this.target as Runnable
                val p1 = this.payload as WorkFuture.ExceptionReportingRunnable
                // After a normal return, p1's owning future is set to null. If p0 throws an
                // Exception, the future is set to that exception instead. An Error thrown by p0 is
                // not caught here and propagates to the executor.
                try {
                    p0.run()
                    val caller = p1 as WorkFuture.Completion
                    caller.`this$0`.set(null)
                } catch (ex: Exception) {
                    val caller2 = p1 as WorkFuture.Completion
                    caller2.`this$0`.setException(ex)
                }
            }
            0x14 -> {
                val p0 = this.target as com.google.firebase.messaging.l_2
                val p1 = this.payload as Intent
                com.google.firebase.messaging.l_2.a(p1)
            }
            0x15 -> {
                val p0 = this.target as com.google.firebase.messaging.p_2
                val p1 = this.payload as TaskCompletionSource<Any?>
                try {
                    // s() runs on this thread, and either its value or the Exception it throws
                    // settles the completion source.
                    p1.setResult(p0.s())
                } catch (ex: Exception) {
                    p1.setException(ex)
                }
            }
            0x16 -> {
                val p0 = this.target as EventDispatcher
                val p1 = this.payload as EventData
                p0.dispatch(p1)
            }
            0x17 -> {
                val p0 = this.target as com.huawei.hms.locationSdk.x_2
                val p1 = this.payload as HWLocation
                com.huawei.hms.locationSdk.x_2.a(p0, p1)
            }
            0x18 -> {
                val p0 = this.target as `b_2$a`
                val p1 = this.payload as ScanOutcome
                val barcodeViewHost = p0.`this$0`
                // Flag d decides whether the frame is saved as an image. When it is false, the
                // intent gets no SCAN_RESULT_IMAGE_PATH.
                val isCaptureImage = barcodeViewHost.d
                val activityHost = barcodeViewHost.a
                var barcodeImagePath: String? = null
                if (isCaptureImage) {
                    val imageBundle = p1.frame
                    val dataSrc = imageBundle.buffer
                    // The whole frame is compressed to JPEG at quality 90. It is then decoded with
                    // inSampleSize 2, which halves each side, so a 1280x720 frame gives about a
                    // 640x360 bitmap.
                    val rect = Rect(0x0, 0x0, dataSrc.width, dataSrc.height)
                    val yuv = YuvImage(
                        dataSrc.data,
                        imageBundle.imageFormat,
                        dataSrc.width,
                        dataSrc.height,
                        null
                    )
                    val baos = ByteArrayOutputStream()
                    yuv.compressToJpeg(rect, 0x5a, baos)
                    val jpgBytes = baos.toByteArray()
                    val options = BitmapFactory.Options()
                    options.inSampleSize = 0x2
                    var bitmap = BitmapFactory.decodeByteArray(
                        jpgBytes,
                        0x0,
                        jpgBytes.size,
                        options
                    )
                    val rotation = imageBundle.rotation
                    // A rotation of 0 keeps the decoded bitmap. Any other value builds a rotated
                    // copy; for example, 90 swaps the width and height.
                    if (rotation != 0x0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0x0,
                            0x0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            false
                        )
                    }
                    // The temp file is created in the activity's cache directory and holds the
                    // bitmap at JPEG quality 100. An IOException only logs a warning, so the scan
                    // result is still returned without an image path.
                    try {
                        val file = File.createTempFile(
                            "barcodeimage",
                            ".jpg",
                            activityHost.cacheDir
                        )
                        val fos = FileOutputStream(file)
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            0x64,
                            fos
                        )
                        fos.close()
                        barcodeImagePath = file.absolutePath
                    } catch (ioException: IOException) {
                        Log.w(
                            "b",
                            "Unable to create temporary file and store bitmap! $ioException"
                        )
                    }
                }
                // Fixed extras carry the text and format. Optional extras are added only when
                // present, so raw bytes are added only when non-null and non-empty.
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(0x80000)
                intent.putExtra("SCAN_RESULT", p1.decoded.text)
                intent.putExtra(
                    "SCAN_RESULT_FORMAT",
                    p1.decoded.format.toString()
                )
                val rawBytes = p1.decoded.rawBytes
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra(
                        "SCAN_RESULT_BYTES",
                        rawBytes
                    )
                }
                val meta = p1.decoded.metadata
                if (meta != null) {
                    if (meta.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            meta[ResultMetadataType.UPC_EAN_EXTENSION].toString()
                        )
                    }
                    // A metadata value of the wrong type fails these casts. An absent key yields
                    // null, and that extra is skipped.
                    val orientation = meta[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra(
                            "SCAN_RESULT_ORIENTATION",
                            orientation.toInt()
                        )
                    }
                    val ec = meta[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ec != null) {
                        intent.putExtra(
                            "SCAN_RESULT_ERROR_CORRECTION_LEVEL",
                            ec
                        )
                    }
                    val byteSegments = meta[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Each byte segment gets its own numbered extra in iteration order:
                        // SCAN_RESULT_BYTE_SEGMENTS_0, then _1, and so on.
                        var segmentIndex = 0x0
                        for (segment in byteSegments) {
                            intent.putExtra(
                                "SCAN_RESULT_BYTE_SEGMENTS_$segmentIndex",
                                segment
                            )
                            segmentIndex = segmentIndex + 0x1
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra(
                        "SCAN_RESULT_IMAGE_PATH",
                        barcodeImagePath
                    )
                }
                // -1 is Activity.RESULT_OK. The result intent is set on the host activity before
                // a() runs on the view host.
                activityHost.setResult(-0x1, intent)
                barcodeViewHost.a()
            }
            0x19 -> {
                val p0 = this.target as CalculatorDeliveryFragment
                val p1 = this.payload as DeliveryState.Delivery
                val delegatedProperties = CalculatorDeliveryFragment.delegatedProperties
                val vehicles = p1.vehicleTypes
                // The loop finds the first vehicle type marked isSelected, and -1 means none is
                // selected. With selections at indexes 2 and 4, j0 receives 2. With no selection,
                // the list is left untouched.
                var selectedIndex = -0x1
                var index = 0x0
                while (index < vehicles.size) {
                    if (vehicles[index].isSelected) {
                        selectedIndex = index
                        break
                    }
                    index = index + 0x1
                }
                if (selectedIndex != -0x1) {
                    p0.requireBinding().vehicleTypesList.j0(selectedIndex)
                }
            }
            0x1a -> {
                val p0 = this.target as CartAvailableCampaignsViewHolder
                val p1 = this.payload as PagerIndicatorBinding
                val delegatedProperties = CartAvailableCampaignsViewHolder.delegatedProperties
                val holderKeeper: ScrollStateKeeper = p0.viewPagerPositionHolder
                // The position is restored under pagerKey on the view pager of binding16. Only
                // after that is the indicator in p1 refreshed.
                holderKeeper.restorePosition(
                    p0.pagerKey,
                    p0.binding16.viewPager
                )
                p1.pagerIndicator.refresh()
            }
            0x1b -> {
                val p0 = this.target as CatalogVoiceSearchFragment
                val p1 = this.payload as String
                val delegatedProperties = CatalogVoiceSearchFragment.delegatedProperties
                val vm: CatalogVoiceSearchViewModel = p0.viewModel
                // estimateId's value is cast to Number before the length check, so it must be
                // non-null even for an empty query. An empty query navigates nowhere; otherwise
                // SearchAction gets 0, the query and the id.
                val estAddr: Long = (p0.estimateId.value as Number).toLong()
                if (p1.length > 0x0) {
                    vm.navigate(
                        NavigationCommand.DirectionsCommand(
                            SearchAction(
                                0x0, p1, estAddr
                            ), null
                        )
                    )
                }
            }
            0x1c -> {
                val p0 = this.target as ConnectivityRepository
                val p1 = this.payload as NetworkState
                // Each listener gets the same state, in list order. The cast requires observers to
                // be an ArrayList.
                val listeners = p0.observers as ArrayList<ConnectivityListener>
                for (listener in listeners) {
                    listener.onConnectivityChanged(p1)
                }
            }
            else -> {
                // Every opcode not matched above lands here. For such an opcode, target and
                // payload must be this view holder and its item binding, or the casts fail.
                val p0 = this.target as DashboardCategoriesListViewHolder
                val p1 = this.payload as ItemRecyclerViewBinding
                val delegatedProperties = DashboardCategoriesListViewHolder.delegatedProperties
                val recyclerView: RecyclerView = p1.root
                RecyclerStateRestorer.restore(p0.scrollStateHolder, recyclerView, p0)
            }
        }
    }
}
