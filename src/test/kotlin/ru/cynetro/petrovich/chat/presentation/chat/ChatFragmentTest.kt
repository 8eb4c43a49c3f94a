/*
 * Runs the support chat from the profile screen against WebimServer. A signed-in shopper types and
 * sends a message; it must show in the list with a day header, and the server's last message must
 * carry the same text with status SENT. An operator-message push is then handed to the messaging
 * service, expecting no notification while the chat is visible and one after going back. A
 * returning guest's picked file must go out as a visitor file of the same size, show its name, and
 * be deleted locally.
 */
package ru.cynetro.petrovich.chat.presentation.chat

import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import app.chat.attachments.ChatFilePickerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import java.io.File
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.deeplinksandpush.push.PetrovichFirebaseMessagingService
import ru.cynetro.petrovich.orders.SignedInShopper
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import ru.webim.android.sdk.Message
import ru.webim.android.sdk.WebimServer

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {

    @Test
    fun aMessageTypedInTheProfilesSupportChatIsSentAndShowsInTheStream() {
        val device = SignedInShopper().device
        device.start(AppDevice.launcherIntent())
        device.click("navigation_profile")
        device.click("Служба поддержки")
        // The chat screen loads asynchronously, so the test waits for its input field.
        assertTrue(waitFor(100) { device.find("inputField") != null })

        device.type("inputField", "Где мой заказ?")
        device.click("actionButton")

        assertTrue(waitFor(100) { "Где мой заказ?" in visibleTexts(device.find("recyclerView")) })
        // The last message held by WebimServer is the one just sent.
        val sent = WebimServer.allMessages().last()
        assertEquals("Где мой заказ?", sent.text)
        assertEquals(Message.SendStatus.SENT, sent.sendStatus)
        // "Сегодня" is the date header over messages sent today.
        assertTrue("Сегодня" in visibleTexts(device.find("recyclerView")))

        // An operator's message pushed while the chat is open posts no notification; once the chat is left, it does
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf("type" to "OPERATOR_MESSAGE", "event" to "add"))
        // Each call creates a fresh service, hands it the push, and returns every notification
        // posted so far. The count is cumulative, so 0 then 1 means only the push after leaving
        // the chat posted.
        val posted = { Robolectric.buildService(PetrovichFirebaseMessagingService::class.java).create().get().handleIntent(push)
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications }
        assertTrue(posted().isEmpty())
        device.back()
        assertEquals(1, posted().size)
    }

    @Test
    fun aGuestsPickedFileIsSentAsTheVisitorsFileAndShowsWithItsName() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val activity = device.start(AppDevice.launcherIntent()) as FragmentActivity
        device.click("navigation_profile")
        device.click("Служба поддержки")
        assertTrue(waitFor(100) { device.find("inputField") != null })
        // The chat is the primary navigation fragment of the nav host's child manager; the cast
        // fails if another screen is on top.
        val chat = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ChatFragment
        // 2048 bytes give the attachment a known size to compare against.
        val file = File(activity.cacheDir, "invoice.pdf").apply { writeBytes(ByteArray(2048)) }

        // Hands the file to the chat as the file picker would.
        ChatFilePickerListener(chat).onFileSelected(file)

        assertTrue(waitFor(100) { "invoice.pdf" in visibleTexts(device.find("recyclerView")) })
        val sent = WebimServer.allMessages().last()
        assertEquals(Message.Type.FILE_FROM_VISITOR, sent.type)
        assertEquals(2048L, sent.attachment!!.fileInfo.size)
        // The picked file must be gone after sending.
        assertFalse(file.exists())
    }
}
