package ru.cynetro.petrovich.domain.analytics.events.chat.message;

/** What the user sent to the chat bot, as the chat's message event names it. */
public enum ChatMessageType {
    TEXT
}
