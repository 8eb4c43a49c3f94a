/*
 * Receives Firebase Cloud Messaging traffic, with its dependencies injected from the application
 * component in onCreate. Each incoming message goes first to the push dispatcher. Messages it
 * declines become a GalvenorPushModel and are processed only when the user has a base token and a
 * selected city. Category links are filtered by city, then each message is either shown at once or
 * queued as WorkManager work. Token refreshes go to the Galvenor SDK, to analytics and to
 * preferences.
 */
package ru.cynetro.petrovich.push;

import android.text.TextUtils;

import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.r;

import java.util.Map;

import javax.inject.Inject;

import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.core.AnalyticsManager;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.chatbot.WebimChatHelper;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.CategoryFromPush;
import ru.cynetro.petrovich.data.repository.AuthRepository;
import ru.cynetro.petrovich.data.repository.PushRepository;
import ru.cynetro.petrovich.util.ClickUrlParser;
import ru.cynetro.petrovich.util.PushDispatcher;
import ru.cynetro.petrovich.push.model.GalvenorPushModel;

/**
 * Handles FCM messages and token refreshes. Messages the dispatcher accepts go to it, and
 * everything else is treated as a Galvenor push.
 */
public class PetrovichFirebaseMessagingService extends FirebaseMessagingService {
    @Inject
    ClickUrlParser clickUrlParser;
    @Inject
    PushDispatcher pushDispatcher;
    @Inject
    WebimChatHelper webimChatHelper;
    @Inject
    PushRepository pushRepository;
    @Inject
    AnalyticsManager tokenRegistrar;
    @Inject
    AuthRepository authRepository;
    @Inject
    DataManager dataManager;
    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields, which stay null until this call; that is why onMessageReceived
        // checks dataManager and injects again if needed.
        PetrovichApplication.get(this).getAppComponent().inject(this);
    }

    /**
     * Decides whether a category push matches the selected city. An absent or empty payload allows
     * it, and so does an exception caught while parsing. A null selected city, a null parse result
     * or a different city id rejects it. For example, selected city "12" with payload cityId "12"
     * gives true, and cityId "7" gives false.
     */
    private boolean isPushAllowedForCity(GalvenorPushModel pushModel) {
        try {
            if (pushModel.getPayload() == null || pushModel.getPayload().isEmpty())
                return true;

            Gson gson = new Gson();
            String payload = pushModel.getPayload().replaceAll("\n", "");
            CategoryFromPush categoryFromPush
                    = gson.fromJson(payload, CategoryFromPush.class);
            String selectedCityId = dataManager.getSelectedCityId();
            return (selectedCityId != null && categoryFromPush != null)
                    && selectedCityId.equals(categoryFromPush.getCityId());

        }  catch (r exp) {
            o.a.a.c(exp);
            return true;
        }
    }

    private void processGalvenorPush(Map<String, String> dataPayload) {
        // Messages that arrive without a base token or a selected city, or that lack a guid, are
        // dropped without any notification.
        if (authRepository.isHasBaseToken() && dataManager.isCitySelected()) {
            GalvenorPushModel pushModel = new GalvenorPushModel(dataPayload);
            if (pushModel.getGuid() != null && !pushModel.getGuid().isEmpty()) {
                ClickUrlParser.ClickType clickType = clickUrlParser.getClickType(pushModel.getClickUrl());
                boolean isCategory = clickType == ClickUrlParser.ClickType.CATEGORY;
                // Only CATEGORY links go through the city check; every other click type passes
                // straight on.
                if (!isCategory || isPushAllowedForCity(pushModel)) {
                    // A message with no image and a non-PROMO link is shown right away; one with
                    // an image or a PROMO link is handed to background work instead.
                    if (TextUtils.isEmpty(pushModel.getImageUrl())
                            && clickType != ClickUrlParser.ClickType.PROMO) {
                        NotificationHelper.showNotification(this, pushModel, dataPayload);
                    } else {
                        scheduleAsyncPush(pushModel);
                    }
                }
                // Runs for every push with a guid, including ones the city check filtered out and
                // for which nothing was shown.
                cloud.galvenor.mobile_sdk.c_2.j.D(getApplicationContext(), pushModel.getGuid());
            }
        }
    }

    private void scheduleAsyncPush(GalvenorPushModel pushModel) {
        WorkManager.getInstance().enqueue(
                AsyncPushWorker.companion.createRequest(pushModel)
        );
    }

    @Override
    public void onNewToken(String token) {
        cloud.galvenor.mobile_sdk.c_2.j.N(getApplicationContext(), token);
        tokenRegistrar.onPushTokenChanged(token);
        preferencesHelper.setPushToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //Фикс inject null
        if (dataManager == null)
            PetrovichApplication.get(this).getAppComponent().inject(this);

        // The dispatcher gets the message first, and only messages it declines reach Galvenor
        // processing.
        if (pushDispatcher.canHandle(remoteMessage)) {
            pushDispatcher.handle(remoteMessage);
        } else {
            processGalvenorPush(remoteMessage.getData());
        }
    }

}
