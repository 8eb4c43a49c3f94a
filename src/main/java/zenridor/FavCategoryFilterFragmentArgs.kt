/*
 * Navigation arguments for the favourites category filter screen, carrying the category codes as
 * an IntArray. fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when the
 * key is absent or its array is null. equals, hashCode and toString work on the array's contents,
 * because arrays otherwise compare and print by identity.
 */
package zenridor

import android.os.Bundle
import androidx.navigation.NavArgs

class FavCategoryFilterFragmentArgs(
    val categoriesCodes: IntArray
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavCategoryFilterFragmentArgs {
            // The class loader is set before anything is read, so the bundle can unparcel its
            // contents with this module's classes.
            bundle.setClassLoader(FavCategoryFilterFragmentArgs::class.java.classLoader)
            // A key that is present but holds null passes this check; the null check below then
            // rejects it.
            if (!bundle.containsKey("categoriesCodes")) {
                throw IllegalArgumentException("Required argument \"categoriesCodes\" is missing and does not have an android:defaultValue")
            }
            val categoriesCodes = bundle.getIntArray("categoriesCodes")
                ?: throw IllegalArgumentException("Argument \"categoriesCodes\" is marked as non-null but was passed a null value.")
            return FavCategoryFilterFragmentArgs(categoriesCodes)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavCategoryFilterFragmentArgs) return false
        // Two instances holding different arrays with the same codes in the same order count as
        // equal. For example, [3, 7] equals [3, 7] but not [7, 3].
        if (!categoriesCodes.contentEquals(other.categoriesCodes)) return false

        return true
    }

    override fun hashCode(): Int {
        return categoriesCodes.contentHashCode()
    }

    override fun toString(): String {
        return "FavCategoryFilterFragmentArgs(categoriesCodes=${categoriesCodes.contentToString()})"
    }
}
