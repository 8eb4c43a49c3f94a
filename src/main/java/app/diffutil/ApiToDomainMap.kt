package app.diffutil

/**
 * A two-way lookup between API values and domain values: [map] reads API -> domain and [inverted]
 * domain -> API. Both directions are given by the caller, so they must agree.
 */
class ApiToDomainMap<K, V>(val map: Map<K, V>, val inverted: Map<V, K>) {

    /** The domain -> API direction, the same map as [inverted]. */
    fun inverse(): Map<V, K> = inverted

    /** The domain value of an API value, null when unmapped. */
    operator fun get(key: K?): V? = key?.let { map[it] }

    /** The API -> domain direction under the name the phone masks read it by (country code -> mask). */
    val maskByCode: Map<K, V> get() = map
}
