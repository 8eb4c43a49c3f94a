// Stand-in for the chat widget SDK's URL helper (vendor SDK, not served): readies a URL for one
// more query parameter.
package widget.chat.sdk.util.url

val String.normalized: String
    get() = when {
        !contains('?') -> "$this?"
        endsWith("?") || endsWith("&") -> this
        else -> "$this&"
    }
