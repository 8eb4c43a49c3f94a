/*
 * Passes the given class to ClassAwareAdapterBase and declares a zero DEFAULT_VALUE.
 */
package app.tls

class ClassAwareAdapter(clazz: Class<out Any>) : ClassAwareAdapterBase(clazz) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
