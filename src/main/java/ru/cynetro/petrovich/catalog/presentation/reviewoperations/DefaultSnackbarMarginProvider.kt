package ru.cynetro.petrovich.catalog.presentation.reviewoperations

// Нижний отступ снакбара ошибки по умолчанию
object DefaultSnackbarMarginProvider : () -> Int {
    /**
     * Zero gives the error snackbar no extra bottom margin.
     */
    override fun invoke(): Int = 0
}
