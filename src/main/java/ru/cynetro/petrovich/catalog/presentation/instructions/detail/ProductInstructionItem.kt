/*
 * Models the states of the instruction detail screen, each carrying its view flipper child index
 * as viewType.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.detail

import android.net.Uri

sealed class ProductInstructionItem(open val viewType: Int) {

    data object None : ProductInstructionItem(0)

    class Image(val uri: Uri) : ProductInstructionItem(1) {
        /**
         * Repeats the constructor value, so both give 1.
         */
        override val viewType: Int = 1
    }

    class Pdf(val byteArray: ByteArray) : ProductInstructionItem(2) {
        override val viewType: Int = 2
    }
}
