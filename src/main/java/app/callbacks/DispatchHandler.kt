/*
 * Routes callbacks from many Android, AndroidX, Firebase and chat SDK interfaces to one captured
 * target, casting it to whatever type the called method needs. Methods that serve several call
 * sites branch on tag to pick the cast and the behaviour. Single-purpose methods such as
 * onConfigureTab, onCancel or receive ignore tag. A tag that does not match the target's real type
 * fails with a ClassCastException at the first cast. No state is kept besides the two constructor
 * values.
 */
package app.callbacks

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.ActivityCompat
import androidx.core.graphics.Insets
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analyticsevents.BlockingEventLogger
import app.analyticsevents.BreadcrumbReceiver
import app.analyticsevents.OriginEventLogger
import app.camera.CharacteristicsProvider
import app.cameracompat.CameraBinder
import app.cameracontrol.CaptureRequestController
import app.capture.CaptureRequestState
import app.crashlytics.AnalyticsEventListener
import app.crashlytics.AnalyticsProxy
import app.crashlyticslog.CrashlyticsLogger
import app.persistence.EventStorage
import app.processing.SurfaceOutputCloser
import app.remoteconfig.RemoteConfigActivator
import app.runnables.TaggedRunnable
import app.scheduling.ContextScheduler
import app.state.StateListener
import chat.mapping.ChatMessageMapper
import chat.model.ChatListItem
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.abt.AbtException
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.concurrent.TimeUnit
import org.json.JSONException
import permissionrequest.PermissionRequester
import ru.cynetro.petrovich.catalog.presentation.product.supplynotification.BelleNixRequestNotificationFragment
import ru.cynetro.petrovich.chat.managers.ChatHelper
import ru.cynetro.petrovich.fav.presentation.FavoritesFragment
import ru.cynetro.petrovich.onboarding.presentation.requestpermissionnotifications.RequestPermissionNotificationsOnboardingFragment
import ru.cynetro.petrovich.scanbarcode.presentation.base.BaseCameraScanFragment
import ru.webim.android.sdk.FAQ
import ru.webim.android.sdk.Message
import ru.webim.android.sdk.MessageStream
import ru.webim.android.sdk.MessageTracker
import ru.webim.android.sdk.impl.MessageStreamImpl
import ru.webim.android.sdk.impl.backend.DefaultCallback
import ru.webim.android.sdk.impl.items.responses.LocationSettingsResponse
import sms.retriever.SmsRetrieverListener

/**
 * Callback adapter shared by many call sites; [tag] selects how the captured [target] is used.
 */
