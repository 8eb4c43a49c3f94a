/*
 * Holds the one required product code for the recommended replacements screen and reads it back
 * from a Bundle. Equality and hashing depend only on that code.
 */
package app.cart.analogues

import android.os.Bundle
import androidx.navigation.NavArgs

class CartRecommendedReplacementsArgs(
        val productCode: Long
    ) : NavArgs {

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != javaClass) {
                return false
            }

            other as CartRecommendedReplacementsArgs

            if (productCode != other.productCode) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Long.hashCode XORs the high and low 32 bits, so a code of 5 hashes to 5.
            return productCode.hashCode()
        }

        override fun toString(): String {
            return "CartRecommendedReplacementsFragmentArgs(productCode=$productCode)"
        }

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): CartRecommendedReplacementsArgs {
                bundle.classLoader = CartRecommendedReplacementsArgs::class.java.classLoader
                val __productCode : Long
                // The key is checked first because getLong returns 0 for an absent key, which
                // would pass as a real code. A missing key therefore throws
                // IllegalArgumentException instead.
                if (bundle.containsKey("productCode")) {
                    __productCode = bundle.getLong("productCode")
                } else {
                    throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
                }
                return CartRecommendedReplacementsArgs(__productCode)
            }
        }
    }
