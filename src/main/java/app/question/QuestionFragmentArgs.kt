/*
 * Rebuilds the question screen's arguments from a navigation Bundle and rejects the Bundle if the
 * required question is missing or null.
 */
package app.question

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.cynetro.petrovich.widgets.data.model.Question

data class QuestionFragmentArgs(
    val question: Question
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentArgs {
            // The class loader has to be set before reading the Bundle, so that the parcelled
            // Question class can be found when it is unmarshalled.
            bundle.classLoader = QuestionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("question")) {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            // This check fails only when Question is neither Parcelable nor Serializable, because
            // a Bundle cannot carry such a type.
            if (!Parcelable::class.java.isAssignableFrom(Question::class.java) && !Serializable::class.java.isAssignableFrom(
                    Question::class.java
                )) {
                throw UnsupportedOperationException(Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected here as well, since the argument is
            // non-null.
            val question: Question = bundle.get("question") as Question? ?: throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
            return QuestionFragmentArgs(question)
        }
    }
}
