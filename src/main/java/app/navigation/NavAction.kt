/*
 * Describes a navigation target by destination id, with optional navigation options and a default
 * argument bundle. Equality compares the id, the options and the bundles' contents rather than the
 * bundle objects. The hash is built from the same parts.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavOptions

class NavAction(val destinationId: Int) {
    var navOptions: NavOptions? = null
    var defaultArguments: Bundle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.navigation.NavAction) return false
        if (destinationId != other.destinationId) return false
        if (navOptions != other.navOptions) return false
        // Bundles with different key sets never match; otherwise the values are compared key by key.
        if (defaultArguments != other.defaultArguments) {
            if (defaultArguments?.keySet() != other.defaultArguments?.keySet()) return false
            // Different bundles still match when every key of this one maps to an equal value
            if (defaultArguments != null) {
                return defaultArguments?.keySet()?.all { key ->
                    defaultArguments?.get(key) == other.defaultArguments?.get(key)
                } ?: false
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = destinationId.hashCode()
        result = 31 * result + (navOptions?.hashCode() ?: 0)
        // Values are mixed in key-set iteration order. With a null bundle, only the id and the
        // options contribute.
        defaultArguments?.keySet()?.forEach { key ->
            result = 31 * result + defaultArguments?.get(key).hashCode()
        }
        return result
    }

    /**
     * The destination is printed in hex, e.g. id 255 gives "NavAction(0xff)". Default arguments
     * are never printed.
     */
    override fun toString(): String {
        return buildString {
            append(javaClass.simpleName)
            append("(0x")
            append(Integer.toHexString(destinationId))
            append(")")
            navOptions?.let { options ->
                append(" navOptions=")
                append(options)
            }
        }
    }
}
