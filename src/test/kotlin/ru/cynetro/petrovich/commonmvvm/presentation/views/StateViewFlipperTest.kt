/*
 * Checks how StateViewFlipper maps Result2 values to shown children. A partial result means
 * LOADING, and a Failure means ERROR with the error's message and a retry control. A success means
 * DATA with the content child at index 0. The flipper is built as inflation would build it: the
 * content child is added first, then the private onFinishInflate is run by reflection. A second
 * case passes a SwipeRefreshLayout: a reload while data shows keeps DATA and the indicator, and
 * the next success stops it.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.views

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.error.BaseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper.State
import util.result.Result2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateViewFlipperTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    // As when inflated from a layout: the content child first, then the flipper adds its own.
    private val flipper = StateViewFlipper(context).apply {
        addView(TextView(context))
        // getDeclaredMethod finds the override declared in StateViewFlipper itself; isAccessible
        // lifts its protected access so the test can call it.
        StateViewFlipper::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(this)
    }

    /**
     * Collects every TextView's text in the subtree, depth first.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun resultsSwitchTheShownChildAndAFailureOffersARetry() {
        var retries = 0
        flipper.setRetryMethod { retries++ }

        flipper.setStateFromResult(Result2.partial<Unit>())
        assertEquals(State.LOADING, flipper.state)
        assertEquals(State.LOADING.displayedChild, flipper.displayedChild)

        // An anonymous BaseError with code "500" and message "Server is down"; the message is what
        // the error child must show.
        val error = object : BaseError("500", "Server is down") {}
        flipper.setStateFromResult(Result2.Failure<Unit>(IllegalStateException(), null, error))
        assertEquals(State.ERROR, flipper.state)
        val errorView = flipper.getChildAt(flipper.displayedChild) as ViewGroup
        assertTrue("Server is down" in texts(errorView))
        // Child 1 of the error view is tapped as the retry control; the count shows it runs the
        // method given to setRetryMethod.
        errorView.getChildAt(1).performClick()
        assertEquals(1, retries)

        flipper.setStateFromResult(Result2.success(Unit))
        assertEquals(State.DATA, flipper.state)
        // DATA shows the content child that was added first.
        assertEquals(0, flipper.displayedChild)
    }

    @Test
    fun aReloadUnderThePullIndicatorKeepsTheContentUntilItEnds() {
        val swipe = SwipeRefreshLayout(context).apply { isRefreshing = true }
        flipper.setStateFromResult(Result2.success(Unit))
        // The indicator is on when the reload's partial result arrives, as during a pull to
        // refresh.
        swipe.isRefreshing = true

        flipper.setStateFromResult(Result2.partial<Unit>(), swipe)
        // With the indicator showing, loading does not replace the content.
        assertEquals(State.DATA, flipper.state)
        assertTrue(swipe.isRefreshing)

        flipper.setStateFromResult(Result2.success(Unit), swipe)
        // Success turns the indicator off.
        assertFalse(swipe.isRefreshing)
    }
}
