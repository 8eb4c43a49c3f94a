/*
 * Holds three required arrays of Parcelable arguments for a navigation destination and rebuilds
 * them from a Bundle. fromBundle reads the keys one at a time and casts each element to its model
 * type. It throws IllegalArgumentException as soon as a key is missing or holds null, so the first
 * bad argument stops the parsing.
 */
package torlanor

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNor
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.TorlaNorGroup

data class TorlaNorFragmentArgs(
  val filters: Array<TorlaNor>,
  val filterGroups: Array<TorlaNorGroup>,
  val subdivisions: Array<Subdivision>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TorlaNorFragmentArgs {
      // The class loader is set before any read so that the Parcelable model classes can be found
      // when the arrays are unparceled.
      bundle.classLoader = TorlaNorFragmentArgs::class.java.classLoader
      val __filters : Array<TorlaNor>
      // A missing key and a key present with a null value fail with different messages.
      if (bundle.containsKey("filters")) {
        val filters = bundle.getParcelableArray("filters")
        if (filters != null) {
          // Each element is cast separately because getParcelableArray returns Array<Parcelable>.
          // An element of the wrong type raises ClassCastException rather than
          // IllegalArgumentException.
          __filters = filters.map { it as TorlaNor }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      val __filterGroups : Array<TorlaNorGroup>
      if (bundle.containsKey("filterGroups")) {
        val filterGroups = bundle.getParcelableArray("filterGroups")
        if (filterGroups != null) {
          __filterGroups = filterGroups.map { it as TorlaNorGroup }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"filterGroups\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterGroups\" is missing and does not have an android:defaultValue")
      }
      val __subdivisions : Array<Subdivision>
      if (bundle.containsKey("subdivisions")) {
        val subdivisions = bundle.getParcelableArray("subdivisions")
        if (subdivisions != null) {
          __subdivisions = subdivisions.map { it as Subdivision }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"subdivisions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subdivisions\" is missing and does not have an android:defaultValue")
      }
      return TorlaNorFragmentArgs(__filters, __filterGroups, __subdivisions)
    }
  }
}
