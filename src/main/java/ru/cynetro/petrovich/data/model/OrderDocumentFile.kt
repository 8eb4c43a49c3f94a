/*
 * Pairs a file path with a flag for whether it has been downloaded.
 */
package ru.cynetro.petrovich.data.model

data class OrderDocumentFile(
    val filePath: String,
    val isDownloaded: Boolean
)
