/*
 * Rebuilds the review screen's arguments from a Bundle. Both review and reviewState must be
 * present and non-null, and their declared types must be Parcelable or Serializable. fromBundle
 * checks the two keys in order and throws at the first problem, so a bundle missing both keys
 * reports only review.
 */
package review.photos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

data class ReviewFragmentArgs(val review: Review, val reviewState: ReviewState): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
            // The class loader is set before any get so the bundle can unmarshal this module's own
            // Parcelable classes.
            bundle.setClassLoader(ReviewFragmentArgs::class.java.classLoader)
            val __review : Review?
            if (bundle.containsKey("review")) {
                // The check is made on the declared class, not on the stored value. If Review
                // implements neither interface, this branch throws whenever the key is present,
                // whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(Review::class.java) ||
                    Serializable::class.java.isAssignableFrom(Review::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException, not
                    // the IllegalArgumentException used for null.
                    __review = bundle.get("review") as Review?
                    if (__review == null) {
                        throw IllegalArgumentException("Argument \"review\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Review::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
                }
            } else {
                // Neither key has a default, so a missing key always ends parsing with this
                // exception.
                throw IllegalArgumentException("Required argument \"review\" is missing and does" +
                    " not have an android:defaultValue")
            }
            val __reviewState : ReviewState?
            if (bundle.containsKey("reviewState")) {
                // The same three checks as for review apply here: the declared type, the cast, and
                // null.
                if (Parcelable::class.java.isAssignableFrom(ReviewState::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReviewState::class.java)) {
                    __reviewState = bundle.get("reviewState") as ReviewState?
                    if (__reviewState == null) {
                        throw IllegalArgumentException("Argument \"reviewState\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ReviewState::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reviewState\" is missing and" +
                    " does not have an android:defaultValue")
            }
            // Both locals are definitely assigned and non-null here, because every other path has
            // already thrown.
            return ReviewFragmentArgs(__review, __reviewState)
        }
    }
}
