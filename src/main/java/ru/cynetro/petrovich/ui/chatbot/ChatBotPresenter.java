package ru.cynetro.petrovich.ui.chatbot;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.chatbot.BotHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.data.model.chatbot.actions.BotAction;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

import rx.Observable;

/**
 * The chat with the bot, through {@link BotHelper}'s socket: the stored messages (the newest
 * {@value #HISTORY_SIZE}, oldest first) read into the list, the connection's state in the title, the
 * input's send and attach buttons by whether there is text, messages and actions sent, the history
 * asked for again on retry, the scroll-down button while the list is scrolled up from its last
 * message, and the count of messages that came in meanwhile.
 */
public class ChatBotPresenter extends BasePresenter<ChatBotView> implements BotHelper.GetHistoryCallback,
        BotHelper.MessageListener, BotHelper.SocketStateListener, BotHelper.ActionsChangeListener,
        BotHelper.SupportChatStartListener {

    static final String TYPE_TEXT = "text";
    static final String TYPE_ACTION = "action";
    static final String TYPE_FILE = "file";
    /** Files over 10 MB are not sent. */
    static final long MAX_FILE_SIZE = 10L * 1024 * 1024;
    static final int HISTORY_SIZE = 100;

    private final BotHelper botHelper;
    private final AnalyticsManager analyticsManager;
    private final DatabaseHelper databaseHelper;

    private boolean isOnline = true;
    private boolean isConnected = false;
    private boolean isScrolledUp = false;
    private int unreadCount = 0;

    @Inject
    public ChatBotPresenter(BotHelper botHelper, AnalyticsManager analyticsManager, DatabaseHelper databaseHelper) {
        this.botHelper = botHelper;
        this.analyticsManager = analyticsManager;
        this.databaseHelper = databaseHelper;
    }

    public void start() {
        botHelper.attachPresenter(this, this, this, this, this);
        view.hideSendButton();
        view.showAttachButton();
        view.showConnectingState(isOnline);
        loadHistory();
    }

    private void loadHistory() {
        subscribe(Observable.fromCallable(() -> databaseHelper.getPrevMessages(Long.MAX_VALUE, HISTORY_SIZE).executeAsBlocking()),
                messages -> {
                    List<BotMessage> history = new ArrayList<>(messages);
                    Collections.reverse(history);
                    view.showHistory(history);
                    view.scrollToLastMessage();
                },
                error -> view.showHistoryError());
    }

    public void onStart() {
        botHelper.start();
    }

    public void onStop() {
        botHelper.stop();
    }

    @Override
    public void detachView() {
        botHelper.detachPresenter();
        super.detachView();
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    /** With text to send, send takes the attach button's place. */
    public void onMessageTextChanged(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            view.hideSendButton();
            view.showAttachButton();
        } else {
            view.hideAttachButton();
            view.showSendButton();
        }
    }

    public void onNetworkStateChanged(boolean isConnected) {
        isOnline = isConnected;
        if (!isConnected) {
            view.showOfflineState(false);
        } else if (!this.isConnected) {
            view.showConnectingState(true);
        }
    }

    @Override
    public void onStateChaged(boolean isConnected) {
        this.isConnected = isConnected;
        if (view == null) return;
        if (isConnected) {
            view.hideAlert();
            view.showConnectedState();
        } else if (isOnline) {
            view.showConnectingState(true);
        } else {
            view.showOfflineState(true);
        }
    }

    public void sendMessage(String text) {
        if (TextUtils.isEmpty(text.trim())) return;
        botHelper.sendMessage(text.trim(), TYPE_TEXT);
        view.scrollToLastMessage();
    }

    public void sendAction(String key, String label, HashMap<String, String> args) {
        botHelper.sendMessage(key, TYPE_ACTION);
        view.hideActions();
        view.scrollToLastMessage();
    }

    /** A value picked in a list message is sent as the user's text. */
    public void onValueSelected(String value) {
        sendMessage(value);
    }

    /** The file is picked through the screen's toolbar controller, which hands it back to be sent. */
    public void onAttachClicked() {
        view.openFilePicker();
    }

    /** The file goes to the bot, then its caption as a text; a missing file or one too large is refused. */
    public void sendFile(File file, String fileName, String caption) {
        if (file == null || !file.exists()) {
            view.showFileAttachError();
        } else if (file.length() > MAX_FILE_SIZE) {
            view.showFileTooLargeError();
        } else {
            botHelper.sendMessage(file.getPath(), TYPE_FILE);
            if (caption != null && !caption.trim().isEmpty()) botHelper.sendMessage(caption.trim(), TYPE_TEXT);
            view.scrollToLastMessage();
        }
    }

    public void clearHistory() {
        botHelper.resetHistory();
        unreadCount = 0;
        view.showMessageAt(0);
    }

    /** The loading row's retry reads the history again. */
    public void onRetry() {
        loadHistory();
    }

    public void onScrollDownClicked() {
        view.scrollToLastMessage();
    }

    /**
     * The list stacks from its end, so a scroll offset below zero means the user scrolled up from the
     * last message: the scroll-down button shows; back at the last message it hides and the unread
     * count is cleared.
     */
    public void onScrollChanged(int totalScrollY, int lastScrollDy) {
        boolean scrolledUp = totalScrollY < 0 && view.getLastVisiblePosition() < view.getMessageCount() - 1;
        if (scrolledUp && !isScrolledUp) {
            view.showFloatingButtonOnGrow();
        } else if (!scrolledUp && isScrolledUp) {
            view.hideFloatingButtonOnShrink();
        }
        isScrolledUp = scrolledUp;
        if (!scrolledUp && unreadCount > 0) {
            unreadCount = 0;
            view.showMessageAt(0);
        }
    }

    /** When the list comes to rest at its last message the offset starts again from there. */
    public void onScrollStateChanged() {
        if (view.getLastVisiblePosition() >= view.getMessageCount() - 1) {
            view.resetScrollOffset();
        }
    }

    @Override
    public void onHistoryRecivied(List<BotMessage> messages) {
        if (view != null) view.scrollToLastMessage();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onMessageChanged(BotMessage oldMessage, BotMessage newMessage) {
        if (view != null) view.changeMessage(oldMessage, newMessage);
    }

    /** The user's own message, or one that comes while the last is in sight, scrolls to it; others count as unread. */
    @Override
    public void onMessageAdded(BotMessage message, BotMessage previousMessage) {
        if (view == null) return;
        view.addMessage(message);
        if (!message.isBot() || !isScrolledUp) {
            view.scrollToLastMessage();
        } else {
            unreadCount++;
            view.showMessageAt(unreadCount);
        }
    }

    @Override
    public void onAllMessagesRemoved() {
        unreadCount = 0;
        if (view != null) view.showMessageAt(0);
        if (view != null) view.showHistory(new ArrayList<>());
    }

    @Override
    public void onActionsChanged(List<BotAction> actions) {
        if (view != null && actions.isEmpty()) view.hideActions();
    }

    @Override
    public void onNeedStartChat() {
        botHelper.sendChatWithOperatorBegin();
    }
}
