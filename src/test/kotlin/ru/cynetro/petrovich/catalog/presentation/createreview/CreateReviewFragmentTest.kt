/*
 * Exercises the review form. One test attaches a gallery photo, checks that the photos view's
 * saved state survives a Parcel round trip, then fills and submits the form and checks the JSON
 * the reviews server received. The other follows the rules link to the rules page bundled in the
 * app's assets and back. Both start from openReviews, which returns the device and activity pair
 * on a screen with the add-review button. pickPhoto acts as the system picker: it registers
 * GalleryProvider and hands the picker's result back to the activity.
 */
package ru.cynetro.petrovich.catalog.presentation.createreview

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.OpenableColumns
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.SparseArray
import android.widget.RatingBar
import android.webkit.WebView
import android.widget.TextView
import java.io.ByteArrayInputStream
import androidx.navigation.findNavController
import backend.Images
import backend.ReviewSubmissionRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.reviews.openReviews
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp", shadows = [FileImageDecoderShadow::class])
class CreateReviewFragmentTest {

    @Test
    fun aReviewWithAPhotoFromTheGalleryReachesTheReviewsServer() {
        val (device, main) = openReviews()
        assertTrue(waitFor(100) { device.find("buttonAddReview") != null })
        device.click("buttonAddReview")
        val nav = main.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.createReviewFragment, nav.currentDestination?.id)
        assertTrue(waitFor(100) { device.find("Штукатурка гипсовая Knauf Ротбанд 30 кг") != null })

        pickPhoto(device, main)
        val photos = main.findViewById<MediaUploadView>(R.id.mediaUploadViewPhotos)
        // The upload counts as finished only when exactly one item exists and it is DONE.
        // singleOrNull keeps the wait false if a second item appears.
        assertTrue(waitFor(200) { photos.items.singleOrNull()?.status == MediaUploadStatus.DONE })
        // photo-1 is the server id the upload got back, and it is what later goes into photo_ids.
        assertEquals(listOf("photo-1"), photos.items.map { it.serverId })
        // The form's state, written out as the system keeps it while the app is in the background
        val state = SparseArray<Parcelable>().also { photos.saveHierarchyState(it) }
        // Writing to a Parcel and rewinding with setDataPosition(0) before reading makes the saved
        // state go through real parcelling. A SavedState that fails to write or read its items
        // fails here.
        val parcel = Parcel.obtain().apply { writeBundle(Bundle().apply { putSparseParcelableArray("form", state) }); setDataPosition(0) }
        // readBundle needs the activity's class loader to rebuild the app's
        // MediaUploadViewSavedState. The sparse array is keyed by view id, so the photos view's
        // entry is read at R.id.mediaUploadViewPhotos.
        val kept = parcel.readBundle(main.classLoader)!!.getSparseParcelableArray<Parcelable>("form")!![R.id.mediaUploadViewPhotos]
        assertEquals(listOf("photo-1"), (kept as MediaUploadView.MediaUploadViewSavedState).items.map { it.serverId })

        // The rating is set on the bar directly, not by touch. The 5f arrives as the integer
        // rating 5.
        main.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        device.type("textField4", "Мария")
        // The phone is typed with a plus sign, spaces and dashes. The request carries only its
        // digits, 79001234567.
        device.type("phoneEditText", "+7 900 123-45-67")
        device.type("textField5", "Ровно ложится")
        device.type("textField1", "Хорошая штукатурка, расход по норме")
        device.click("checkboxReviewsRules")
        device.click("buttonCreateReview")

        assertTrue(waitFor(200) { ReviewSubmissionRoutes.reviews.isNotEmpty() })
        val sent = ReviewSubmissionRoutes.reviews.last()
        assertEquals("101", sent.get("product_id").asString)
        assertEquals(5, sent.get("rating").asInt)
        assertEquals("Мария", sent.get("author_name").asString)
        // The photo is referred to only by its server id, and exactly one id is sent.
        assertEquals("photo-1", sent.getAsJsonArray("photo_ids").single().asString)
        // The phone in full; no loyalty card was given, so none is sent
        val details = sent.getAsJsonArray("author_details").map { it.asJsonObject }
        assertEquals(listOf("phone" to "79001234567"), details.map { it.get("name").asString to it.get("value").asString })
        // The thanks dialog closes the form
        assertTrue(waitFor(100) { device.find("android:id/button1") != null || device.find("button1") != null })
        device.back()
        assertTrue(waitFor(100) { nav.currentDestination?.id == R.id.reviewsFragment })
    }

    @Test
    fun theReviewRulesLinkOfTheFormOpensTheRules() {
        val (device, main) = openReviews()
        assertTrue(waitFor(100) { device.find("buttonAddReview") != null })
        device.click("buttonAddReview")
        val rules = device.find("textViewReviewsRules") as TextView
        // single() takes the link and also checks that the rules text holds exactly one clickable
        // span.
        val link = (rules.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single()

        link.onClick(rules)
        // Idling lets the navigation the span starts finish before the destination is checked.
        AppDevice.idle()

        // The rules page that ships with the app, in the app's page screen
        assertEquals(R.id.linksWebViewFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // Robolectric's WebView shadow records the last URL loaded. The page comes from the app's
        // assets, not from a remote address.
        assertEquals("file:///android_asset/ReviewRules.html", shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        device.back()
        // Back returns to the form, so the rules page was pushed on top of it.
        assertEquals(R.id.createReviewFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /** The user opens the gallery from the form and the device's picker hands back one image. */
    private fun pickPhoto(device: AppDevice, main: MainActivity) {
        // The authority test.gallery matches the one in GalleryProvider.photo, so the resolver
        // routes the photo's name query to this provider.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "test.gallery")
        // The provider serves no file, so the PNG bytes for the photo URI come from this stream
        // registered on the resolver.
        shadowOf(main.contentResolver).registerInputStream(GalleryProvider.photo, ByteArrayInputStream(Images.png("p101.png")))
        device.click("materialCardViewUploadMedia")
        device.find("chooseGallery")!!.performClick()
        // Choosing the gallery starts an activity for a result. The recorded request is kept so
        // the result can be delivered against it.
        val request = shadowOf(main).nextStartedActivityForResult
        // The system's picker answers at once, as a user choosing the photo
        shadowOf(main.application).nextStartedActivity
        // receiveResult matches the answer to the request's intent and hands RESULT_OK with the
        // photo URI as data.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(GalleryProvider.photo))
        AppDevice.idle()
    }

    /** The device's gallery: one PNG photo. */
    class GalleryProvider : ContentProvider() {
        companion object {
            val photo: Uri = Uri.parse("content://test.gallery/photo.png")
        }

        override fun onCreate() = true
        /**
         * Every URI is reported as image/png.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * For any URI, projection or selection, the result is one row holding only DISPLAY_NAME,
         * photo.png. The write methods below change nothing and return null or 0.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("photo.png")) }

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