class DispatchHandler(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : CharacteristicsProvider,
    CallbackToFutureAdapter.Resolver<Any?>,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>,
    StateListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any?>,
    MessageTracker.GetMessagesCallback,
    SwipeRefreshLayout.f_2,
    TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener,
    DefaultCallback<Any?> {

    /**
     * Handles three permission-request results and, for any other tag, an SMS retrieval activity
     * result. The runtime type of result depends on tag: a Boolean, a permission map, or an
     * ActivityResult.
     */
    override fun onActivityResult(result: Any?) {
        when (tag) {
            14 -> {
                val fragment = target as BelleNixRequestNotificationFragment
                val granted = result as Boolean?
                val state = fragment.viewModel.state.value
                // The fragment re-renders from the current view-model content before the
                // permanently-denied check, so the screen shows the latest state on both paths.
                if (state != null) {
                    fragment.render(state.content)
                }
                // On API 33 and above, a denial with no rationale to show means the system will
                // not prompt again, and that is treated as a permanent denial. POST_NOTIFICATIONS
                // is a runtime permission only from API 33, so older devices never take this path.
                if (!granted!! && Build.VERSION.SDK_INT >= 33
                    && !ActivityCompat.shouldShowRequestPermissionRationale(
                        fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS"
                    )
                ) {
                    fragment.onPermissionPermanentlyDenied()
                }
            }
            16 -> {
                val requester = target as PermissionRequester
                val permissions = result as Map<String, Boolean>?
                val onResult = requester.onResult
                // onResult is optional; when no callback is set, the permission map is dropped.
                if (onResult != null) {
                    onResult.invoke(permissions!!)
                }
            }
            19 -> {
                val fragment = target as RequestPermissionNotificationsOnboardingFragment
                val granted = result as Boolean
                // The choice is reported first, and then the onboarding continues whether or not
                // permission was granted.
                fragment.onPermissionResult(granted)
                fragment.proceed()
            }
            else -> {
                val handler = target as SmsRetrieverListener
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. Any other code, or an OK result with no data intent,
                // ends in onRetrievalFailed.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        // The code is expected in the first four characters of the message.
                        if (message != null && message.length >= 4) {
                            // Example: "4821 is your code" yields "4821", which is all digits and
                            // is delivered. "Code 4821" yields "Code", which fails the digit
                            // check.
                            val code = message.substring(0, 4)
                            if (TextUtils.isDigitsOnly(code)) {
                                handler.onSmsReceived(code)
                                return
                            }
                        }
                        // When data is present but has no valid leading code, the method returns
                        // here without calling onRetrievalFailed.
                        return
                    }
                }
                handler.onRetrievalFailed()
            }
        }
    }

    /**
     * Characteristic lookups are delegated unchanged to the CameraBinder target.
     */
    override fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (target as CameraBinder).getCharacteristic(key)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as FavoritesFragment
        // position indexes the titles array directly, so the tab count must not exceed the array
        // length. The cast also requires tabTitles to hold a non-null Array<String>.
        tab.text = (fragment.tabTitles.value as Array<String>)[position]
    }

    /**
     * Sizes a status-bar placeholder view to the top inset and lifts the button above the
     * keyboard.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as BaseCameraScanFragment
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val statusBarView = fragment.binding.viewStubStatusBar
        val statusBarParams = statusBarView.layoutParams as ViewGroup.LayoutParams
        // Example: a 63 px status bar gives the stub view a height of 63.
        statusBarParams.height = statusBars.top
        statusBarView.layoutParams = statusBarParams
        // The status bar inset is consumed here; the other sides are passed on.
        val remaining = Insets.of(statusBars.left, 0, statusBars.right, statusBars.bottom)
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        // The bottom margin is a dimension resource plus the IME bottom inset. While the keyboard
        // is hidden, ime.bottom is 0 and the margin is the resource value alone; an 800 px
        // keyboard adds 800.
        val bottomMargin = fragment.resources.getDimensionPixelOffset(2131165894) + ime.bottom
        val button = fragment.binding.button
        val buttonParams = button.layoutParams as ViewGroup.MarginLayoutParams
        buttonParams.bottomMargin = bottomMargin
        button.layoutParams = buttonParams
        // The builder starts empty, so the returned insets carry only the statusBars type, with
        // its top zeroed.
        return WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), remaining)
            .build()
    }

    /**
     * Runs once the AnalyticsConnector dependency resolves, and wires Crashlytics breadcrumbs and
     * event logging into the AnalyticsProxy target.
     */
    override fun handle(provider: Provider<Any?>) {
        val proxy = target as AnalyticsProxy
        val logger = CrashlyticsLogger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val connector = provider.get() as AnalyticsConnector
        val originLogger = OriginEventLogger(connector)
        val listener = AnalyticsEventListener()
        // Registration is tried under the "clx" origin first and falls back to "crash"; a null
        // handle means the origin could not be registered.
        var handle = connector.registerAnalyticsConnectorListener("clx", listener)
        if (handle == null) {
            // 3 is Log.DEBUG, so this message appears only when debug logging is enabled for the
            // tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            handle = connector.registerAnalyticsConnectorListener("crash", listener)
            if (handle != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbReceiver()
            val blockingLogger = BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS)
            // The proxy's lock is held while its breadcrumbHandlers are copied into the receiver
            // and both proxy fields are swapped. Code that synchronizes on the proxy therefore
            // never sees a half-switched pair or loses a handler added during the copy.
            synchronized(proxy) {
                for (handler in proxy.breadcrumbHandlers) {
                    breadcrumbReceiver.registerHandler(handler)
                }
                listener.breadcrumbReceiver = breadcrumbReceiver
                listener.originReceiver = blockingLogger
                proxy.breadcrumbSource = breadcrumbReceiver
                proxy.eventLogger = blockingLogger
            }
        } else {
            // When both origins are refused, the proxy keeps its existing breadcrumbSource and
            // eventLogger.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }

    /**
     * Runs inside the SynchronizationGuard critical section. Tag 6 returns the storage clean-up
     * result; any other tag returns null.
     */
    override fun execute(): Any? {
        when (tag) {
            6 -> return (target as EventStorage).cleanUp()
            else -> {
                val scheduler = target as ContextScheduler
                // Every active context loaded from the event store is passed to the scheduler with
                // 1 as the second argument; an empty list schedules nothing.
                for (context in scheduler.eventStore.loadActiveContexts()) {
                    scheduler.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * target must be a (String, Bundle) -> Unit function; the key and bundle are forwarded
     * unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val listener = target as Function2<String, Bundle, Unit>
        listener.invoke(requestKey, result)
    }

    /**
     * Each branch keeps the completer so that the future is resolved later, outside this method.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The returned strings label the futures for debugging.
        when (tag) {
            1 -> {
                val controller = target as CaptureRequestController
                // The completer travels with the controller inside a TaggedRunnable, which
                // executes on the controller's executor instead of the caller's thread.
                controller.executor.execute(TaggedRunnable(7, controller, completer))
                return "clearCaptureRequestOptions"
            }
            2 -> {
                (target as CaptureRequestState).completer = completer
                return "RequestCompleteFuture"
            }
            else -> {
                (target as SurfaceOutputCloser).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun onCancel() {
        // Cancelling the signal cancels the captured special-effects operation.
        val operation = target as SpecialEffectsController.Operation
        operation.cancel()
    }

    /**
     * Tag 22 delivers an FAQ list result; every other tag forwards a location settings response.
     */
    override fun onSuccess(response: Any?) {
        when (tag) {
            22 -> (target as FAQ.GetCallback<List<*>?>).receive(response as List<*>?)
            else -> MessageStreamImpl.b(
                target as MessageStream.RawLocationConfigCallback,
                response as LocationSettingsResponse?
            )
        }
    }

    /**
     * Messages that ChatMessageMapper maps to null are dropped, and the rest keep their order. An
     * empty input still invokes onMessages with an empty list.
     */
    override fun receive(messages: List<Message>) {
        val helper = target as ChatHelper
        val onMessages = helper.onMessages
        val items = ArrayList<ChatListItem>()
        for (message in messages) {
            val item = ChatMessageMapper.map(message)
            if (item != null) {
                items.add(item)
            }
        }
        onMessages.invoke(items)
    }

    /**
     * Tag 11 mirrors the task into a TaskCompletionSource. Any other tag finishes a Remote Config
     * activation and returns whether the task succeeded.
     */
    override fun then(task: Task<Any?>): Any? {
        when (tag) {
            11 -> {
                val source = target as TaskCompletionSource<Any?>
                // A task that failed without an exception, such as a cancelled one, leaves source
                // unset.
                if (task.isSuccessful) {
                    source.setResult(task.result)
                } else if (task.exception != null) {
                    source.setException(task.exception!!)
                }
                return null
            }
            else -> {
                val activator = target as RemoteConfigActivator
                val activated: Boolean
                if (task.isSuccessful) {
                    // On success, the fetched configs' cached task is reset to a null result and
                    // their file deleted, each under its own lock.
                    val storage = activator.fetchedConfigs
                    synchronized(storage) {
                        storage.cachedTask = Tasks.forResult(null)
                    }
                    val fileStore = storage.fileStore
                    synchronized(fileStore) {
                        fileStore.context.deleteFile(fileStore.fileName)
                    }
                    // The ABT and rollout updates below need the activated container. A null
                    // container is only logged, and the method still reports activation.
                    val container = task.result as ConfigContainer?
                    if (container != null) {
                        val experiments = container.abtExperiments
                        val abt = activator.abt
                        if (abt != null) {
                            // JSON parse and ABT errors are logged and swallowed, so rollout
                            // publishing still runs.
                            try {
                                abt.replaceAllExperiments(RemoteConfigActivator.toExperimentMaps(experiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                        val publisher = activator.rolloutsPublisher
                        try {
                            // One state is built from the container and shared by all subscribers,
                            // each notified by its own runnable on the publisher's executor. A
                            // FirebaseRemoteConfigException is logged and stops any remaining
                            // notifications.
                            val state = publisher.stateFactory.create(container)
                            for (subscriber in publisher.subscribers) {
                                publisher.executor.execute(TaggedRunnable(23, subscriber, state))
                            }
                        } catch (e: FirebaseRemoteConfigException) {
                            Log.w(
                                "FirebaseRemoteConfig",
                                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                                e
                            )
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    activated = true
                } else {
                    activated = false
                }
                // The result is true whenever the task succeeded, whatever the container held, and
                // false otherwise.
                return activated
            }
        }
    }
}
