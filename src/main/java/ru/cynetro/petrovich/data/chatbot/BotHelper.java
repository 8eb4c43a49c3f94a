/*
 * Runs a chat with a bot over an OkHttp WebSocket and keeps its messages in step across an
 * in-memory list, the database and preferences. start() opens the socket when a user token is
 * stored. Socket callbacks arrive on OkHttp's thread and pass messages to the main thread, where
 * onMessageRecived drops service messages, merges the rest into the list and tells the presenter's
 * listeners. Server messages and the latest timestamp are then written on a background thread. On
 * open, messages missed while offline are fetched over REST and queued offers are sent. A lost
 * socket is reopened ten seconds later unless the helper was stopped or the token was refused.
 */
package ru.cynetro.petrovich.data.chatbot;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import okio.ByteString;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.model.PersonalOffer;
import ru.cynetro.petrovich.data.model.PersonalOfferForSending;
import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.data.model.chatbot.BotMessageForSending;
import ru.cynetro.petrovich.data.model.chatbot.ServiceMessage;
import ru.cynetro.petrovich.data.model.chatbot.actions.BotAction;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;
import ru.cynetro.petrovich.util.AppConfigFlags;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BotHelper {
    private static final long TEN_SECONDS_MILLS = 10000;
    /**
     * The socket URL ends with these two parts; with token T and no reset it ends in
     * /ws?token=T&locked=false.
     */
    private static final String BOT_ENDPOINT = "/ws?token=";
    private static final String BOT_IS_LOCKED = "&locked=";
    private static final int INVALID_TOKEN_ERROR_CODE = 410;

    private static final int NORMAL_CLOSE_STATUS = 1001;

    private final PreferencesHelper preferencesHelper;
    private final DatabaseHelper databaseHelper;
    private final PetrovichApiService petrovichApiService;
    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Takes every task that touches the message list or the listeners; stop() and a reset drop all
     * of its queued tasks, including a pending reopen.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created by the constructor and kept for the helper's whole life. Every database write and
     * the stored timestamp go through it, in order.
     */
    private DbHandlerThread dbHandlerThread;
    /** The messages shown since the start, oldest first; read and changed on the main thread only. */
    private final List<BotMessage> messages = new ArrayList<>();
    /**
     * The socket now in use, or null. onLost ignores callbacks from any other socket by comparing
     * against this field.
     */
    private WebSocket socket;
    private boolean isStarted;
    /**
     * Written from OkHttp's thread on open and from the main thread on loss, and read by
     * sendPersonalOfferId from the io scheduler, hence volatile.
     */
    private volatile boolean isConnected;
    /** Set when the server refused the token (410): no socket is opened again until the user changes. */
    private volatile boolean isTokenInvalid;
    /** Sent as the socket's locked flag after the user cleared the history. */
    private boolean isLocked;
    /**
     * The five listeners come from attachPresenter() and are all null after detachPresenter(), so
     * every use checks for null first.
     */
    private GetHistoryCallback historyCallback;
    private MessageListener messageListener;
    private SocketStateListener socketStateListener;
    private ActionsChangeListener actionsChangeListener;
    private SupportChatStartListener supportChatStartListener;

    public BotHelper(Context context,
                     PreferencesHelper preferencesHelper,
                     DatabaseHelper databaseHelper,
                     PetrovichApiService petrovichApiService) {
        this.preferencesHelper = preferencesHelper;
        this.databaseHelper = databaseHelper;
        this.petrovichApiService = petrovichApiService;
        init();
    }

    public void sendMessage(String content, String type) {
        // The guid is the send time in microseconds; it ties the local copy to the server's return
        // of it.
        String guid = String.valueOf(getCurrentTimeMicros());
        boolean isAction = "action".equals(type);
        if (!isAction) {
            // The user's message shows at once, as sending until the server returns it under its guid.
            BotMessage message = new BotMessage();
            message.setText(content);
            message.setGuid(guid);
            message.setType(BotMessage.TYPE_TEXT);
            message.setTimestamp(System.currentTimeMillis());
            message.setSending(true);
            message.setLocalMessage(true);
            onMessageRecived(Collections.singletonList(message), false);
        }
        // For an action, the content goes as the third argument and the first is null; for any
        // other type it is the reverse.
        sendMessage(new BotMessageForSending(isAction ? null : content, guid, isAction ? content : null));
    }

    public void sendOperatorChatClosed() {
        sendMessage(new ServiceMessage(BotMessage.TYPE_FINISH_OPERATOR, null));

    }

    public void sendPersonalOfferId(PersonalOffer offer, boolean isEtp) {
        // Without a socket the offer is kept and sent once one opens.
        if (!isConnected) {
            dbHandlerThread.savePersonalOffer(offer);
            return;
        }
        // Only the offer's id goes out, wrapped in a personal-offer service message.
        sendMessage(new ServiceMessage(BotMessage.TYPE_PERSONAL_OFFER, new PersonalOfferForSending(offer.getId())));

    }

    public void sendChatWithOperatorBegin() {
        sendMessage(new ServiceMessage(BotMessage.TYPE_CHAT_WITH_OPERATOR_BEGIN, null));
    }

    /** The messages that came since the last one stored, while no socket was open. */
    private void loadLatestMessages() {
        // After a change of user the stored value is -1; Math.max turns it into 0, so the request
        // starts from 0.
        long lastTimestamp = Math.max(preferencesHelper.getBotLastTimestamp(), 0);
        // The result is merged on the main thread as history, so its service messages are not
        // acted on and the stored actions stay as they are; errors are ignored.
        petrovichApiService.getBotLatestMessages(lastTimestamp)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> mainHandler.post(() -> {
                    if (response.getData().getMessages() != null) onMessageRecived(response.getData().getMessages(), true);
                }), error -> { });
    }

    /**
     * Drops the socket at once, with no close handshake, and clears queued main-thread tasks.
     * Because socket is then null, the onLost posted after the cancel finds a different socket and
     * does nothing.
     */
    private void stopImmideatly() {
        mainHandler.removeCallbacksAndMessages(null);
        if (socket != null) socket.cancel();
        socket = null;
    }

    private long getCurrentTimeMicros() {
        // Milliseconds times 1000, plus the microsecond part of nanoTime. With 5 ms and a nanoTime
        // of 123456789 this gives 5000 + 456 = 5456.
        return System.currentTimeMillis() * 1000 + System.nanoTime() / 1000 % 1000;
    }

    private void onSocketStateChanged(boolean isConnected) {
        // The flag changes at once on the calling thread; the listener hears of it later, on the
        // main thread.
        this.isConnected = isConnected;
        mainHandler.post(() -> {
            if (socketStateListener != null) socketStateListener.onStateChaged(isConnected);
        });
    }

    private void onMessageRecived(List<BotMessage> messages, boolean isFromHistory) {
        // The list is copied because the service-message step removes items, and a caller may pass
        // an unmodifiable list such as the singleton from sendMessage().
        List<BotMessage> received = new ArrayList<>(messages);
        // Service messages from history are dropped from the list without acting on them again.
        handleServiceMessages(received, !isFromHistory);
        for (BotMessage message : received) {
            // A message already in the list, found by equals, is replaced in place. Any other
            // message is appended, and the listener gets the message that was last before it, or
            // null if the list was empty.
            int index = this.messages.indexOf(message);
            if (index >= 0) {
                BotMessage oldMessage = this.messages.set(index, message);
                if (messageListener != null) messageListener.onMessageChanged(oldMessage, message);
            } else {
                BotMessage previousMessage = this.messages.isEmpty() ? null : this.messages.get(this.messages.size() - 1);
                this.messages.add(message);
                if (messageListener != null) messageListener.onMessageAdded(message, previousMessage);
            }
        }
        // Local copies are not stored; only server messages are saved, and only they can move the
        // last timestamp forward.
        List<BotMessage> fromServer = new ArrayList<>();
        for (BotMessage message : received) if (!message.isLocalMessage()) fromServer.add(message);
        saveMessages(fromServer);
        // Only the last message of a live batch can change the actions; a history batch never
        // does.
        if (!isFromHistory && !received.isEmpty()) handleActions(received.get(received.size() - 1));
    }

    private void handleActions(BotMessage message) {
        // A message without actions leaves the stored actions and the listener untouched.
        // Otherwise the actions are kept in preferences as JSON.
        if (message.getActions() == null) return;
        preferencesHelper.setLastBotActions(gson.toJson(message.getActions()));
        if (actionsChangeListener != null) actionsChangeListener.onActionsChanged(message.getActions());

    }

    private void handleServiceMessages(List<BotMessage> messages, boolean act) {
        // The loop walks backwards so that removing item i does not shift the items still to be
        // checked.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (handleServiceMessage(messages.get(i), act)) messages.remove(i);
        }
    }

    /**
     * Returns true for both operator types so the caller drops them, whether or not act is set. A
     * start asks the listener to open the support chat; a finish is answered with a finish
     * message.
     */
    private boolean handleServiceMessage(BotMessage message, boolean act) {
        switch (message.getType()) {
            case BotMessage.TYPE_START_OPERATOR:
                if (act && supportChatStartListener != null) supportChatStartListener.onNeedStartChat();
                return true;
            case BotMessage.TYPE_FINISH_OPERATOR:
                if (act) sendOperatorChatClosed();
                return true;
            default:
                return false;
        }
    }

    /**
     * Two chained requests on the io scheduler: first the server's latest timestamp, then the
     * history for that timestamp and unreadCount. The callback gets the list as fetched, with
     * service messages included, because onMessageRecived works on a copy. A failure in either
     * request reaches onError.
     */
    public void getHistrory(int unreadCount) {
        getServerTimestamp()
                .flatMap(timestamp -> getBotHistory(timestamp, unreadCount))
                .subscribeOn(Schedulers.io())
                .subscribe(history -> mainHandler.post(() -> {
                    onMessageRecived(history, true);
                    if (historyCallback != null) historyCallback.onHistoryRecivied(history);
                }), error -> mainHandler.post(() -> {
                    if (historyCallback != null) historyCallback.onError();
                }));
    }

    private Observable<List<BotMessage>> getBotHistory(long lastSeenTimestamp, int messageCount) {
        return petrovichApiService.getBotHistory(lastSeenTimestamp, messageCount).map(response -> response.getData().getMessages());
    }

    private Observable<Long> getServerTimestamp() {
        return petrovichApiService.getBotLastTimestamp().map(response -> response.getData().getLatestTimestamp());
    }

    /**
     * Serialises the message with Gson; with no socket, nothing is sent and nothing is queued.
     */
    private void sendMessage(Object message) {
        if (socket != null) socket.send(gson.toJson(message));
    }

    /**
     * A graceful close. The listener's onClosed then reaches onLost, which does nothing if socket
     * has been cleared by then.
     */
    private void destroySocket(WebSocket socket) {
        if (socket != null) socket.close(NORMAL_CLOSE_STATUS, null);
    }

    private void createSocket() {
        String token = preferencesHelper.getUserToken();
        // With no stored token, no socket is made and nothing here schedules a retry.
        if (token == null || token.isEmpty()) return;
        // The old API's server, with ws for http and wss for https
        String base = AppConfigFlags.BASE_URL.replaceFirst("^http", "ws").replaceFirst("/$", "");
        // An https base ending in a slash becomes wss without the slash, then gets
        // /ws?token=<token>&locked=<isLocked>.
        Request request = new Request.Builder().url(base + BOT_ENDPOINT + token + BOT_IS_LOCKED + isLocked).build();
        socket = client.newWebSocket(request, new BotSocketListener());
    }

    /** Opens the socket again unless the server refused the token. */
    private void checkTokenLifetime() {
        // The null check keeps a second socket from being opened while one is still in use.
        if (isStarted && socket == null && !isTokenInvalid) createSocket();
    }

    private void loadCachedPersonalOffers() {
        // Reads the queued offers with a blocking call on the io scheduler. Each offer is sent,
        // then its deletion is queued on the database thread; errors are ignored.
        Observable.fromCallable(() -> databaseHelper.getPersonalOffers().executeAsBlocking())
                .subscribeOn(Schedulers.io())
                .subscribe(offers -> {
                    for (PersonalOffer offer : offers) {
                        sendPersonalOfferId(offer, false);
                        dbHandlerThread.deletePersonalOffer(offer);
                    }
                }, error -> { });
    }

    private void init() {
        dbHandlerThread = new DbHandlerThread("BotHelperDb");
        dbHandlerThread.start();
    }

    public void start() {
        isStarted = true;
        checkTokenLifetime();
    }

    public void stop() {
        // Pending main-thread tasks, such as a scheduled reopen or messages not yet merged, are
        // dropped before the socket closes.
        isStarted = false;
        mainHandler.removeCallbacksAndMessages(null);
        destroySocket(socket);
        socket = null;
    }

    public void attachPresenter(GetHistoryCallback historyCallback,
                                MessageListener messageListener,
                                SocketStateListener socketStateListener,
                                ActionsChangeListener actionsChangeListener,
                                SupportChatStartListener supportChatStartListener) {
        this.historyCallback = historyCallback;
        this.messageListener = messageListener;
        this.socketStateListener = socketStateListener;
        this.actionsChangeListener = actionsChangeListener;
        this.supportChatStartListener = supportChatStartListener;
    }

    public void detachPresenter() {
        attachPresenter(null, null, null, null, null);
    }

    public void resetHistory() {
        // The public reset asks for a locked socket; a change of user resets with the flag
        // cleared.
        resetHistory(true);
    }

    private void resetHistory(boolean sendLocked) {
        messages.clear();
        // The flag is set before the socket is dropped, so checkTokenLifetime() builds the new URL
        // with it.
        isLocked = sendLocked;
        // The clear is queued behind any saves still waiting on the database thread, so those are
        // wiped too.
        dbHandlerThread.onUserChanged();
        if (messageListener != null) messageListener.onAllMessagesRemoved();
        resetActions();
        // The socket opens again, with the locked flag the reset asks for.
        stopImmideatly();
        checkTokenLifetime();
    }

    public void onUserChanged(User oldUser, User newUser) {
        // Compares ids null-safely: the same id, or no user before and after, changes nothing.
        if (Objects.equals(oldUser == null ? null : oldUser.getId(), newUser == null ? null : newUser.getId())) return;
        // The refusal belonged to the old user's token, so the new user may open a socket again.
        isTokenInvalid = false;
        // The reset runs on the main thread, where the list is kept, whichever thread calls this.
        mainHandler.post(() -> resetHistory(false));
    }

    private void saveMessages(List<BotMessage> messages){
        for (BotMessage message : messages) {
            // Each message is saved on the database thread. Its timestamp is queued when it is
            // above the stored value read at this point.
            dbHandlerThread.saveMessageToDb(message);
            if (isMessageNewerThanLast(message)) dbHandlerThread.setTimestamp(message.getTimestamp());
        }
    }

    private boolean isMessageNewerThanLast(BotMessage message) {
        return message.getTimestamp() > preferencesHelper.getBotLastTimestamp();
    }

    private long getSocketRecreateDelay() {
        return TEN_SECONDS_MILLS;
    }

    public void resetActions() {
        // Cleared actions are stored as an empty string and reported as an empty list.
        preferencesHelper.setLastBotActions("");
        if (actionsChangeListener != null) actionsChangeListener.onActionsChanged(new ArrayList<>());
    }

    public interface GetHistoryCallback {
        void onHistoryRecivied(List<BotMessage> messages);

        void onError();
    }

    public interface MessageListener {
        void onMessageChanged(BotMessage oldMessage, BotMessage newMessage);

        void onMessageAdded(BotMessage message, BotMessage previousMessage);

        void onAllMessagesRemoved();
    }

    public interface SocketStateListener {
        void onStateChaged(boolean isConnected);
    }

    public interface ActionsChangeListener {
        void onActionsChanged(List<BotAction> actions);
    }

    public interface SupportChatStartListener {
        void onNeedStartChat();
    }

    /**
     * OkHttp calls these on its own threads; anything that touches the list is posted to the main
     * thread.
     */
    private class BotSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            // Marked connected first, so the cached offers sent next go straight out.
            onSocketStateChanged(true);
            loadLatestMessages();
            loadCachedPersonalOffers();
        }

        @Override
        public void onMessage(WebSocket sendSocket, String text) {
            // One message or a list of them
            List<BotMessage> received = text.trim().startsWith("[")
                    ? gson.fromJson(text, new TypeToken<List<BotMessage>>() { }.getType())
                    : Collections.singletonList(gson.fromJson(text, BotMessage.class));
            // Parsing happens here on the socket thread; only the merge is posted.
            mainHandler.post(() -> onMessageRecived(received, false));
        }

        @Override
        public void onMessage(WebSocket sendSocket, ByteString bytes) {
            onMessage(sendSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket sendSocket, int code, String reason) {
            sendSocket.close(NORMAL_CLOSE_STATUS, null);
        }

        @Override
        public void onClosed(WebSocket sendSocket, int code, String reason) {
            onLost(sendSocket);
        }

        @Override
        public void onFailure(WebSocket sendSocket, Throwable t, Response response) {
            // The server refuses an unknown or expired token with 410 instead of the upgrade.
            if (response != null && response.code() == INVALID_TOKEN_ERROR_CODE) isTokenInvalid = true;
            onLost(sendSocket);
        }

        /** The socket in use is gone: it is opened again after a delay unless stopped or refused. */
        private void onLost(WebSocket sendSocket) {
            mainHandler.post(() -> {
                // Ignores callbacks from a socket already replaced or dropped, so they cannot
                // clear a newer socket or schedule an extra reopen.
                if (sendSocket != socket) return;
                socket = null;
                onSocketStateChanged(false);
                // When the delayed check runs, it tests isStarted and the refusal flag again.
                mainHandler.postDelayed(BotHelper.this::checkTokenLifetime, getSocketRecreateDelay());
            });
        }
    }

    /**
     * A single background looper thread; tasks run in the order they are posted.
     */
    private class DbHandlerThread extends HandlerThread {

        /**
         * Opened in onLooperPrepared, on the new thread, once handler exists. post() waits on it
         * so the handler is never used while still null.
         */
        private final CountDownLatch prepared = new CountDownLatch(1);
        private Handler handler;

        public DbHandlerThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            handler = new Handler(getLooper());
            prepared.countDown();
        }

        public void setTimestamp(long timestamp) {
            post(() -> preferencesHelper.setBotLastTimestamp(timestamp));
        }

        public void saveMessageToDb(BotMessage message) {
            post(() -> databaseHelper.saveBotMessage(message).executeAsBlocking());
        }

        /** The stored messages, offers and last timestamp belong to the user that was. */
        public void onUserChanged() {
            post(() -> {
                databaseHelper.clearMessages().executeAsBlocking();
                databaseHelper.clearOffers().executeAsBlocking();
                // Set to -1 so that any message with a timestamp of 0 or more counts as newer.
                preferencesHelper.setBotLastTimestamp(-1);
            });
        }

        public void savePersonalOffer(PersonalOffer offer) {
            post(() -> databaseHelper.savePersonalOffer(offer).executeAsBlocking());
        }


        public void deletePersonalOffer(PersonalOffer offer) {
            post(() -> databaseHelper.deletePersonalOffer(offer).executeAsBlocking());
        }

        private void post(Runnable task) {
            try {
                // Blocks the caller only until the looper is ready. If the wait is interrupted,
                // the flag is restored and the task is dropped.
                prepared.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            handler.post(task);
        }
    }
}
