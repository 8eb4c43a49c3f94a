/*
 * Robolectric tests of the review form's checks and its phone field. The first test submits again
 * after each fill-in and reads which error views are visible. The second feeds a preset number
 * through showPhoneNumber and edits the resulting text directly.
 */
package ru.cynetro.petrovich.ui.reviews.createreview

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.cynetro.petrovich.R

@RunWith(RobolectricTestRunner::class)
class CreateReviewActivityTest {

    /** A review is checked field by field in order: first the rating, then the text, the name and the phone's 11 digits; a field's mark goes as soon as it is filled in. */
    @Test
    fun reviewIsNotSentUntilItsRatingTextNameAndPhoneAreGiven() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CreateReviewActivity::class.java, CreateReviewActivity.createIntent(context, "104")).setup().get()
        fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
        // Idling the main looper runs any work the click posted before the visibility checks.
        fun submit() {
            activity.findViewById<View>(R.id.buttonReviewCreate).performClick()
            ShadowLooper.idleMainLooper()
        }
        // With nothing filled in, only the rating error shows: the text error stays hidden, as the
        // check stops at the first failing field.
        submit()
        assertEquals(listOf(true, false), listOf(visible(R.id.textViewRatingError), visible(R.id.viewErrorReviewText)))
        activity.findViewById<RatingBar>(R.id.ratingBarReview).rating = 4f
        submit()
        assertEquals(listOf(false, true), listOf(visible(R.id.textViewRatingError), visible(R.id.viewErrorReviewText)))
        activity.findViewById<EditText>(R.id.editTextReview).setText("Ровный лист, легко режется")
        // The text error hides as soon as text is typed, with no new submit.
        assertEquals(false, visible(R.id.viewErrorReviewText))
        submit()
        assertEquals(true, visible(R.id.viewErrorNameText))
        activity.findViewById<EditText>(R.id.editTextName).setText("Иван")
        assertEquals(false, visible(R.id.viewErrorNameText))
        // Six digits, short of the 11 needed, so the next submit moves the error from the name to
        // the phone.
        activity.findViewById<EditText>(R.id.editTextPhoneNumber).setText("900123")
        submit()
        assertEquals(listOf(false, true), listOf(visible(R.id.viewErrorNameText), visible(R.id.viewErrorPhoneText)))
    }

    /** A preset phone is written as given; deleting a separator then takes only the digit before it. */
    @Test
    fun presetPhoneIsWrittenAsGivenAndEditedOnce() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CreateReviewActivity::class.java, CreateReviewActivity.createIntent(context, "104")).setup().get()
        val phone = activity.findViewById<EditText>(R.id.editTextPhoneNumber)
        // The 11 digits come out grouped as "+7 900 123 45 67".
        activity.showPhoneNumber("79001234567")
        assertEquals("+7 900 123 45 67", phone.text.toString())
        // Removes the space at index 6, after "900": only the "0" before it goes, the ten digits
        // left read 7901234567, and the empty eleventh place shows as "-".
        phone.text.delete(6, 7)
        assertEquals("+7 901 234 56 7-", phone.text.toString())
    }
}
