package catalog.alnobex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex

/**
 * Args for Navigation
 */
data class AlnoBexDialogFragmentArgs(
    val alnoBex: AlnoBex,
    val sectionCode: Long,
    val estimateId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlnoBexDialogFragmentArgs {
            // Set before reading so the bundle can rebuild a AlnoBex with this module's class
            // loader.
            bundle.classLoader = AlnoBexDialogFragmentArgs::class.java.classLoader
            // alnoBex and sectionCode are required. A missing estimateId becomes 0.
            return AlnoBexDialogFragmentArgs(
                (if (bundle.containsKey("alnoBex"))
                    if (Parcelable::class.java.isAssignableFrom(AlnoBex::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlnoBex::class.java)) {
                        // The check is on the class, not the value. A present key holding null
                        // still fails below, because alnoBex is non-null.
                        bundle.get("alnoBex") as AlnoBex?
                    } else throw UnsupportedOperationException(AlnoBex::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                else throw IllegalArgumentException("Required argument \"alnoBex\" is missing and does not have an android:defaultValue"))
                ?: run { throw IllegalArgumentException("Argument \"alnoBex\" is marked as non-null but was passed a null value.") },
                if (bundle.containsKey("sectionCode")) bundle.getLong("sectionCode") else throw IllegalArgumentException("Required argument \"sectionCode\" is missing and does not have an android:defaultValue"),
                if (bundle.containsKey("estimateId")) bundle.getLong("estimateId") else 0L
            )
        }
    }
}
