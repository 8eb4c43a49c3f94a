/*
 * Returns ValueSource's integer on each call; nothing is cached here.
 */
package app.config

import source.ValueSource

object ConfigHolder {
    fun getValue(): Int {
        return ValueSource.intValue()
    }
}
