package app.constants

import java.util.concurrent.ConcurrentHashMap

object CacheDefaults {
    /**
     * Reading this value first runs the init block below.
     */
    val initialValue: Int = 0

    init {
        // The map is created but not kept
        ConcurrentHashMap<Any, Any>()
    }
}
