package ru.cynetro.petrovich.ui.chatbot.viewholders;

/** Taps "retry" on a list's loading row. */
public interface RetryListener {
    void onRetry();
}
