/*
 * Turns a fragment result Bundle into a typed value and hands it to a callback. Type 0 looks for
 * an Address under one key, and any other type looks for a FeedbackChooseResult under another. On
 * API 33 and later the read goes through BundleCompat, and earlier through the deprecated
 * getParcelable.
 */
package app.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentResultListener

import app.compat.BundleCompat

import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.profile.presentation.feedback.choose.FeedbackChooseResult

/**
 * A [FragmentResultListener] that passes the observed result via [action] for further handling.
 * [type] 0 reads the search address result, any other value the feedback choose result.
 */
class ResultListenerAdapter(
    private val type: Int,
    private val action: (Any) -> Unit
) : FragmentResultListener {

    /**
     * requestKey is ignored; only type decides which key and class are read.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Stays null when the key is absent, so the callback is skipped.
        var parcelable: Parcelable? = null
        when (type) {
            0 -> {
                if (bundle.containsKey("search_address_dialog_request_value")) {
                    parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompat.getAddress(bundle) as Parcelable?
                    } else {
                        // The safe cast turns a Parcelable of another class into null instead of
                        // throwing.
                        bundle.getParcelable<Parcelable>("search_address_dialog_request_value") as? Address
                    }
                }
                // Null passes through, but a non-null value that is not an Address throws
                // ClassCastException.
                val address = parcelable as Address?
                if (address != null) {
                    action.invoke(address)
                }
            }
            else -> {
                if (bundle.containsKey("feedbackChooseRequestValue")) {
                    parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        BundleCompat.getFeedbackChooseResult(bundle) as Parcelable?
                    } else {
                        bundle.getParcelable<Parcelable>("feedbackChooseRequestValue") as? FeedbackChooseResult
                    }
                }
                // A missing key or a mismatched type leaves this null, so action is not called.
                val result = parcelable as FeedbackChooseResult?
                if (result != null) {
                    action.invoke(result)
                }
            }
        }
    }
}
