package ru.cynetro.petrovich.ui.chatbot.listener;

import java.util.HashMap;

/** Sends the bot an action that the user tapped (a quick reply or a rating), with its parameters. */
public interface ChatActionListener {
    void sendAction(String key, String label, HashMap<String, String> args);
}
