/*
 * Starts a download of one order document through the download use case and returns that call's
 * result, which takes its file name and id from the given item.
 */
package ru.cynetro.petrovich.orders.presentation.order

import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase

suspend fun OrderViewModel.downloadFileRequest(documentItem: DocumentItem) =
    downloadFileUseCase.execute(
        DownloadFileUseCase.DownloadRequest.DocumentRequest(
            fileName = documentItem.downloadedFileName,
            orderClue = orderClue,
            documentId = documentItem.id.orEmpty(),
        )
    )
