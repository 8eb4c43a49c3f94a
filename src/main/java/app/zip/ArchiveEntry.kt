package app.zip

import app.io.SafeFilePath

/**
 * Represents an entry in an archive
 *
 * @property canonicalPath canonical path of the entry
 * @param comment optional entry comment
 * @property compressedSize size of the compressed entry
 * @property size uncompressed size of the entry
 * @property compressionMethod method used for compressing the entry
 */
internal class ArchiveEntry(
    val canonicalPath: SafeFilePath,
    comment: String = "",
    val compressedSize: Long = -1L,
    val size: Long = -1L,
    val compressionMethod: Int = -1,
    val headerOffset: Long = -1L
) {
    /**
     * Starts empty for each instance and is mutable, and nothing in this class fills it. comment
     * is only a constructor parameter and is not kept.
     */
    val entries = mutableListOf<ArchiveEntry>()
}
