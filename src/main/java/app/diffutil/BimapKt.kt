/*
 * Builds an ApiToDomainMap from pairs plus a reversed value-to-key map, or returns the shared
 * EMPTY_BIMAP when no pairs are given.
 */
package app.diffutil

@JvmField
val EMPTY_BIMAP =
  ApiToDomainMap(
    emptyMap<Any, Any>(),
    emptyMap()
  )

@Suppress("UNCHECKED_CAST")
fun <K, V> biMapOf(
  vararg pairs: Pair<K, V>
): ApiToDomainMap<K, V> {
  val map = pairs.toMap()
  return if (map.isNotEmpty()) ApiToDomainMap(
    map,
    map.map { it.value to it.key }.toMap()
  )
  else EMPTY_BIMAP as ApiToDomainMap<K, V>
}
