/*
 * Lists order support request channels, each carrying the string logged for it in analytics.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.orders

enum class FbAmOrderSupportRequestMethod(val analyticParams: String) {
    TELEGRAM("telegram"),
    WHATSAPP("whatsapp"),
    VKONTAKTE("vkontakte"),
    ONLINE_CHAT("online_chat"),
    CALLBACK("callback"),
    EMAIL("email"),
    ;
}
