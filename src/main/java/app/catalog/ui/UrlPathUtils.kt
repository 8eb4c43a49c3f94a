package app.catalog.ui

class UrlPathUtils {
    companion object {
        // Returns the path segment that follows the given one, ignoring trailing empty segments
        fun segmentAfter(url: String, segment: String): String? {
            return url.split("/").run {
                dropLastWhile { it.isEmpty() }
            }.run {
                var index = indexOf(segment)
                // E.g. "/p/abc/" with "p" gives "abc"; only the first match counts, and a last
                // segment gives null.
                if(index != -1 && ++index < size) this[index] else null
            }
        }
    }
}
