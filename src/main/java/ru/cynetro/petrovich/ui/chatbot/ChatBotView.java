/*
 * Lets the presenter drive the chat screen without touching its views. It switches the connection
 * state, shows or hides the attach, send and floating buttons, fills and edits the message list,
 * and reads that list back by position to decide on scrolling and selection.
 */
package ru.cynetro.petrovich.ui.chatbot;

import java.io.File;
import java.util.List;

import ru.cynetro.petrovich.data.model.chatbot.BotMessage;

import ru.cynetro.petrovich.ui.chatbot.model.ChatItem;

/** The chat bot screen as its presenter sees it. */
public interface ChatBotView {
    void showOfflineState(boolean isConnecting);

    void showConnectedState();

    void showConnectingState(boolean isOnline);

    void hideAlert();

    void showAttachButton();

    void hideAttachButton();

    void showSendButton();

    void hideSendButton();

    void showFloatingButtonOnGrow();

    void hideFloatingButtonOnShrink();

    void scrollToLastMessage();

    void openSearch(String importMessage);

    void showFileTooLargeError();

    void showFileAttachError();

    /**
     * These four read the list as the screen holds it, so any position passed in must lie below
     * the message count.
     */
    int getMessageCount();

    int getLastVisiblePosition();

    boolean isMessageSelectable(int position);

    ChatItem getItem(int position);

    void clearHistory();

    void hideActions();

    void sendFile(File file, String caption);

    /** The picker's file comes back to the screen, which sends it. */
    void openFilePicker();

    /** The stored messages, oldest first. */
    void showHistory(List<BotMessage> messages);

    void addMessage(BotMessage message);

    /**
     * oldMessage names the row to replace, and newMessage is what that row shows afterwards.
     */
    void changeMessage(BotMessage oldMessage, BotMessage newMessage);

    void showHistoryError();

    void showMessageAt(int index);

    void resetScrollOffset();
}
