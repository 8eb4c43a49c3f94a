/*
 * Reads the questions screen's two required arguments from a navigation Bundle, throwing
 * IllegalArgumentException when either key is absent or productName is null.
 */
package app.di.factory

import android.os.Bundle

import androidx.navigation.NavArgs

internal data class QuestionsFragmentArgs(
  /**
   * Product Code
   */
  val productCode: Long,
  /**
   * Product Name
   */
  val productName: String
) : NavArgs {
  companion object {
    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionsFragmentArgs {
      bundle.classLoader = QuestionsFragmentArgs::class.java.classLoader
      val __productCode : Long
      // containsKey is checked first because getLong returns 0 for a missing key, so an absent key
      // would otherwise look like product code 0.
      if (bundle.containsKey("productCode")) {
        __productCode = bundle.getLong("productCode")
      } else {
        throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
        // A key present with a null string is rejected separately, since the constructor needs a
        // non-null name.
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__productCode, __productName)
    }
  }
}
