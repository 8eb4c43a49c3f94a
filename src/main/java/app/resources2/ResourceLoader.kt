package app.resources2

import java.io.InputStream
import java.net.URLConnection

object ResourceLoader {

    /** Opens the resource at [path] through the class loader, with URL caching turned off. */
    @JvmStatic
    fun openResourceStream(path: String): InputStream? {
        // A null class loader falls back to the system loader; either path returns null when the
        // resource is absent.
        val loader = this::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)
        return loader.getResource(path)?.openConnection()?.apply {
            // Caching is off so each open gets a fresh connection rather than a shared cached one.
            useCaches = false
        }?.getInputStream()
    }
}
