package app.zip

import java.util.Comparator

/**
 * Compare two entries by their path
 */
internal class PathComparator<T : ArchiveEntry> : Comparator<T> {
    /**
     * Order follows SafeFilePath.compareTo, so entries with equal paths compare as 0.
     */
    override fun compare(left: T, right: T) = left.canonicalPath.compareTo(right.canonicalPath)
}
