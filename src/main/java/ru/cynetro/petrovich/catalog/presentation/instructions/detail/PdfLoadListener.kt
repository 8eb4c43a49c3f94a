package ru.cynetro.petrovich.catalog.presentation.instructions.detail

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/** The instruction screen's listener for the end of a PDF's loading: the pages are shown as read. */
class PdfLoadListener(private val fragment: ProductInstructionDetailFragment) : OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) = Unit
}
