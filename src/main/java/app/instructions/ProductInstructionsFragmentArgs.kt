/*
 * Holds the navigation arguments for a product instructions screen and rebuilds them from a
 * Bundle. fromBundle reads certificates, instructions and productCode in that order. It throws
 * IllegalArgumentException at the first key that is absent, or at either array if it is stored as
 * null. None of the three has a default value.
 */
package app.instructions

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.data.model.ProductCertificate

data class ProductInstructionsFragmentArgs(
    val certificates: Array<ProductCertificate>,
    val instructions: Array<String>,
    val productCode: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInstructionsFragmentArgs {
            // The class loader is set before any read so the parcelable ProductCertificate entries
            // can be unmarshalled.
            bundle.classLoader = ProductInstructionsFragmentArgs::class.java.classLoader
            val __certificates : Array<ProductCertificate>?
            if (bundle.containsKey("certificates")) {
                // Each parcelable element is cast to ProductCertificate, so an element of another
                // type throws ClassCastException.
                __certificates = bundle.getParcelableArray("certificates")?.map { it as ProductCertificate }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"certificates\" is missing and does not have an android:defaultValue")
            }
            if (__certificates == null) {
                throw IllegalArgumentException("Argument \"certificates\" is marked as non-null but was passed a null value.")
            }
            val __instructions : Array<String>?
            if (bundle.containsKey("instructions")) {
                __instructions = bundle.getStringArray("instructions")
            } else {
                throw IllegalArgumentException("Required argument \"instructions\" is missing and does not have an android:defaultValue")
            }
            if (__instructions == null) {
                throw IllegalArgumentException("Argument \"instructions\" is marked as non-null but was passed a null value.")
            }
            val productCode : Long
            // getLong returns a primitive, so only the key's presence is checked; a value of
            // another type under this key reads as 0.
            if (bundle.containsKey("productCode")) {
                productCode = bundle.getLong("productCode")
            } else {
                throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
            }
            return ProductInstructionsFragmentArgs(__certificates, __instructions, productCode)
        }
    }
}
