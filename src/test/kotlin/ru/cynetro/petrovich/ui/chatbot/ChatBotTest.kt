/*
 * Robolectric test of the chat bot screen as a signed-in user of the old API layer. It points the
 * app at BackendStandIn, saves a session token in PreferencesHelper, opens ChatBotActivity, waits
 * for its toolbar title, then types and sends a message. It passes once the list shows both the
 * message and the answer.
 */
package ru.cynetro.petrovich.ui.chatbot

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendData
import backend.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
class ChatBotTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aSentMessageShowsInTheChatWithTheBotsAnswer() {
        AppDevice().useBackendStandIn()
        // the old layer's signed-in user: its token is a stand-in session's
        PreferencesHelper(context).setUserToken(BackendStandIn.state.newSession().apply { userId = BackendData.user.id }.token)
        val activity = Robolectric.buildActivity(ChatBotActivity::class.java, Intent(context, ChatBotActivity::class.java)).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // Waiting for the title keeps the typing and sending from starting before the screen is
        // ready.
        assertTrue(waitFor(200) { toolbar.title == context.getString(R.string.chat_bot_title) })
        activity.findViewById<EditText>(R.id.editTextMessage).setText("Нужен цемент")
        activity.findViewById<View>(R.id.buttonSend).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Expects the sent text, and the answer as that same text after "Получил: ".
        assertTrue(waitFor(200) { visibleTexts(list).containsAll(listOf("Нужен цемент", "Получил: Нужен цемент")) })
    }
}
