/*
 * Contract that answers whether the debug button should be enabled.
 */
package splash

interface DebugButtonAvailability {
    fun isDebugButtonEnabled(): Boolean
}
