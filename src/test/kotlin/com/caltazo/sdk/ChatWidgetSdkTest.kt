/*
 * Runs the chat widget SDK's WebViewActivity and SdkFirebaseMessagingService under Robolectric. A
 * Koin graph is started before each test and stopped after it, so every test gets new instances of
 * the config store, the domain MessageBridge and the push bridge held here. The screen test finds
 * the overlay through its title text and closes the activity with the overlay's only ImageView.
 * The push test puts a listener on the push bridge and feeds the service two RemoteMessages, only
 * one of which carries a key and value.
 */
package com.caltazo.sdk

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.caltazo.sdk.presentation.WebViewActivity
import com.caltazo.sdk.tools.notifications.SdkFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widget.chat.sdk.data.local.ClientConfigStore
import widget.chat.sdk.data.model.input.SdkData
import widget.chat.sdk.data.model.input.SdkUiConfig
import vendor.sdk.core.registry.MessageBridge as PushBridge
import widget.chat.sdk.domain.MessageBridge

/** The chat widget SDK's screen and push service, with the graph that the SDK's start gives them. */
@RunWith(RobolectricTestRunner::class)
class ChatWidgetSdkTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same instance is bound in the graph and kept in this field, so listeners added by the
     * test sit on the instance that the graph hands out.
     */
    private val pushBridge = PushBridge()

    @Before
    fun startGraph() {
        // Koin holds one global graph, and starting it twice fails, so the stopKoin in @After must
        // run before the next test starts it again.
        startKoin {
            androidContext(context)
            modules(module {
                // Each binding is a single, so every consumer within one test shares one instance.
                single { ClientConfigStore(context) }
                single { MessageBridge() }
                single { pushBridge }
            })
        }
    }

    @After
    fun stopGraph() = stopKoin()

    @Test
    fun widgetScreenShowsItsTitledOverlayAndClosesByItsButton() {
        // The title text passed in SdkUiConfig is what the test searches for on screen afterwards.
        val intent = WebViewActivity.createIntent(
            context, SdkData("http://127.0.0.1/widget", "button", "business"), SdkUiConfig(titleText = "Чат")
        )
        // setup() takes the activity through create, start and resume, so its views exist before
        // the search.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val titles = ArrayList<View>()
        activity.window.decorView.findViewsWithText(titles, "Чат", View.FIND_VIEWS_WITH_TEXT)
        // single() fails the test unless exactly one view shows the title, and that view's parent
        // is taken as the overlay.
        val overlay = titles.single().parent as ViewGroup
        assertEquals(View.VISIBLE, overlay.visibility)

        (0 until overlay.childCount).map(overlay::getChildAt).single { it is ImageView }.performClick()

        // Clicking the overlay's image finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sdkPushReachesTheRegisteredListenersAsItsPair() {
        val received = mutableListOf<Pair<String, String>>()
        // Each pair received is appended in arrival order, so the assertion also checks the order
        // and the number of deliveries.
        pushBridge.listeners().add(PushBridge.MessageListener { key, value -> received += key to value })
        // create() runs the service's onCreate before any message is delivered.
        val service = Robolectric.buildService(SdkFirebaseMessagingService::class.java).create().get()

        // This message carries only a title, and the final assertion shows that it produces no
        // pair.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Акция") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("key", "CHAT_MESSAGE")
            putString("value", "Здравствуйте")
        }))

        // Exactly one pair arrives, from the second message, made of its key and value entries.
        assertEquals(listOf("CHAT_MESSAGE" to "Здравствуйте"), received)
    }
}
