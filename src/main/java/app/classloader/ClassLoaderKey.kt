/*
 * Wraps a class loader as a map key through a weak reference, so the key does not keep the loader
 * alive.
 */
package app.classloader

import java.lang.ref.WeakReference

class ClassLoaderKey(classLoader: ClassLoader) {
    val classLoaderRef = WeakReference(classLoader)
    /**
     * Captured at construction so the hash stays stable after the loader is collected.
     */
    val identityHash: Int = System.identityHashCode(classLoader)

    override fun equals(other: Any?): Boolean {
        return other is ClassLoaderKey && classLoaderRef.get() === other.classLoaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        val classLoader = classLoaderRef.get()
        return classLoader?.toString() ?: "<null>"
    }
}
