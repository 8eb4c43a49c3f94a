/*
 * Reads two Parcelable results out of fragment result bundles by fixed keys, through androidx's
 * BundleCompat, so the typed lookup works on old and new API levels alike.
 */
package app.compat

import android.os.Bundle
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseResult

/** The typed (API 33) reads of the results that `app.presentation.ResultListenerAdapter` takes. */
object BundleCompat {
    /**
     * Null when the key is absent; the key must match the one the address dialog writes.
     */
    @JvmStatic
    fun getAddress(bundle: Bundle): Address? =
        androidx.core.os.BundleCompat.getParcelable(bundle, "search_address_dialog_request_value", Address::class.java)

    /**
     * Null when the key is absent; the key must match the feedback chooser's result key.
     */
    @JvmStatic
    fun getFeedbackChooseResult(bundle: Bundle): FeedbackChooseResult? =
        androidx.core.os.BundleCompat.getParcelable(bundle, "feedbackChooseRequestValue", FeedbackChooseResult::class.java)
}
