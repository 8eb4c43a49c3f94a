package ru.cynetro.petrovich.media.domain

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase.DownloadRequest

class DownloadFileUseCaseTest {

    @Test
    fun aDownloadedFileIsNamedAfterTheDocumentsNameElseItsFileAndDocument() {
        // A document's own name wins, without its extension
        assertEquals("Паспорт_2", DownloadRequest.UrlRequest(fileName = "passport-2.pdf", name = "Паспорт_2.pdf", url = "u").buildFileName())
        // Without a name, the file's name; an order's documents of one file name stay apart by their ids
        assertEquals("act_42", DownloadRequest.DocumentRequest(fileName = "act.pdf", orderClue = "A-1", documentId = "42").buildFileName())
        assertEquals("act", DownloadRequest.UrlRequest(fileName = "act.pdf", url = "u").buildFileName())
        // A blank name counts as none
        assertEquals("act_7", DownloadRequest.UrlRequest(fileName = "act.pdf", name = " ", documentId = "7", url = "u").buildFileName())
    }
}
