/*
 * Drives the question form end to end on a Robolectric device. It enters the product graph and
 * then its questions screen, passing the same product code and name bundle to both navigate calls.
 * It then opens the form from the ask button, fills and submits it, and reads the newest question
 * that ReviewSubmissionRoutes recorded to check the fields the server got.
 */
package ru.cynetro.petrovich.catalog.presentation.createquestion

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import backend.ReviewSubmissionRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CreateQuestionFragmentTest {

    @Test
    fun aQuestionAskedFromTheQuestionsListReachesTheReviewsServer() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // The code 101L reaches the server as the string "101" in product_id. The name is the text
        // the form is waited on to show.
        val args = bundleOf("productCode" to 101L, "productName" to "Штукатурка гипсовая Knauf Ротбанд 30 кг")
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.product_screens_graph, args)
        nav.navigate(R.id.action_product_fragment_to_questions_fragment, args)
        assertTrue(waitFor(100) { device.find("buttonAskQuestion") != null })

        device.click("buttonAskQuestion")
        // The destination is checked at once, with no wait, so the click navigates before it
        // returns; only the form's contents are waited for.
        assertEquals(R.id.createQuestionFragment, nav.currentDestination?.id)
        assertTrue(waitFor(100) { device.find("Штукатурка гипсовая Knauf Ротбанд 30 кг") != null })
        device.type("textField2", "Мария")
        device.type("textField1", "maria@example.org")
        device.type("textField3", "Подходит ли для ванной?")
        device.click("checkboxReviewsRules")
        device.click("buttonCreateQuestion")

        // ReviewSubmissionRoutes.questions is a shared object list, so the test waits until it is
        // non-empty and last() takes the newest entry, this test's submission.
        assertTrue(waitFor(200) { ReviewSubmissionRoutes.questions.isNotEmpty() })
        val sent = ReviewSubmissionRoutes.questions.last()
        assertEquals("101", sent.get("product_id").asString)
        assertEquals("maria@example.org", sent.get("author_email").asString)
        assertEquals("Подходит ли для ванной?", sent.get("text").asString)
        // The thanks dialog closes the form
        device.back()
        // Backing out of the dialog lands on the questions list, not on the form.
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.questionsFragment })
    }
}
