package ru.cynetro.petrovich.chat.presentation.supportservices

/** Where the support chat was asked for: the order's support sheet. */
enum class SupportMessagesSource {
    ORDERS
}
