/*
 * Wraps one on/off value; DISABLED is a shared instance with enabled set to false.
 */
package app.flag

class Flag(val enabled: Boolean) {
    companion object {
        @JvmField
        val DISABLED = Flag(false)
    }
}
