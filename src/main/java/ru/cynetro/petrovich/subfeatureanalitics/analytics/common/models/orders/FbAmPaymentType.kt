/*
 * Lists analytics payment methods, each holding the payment type name string it reports.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders

enum class FbAmPaymentType(val paymentTypeName: String) {
    BANK_CARD("bank_card"),
    SBP("sbp"),
    SBER_PAY("sber_pay"),
    IN_PARTICLES("in_particles"),
    SBER_CREDIT("sber_credit"),
}
