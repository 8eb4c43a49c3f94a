/*
 * Push button payload with text, url and key, all optional.
 */
package push.payload

data class GalvenorPushButton(
    val text: String? = null,
    val url: String? = null,
    val uniqueKey: String? = null
)
