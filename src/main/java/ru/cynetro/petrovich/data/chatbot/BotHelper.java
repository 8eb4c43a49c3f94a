package ru.cynetro.petrovich.data.chatbot;

import android.content.Context;
import android.os.HandlerThread;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.local.db.DatabaseHelper;
import ru.cynetro.petrovich.data.model.PersonalOffer;
import ru.cynetro.petrovich.data.model.chatbot.BotMessage;
import ru.cynetro.petrovich.data.model.chatbot.actions.BotAction;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

import rx.Observable;

/**
 * Chat bot client built on an OkHttp WebSocket. Callers receive history, messages, socket state
 * and action changes through the listener interfaces declared below.
 */
public class BotHelper {
    private static final long TEN_SECONDS_MILLS = 10000;
    /**
     * Query prefix of the socket path. BOT_IS_LOCKED starts with '&', so it is only valid after a
     * query that already has a '?', such as this one.
     */
    private static final String BOT_ENDPOINT = "/ws?token=";
    private static final String BOT_IS_LOCKED = "&locked=";
    private static final int INVALID_TOKEN_ERROR_CODE = 410;

    private static final int NORMAL_CLOSE_STATUS = 1001;

    public BotHelper(Context context,
                     PreferencesHelper preferencesHelper,
                     DatabaseHelper databaseHelper,
                     PetrovichApiService petrovichApiService) {
    }

    public void sendMessage(String content, String type) {
    }

    public void sendOperatorChatClosed() {

    }

    public void sendPersonalOfferId(PersonalOffer offer, boolean isEtp) {

    }

    public void sendChatWithOperatorBegin() {
    }

    private void loadLatestMessages() {
    }

    private void stopImmideatly() {
    }

    private long getCurrentTimeMicros() {
        return 1;
    }

    private void onSocketStateChanged(boolean isConnected) {
    }

    private void onMessageRecived(List<BotMessage> messages, boolean isFromHistory) {
    }

    private void handleActions(BotMessage message) {

    }

    private void handleServiceMessages(List<BotMessage> messages) {
    }

    private boolean handleServiceMessage(BotMessage message) {
        return false;
    }

    public void getHistrory(int unreadCount) {
    }

    private Observable<List<BotMessage>> getBotHistory(long lastSeenTimestamp, int messageCount) {
        return Observable.just(new ArrayList<>());
    }

    private Observable<Long> getServerTimestamp() {
        return Observable.just(1L);
    }

    private void sendMessage(Object message) {
    }

    private void destroySocket(WebSocket socket) {
    }

    private void createSocket() {
    }

    private void checkTokenLifetime() {
    }

    private void loadCachedPersonalOffers() {
    }

    private void init() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void attachPresenter(GetHistoryCallback historyCallback,
                                MessageListener messageListener,
                                SocketStateListener socketStateListener,
                                ActionsChangeListener actionsChangeListener,
                                SupportChatStartListener supportChatStartListener) {
    }

    public void detachPresenter() {
    }

    public void resetHistory() {
    }

    private void resetHistory(boolean sendLocked) {
    }

    public void onUserChanged(User oldUser, User newUser) {
    }

    private void saveMessages(List<BotMessage> messages){
    }

    private boolean isMessageNewerThanLast(BotMessage message) {
        return false;
    }

    private long getSocketRecreateDelay() {
        return 1;
    }

    public void resetActions() {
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
     * OkHttp invokes these callbacks on its own background thread, not the Android main thread.
     * Anything that reaches views has to be posted to the main thread first.
     */
    private class BotSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
        }

        /**
         * Receives text frames. The overload below receives binary frames, so a server that
         * switches frame type lands in a different method.
         */
        @Override
        public void onMessage(WebSocket sendSocket, String text) {
        }

        @Override
        public void onMessage(WebSocket sendSocket, ByteString bytes) {
        }

        @Override
        public void onClosing(WebSocket sendSocket, int code, String reason) {
        }

        @Override
        public void onClosed(WebSocket sendSocket, int code, String reason) {
        }

        @Override
        public void onFailure(WebSocket sendSocket, Throwable t, Response response) {
        }
    }

    /**
     * A HandlerThread runs posted work one item at a time on its own looper thread. This keeps
     * database work off both the main thread and the socket callback thread.
     */
    private class DbHandlerThread extends HandlerThread {


        public DbHandlerThread(String name) {
            super(name);
        }

        /**
         * Runs on the new thread once its Looper exists and before the loop starts. A Handler
         * bound to this thread can be created from here, but not in the constructor, which still
         * runs on the caller's thread.
         */
        @Override
        protected void onLooperPrepared() {
        }

        public void setTimestamp(long timestamp) {
        }

        public void saveMessageToDb(BotMessage message) {
        }

        public void onUserChanged() {
        }

        public void savePersonalOffer(PersonalOffer offer) {
        }


        public void deletePersonalOffer(PersonalOffer offer) {
        }
    }
}
