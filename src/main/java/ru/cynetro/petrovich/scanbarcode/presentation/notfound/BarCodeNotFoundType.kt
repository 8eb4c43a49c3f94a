/*
 * Names which lookup failed, letting the not-found dialog choose matching texts.
 */
package ru.cynetro.petrovich.scanbarcode.presentation.notfound

enum class BarCodeNotFoundType {

    PRODUCT,

    ORDER_NUMBER,

    ORDER_BARCODE,
}
