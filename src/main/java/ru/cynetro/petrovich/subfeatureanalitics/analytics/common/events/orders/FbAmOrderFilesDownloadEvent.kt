/*
 * Reports a file downloaded for an order. As a data class, two events with the same order id and
 * file name compare equal.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.orders

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.BaseFireBaseAndAppMetricaEvent

/**
 * Скачивание файлов
 */
data class FbAmOrderFilesDownloadEvent(
    private val orderId: String,
    private val filename: String
) : BaseFireBaseAndAppMetricaEvent() {
    override val eventName: String get() = "order_files_download"

    /**
     * A new list is built on each read with two pairs, always in this order: transaction_id, then
     * file_name.
     */
    override val params: List<Pair<String, String>> get() = arrayListOf(
        "transaction_id" to orderId,
        "file_name" to filename
    )
}
