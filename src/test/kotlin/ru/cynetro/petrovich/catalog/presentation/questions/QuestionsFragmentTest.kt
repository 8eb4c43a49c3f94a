/*
 * Checks the product card's questions screen in the whole app. openCardScreen starts the app from
 * the launcher as a returning user and navigates to product 101's questions. The tests then read
 * the texts visible in the activity's window. One test checks the header count, the shop's answer,
 * the ask button, and that the two questions appear newest first. The other takes a question from
 * the screen's own adapter and navigates to it, to see it shown alone.
 */
package ru.cynetro.petrovich.catalog.presentation.questions

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.reviews.openCardScreen
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import ru.cynetro.petrovich.widgets.data.model.Question

@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole list is laid out at once
@Config(qualifiers = "w400dp-h2000dp")
class QuestionsFragmentTest {

    /**
     * The bodies are in the order expected on screen; the second test picks questions[1], so their
     * positions matter.
     */
    private val questions = listOf("Какой расход на 1 м² при слое 10 мм?", "Можно ли наносить в ванной?")

    @Test
    fun questionsShowNewestFirstWithTheShopsAnswer() {
        val main = openQuestions()

        val root = main.window.decorView
        val texts = listOf("Вопросы (2)", "Да, в помещениях с нормальной влажностью.", "Задать вопрос") + questions
        // The test waits until all these texts are visible, and only then checks the order once.
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(texts) })
        // Filtering keeps the order visibleTexts reports, so equality means the questions appear
        // in the order listed above.
        assertTrue(visibleTexts(root).filter { it in questions } == questions)
    }

    @Test
    fun oneQuestionOpensInFull() {
        val main = openQuestions()
        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(questions) })
        // The fragment on top of the nav host is reached through primaryNavigationFragment; the
        // cast fails if any other destination is on top.
        val list = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as QuestionsFragment
        // Only the Question items of the adapter's snapshot are kept, and the second question is
        // picked from them by its body.
        val question = list.questionsAdapter.snapshot().filterIsInstance<Question>().first { it.body == questions[1] }

        // Navigates with the picked question in the bundle under "question", rather than by a tap
        // on the list.
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.action_product_fragment_to_questionFragment, bundleOf("question" to question))

        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Вопрос", "Сергей", questions[1], "Да, в помещениях с нормальной влажностью.")) })
        // The other question's body is gone, so the new screen shows only the chosen one.
        assertFalse(visibleTexts(root).contains(questions[0]))
    }

    /**
     * openCardScreen returns the device and the activity; only the activity is needed here.
     */
    private fun openQuestions() = openCardScreen(R.id.action_product_fragment_to_questions_fragment).second
}
