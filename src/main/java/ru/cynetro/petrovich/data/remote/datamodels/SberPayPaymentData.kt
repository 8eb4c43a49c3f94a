/*
 * Holder pairing a returnUrl with a bankInvoiceId, both non-null strings.
 */
package ru.cynetro.petrovich.data.remote.datamodels

data class SberPayPaymentData(
    val returnUrl: String,
    val bankInvoiceId: String
)
