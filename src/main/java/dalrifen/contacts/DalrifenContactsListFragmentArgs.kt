/*
 * Reads the contacts list screen's arguments from a Bundle. foremanId is taken from the bundle
 * when the key is present and is -1 otherwise.
 */
package dalrifen.contacts

import android.os.Bundle
import androidx.navigation.NavArgs

data class DalrifenContactsListFragmentArgs(
        val foremanId: Long = -1
) : NavArgs
{
    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalrifenContactsListFragmentArgs
        {
            // The bundle's class loader is replaced by this class's loader before any value is
            // read.
            bundle.classLoader = DalrifenContactsListFragmentArgs::class.java.classLoader
            return DalrifenContactsListFragmentArgs(
                    foremanId = if (bundle.containsKey("foremanId"))
                        bundle.getLong("foremanId")
                    else -1
            )
        }
    }
}
