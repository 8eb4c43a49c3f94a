/*
 * Keeps the app's small persistent values (tokens, selected city, counters, timestamps and
 * one-time flags) in two private SharedPreferences files, with a typed getter and setter for each
 * key. Values in pref are erased by clear(), but prefUserIndependent is never cleared here, so the
 * file a key lives in decides whether it survives clear(). Most writes use apply(), which updates
 * the in-memory copy at once and saves to disk in the background. clearBaseToken and
 * deleteCacheCheckoutParams use commit() and report whether the write succeeded. Each getter
 * supplies its own default for an absent key, so callers see "", null, 0, -1 or another fixed
 * value depending on the method.
 */
package ru.cynetro.petrovich.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.cynetro.petrovich.data.remote.datamodels.GetCrcResponse;

@Singleton
public class PreferencesHelper {
    /**
     * These strings are the stored names of the values, so changing one leaves whatever existing
     * installs saved under the old name unreachable.
     */
    private static final String KEY_PUSH_TOKEN = "pushToken";
    private static final String KEY_SELECTED_CITY_ID = "selected_region_id";
    private static final String KEY_SELECTED_CITY_NAME = "selected_city_name";
    private static final String KEY_SELECTED_CITY_BBOX = "selected_city_bbox";
    private static final String KEY_SELECTED_CITY_CODE = "selected_city_code";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_LAST_INIT_DATA_TIME = "lastInitDataTime";
    private static final String KEY_BASE_TOKEN = "base_token";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ANALYTICS_SESSION_ID = "session";
    /**
     * Nothing in this class writes this key; it is only read by isAuthenticated, which returns
     * false unless a value is already stored.
     */
    @Deprecated
    private static final String KEY_AUTHENTICATED = "is_authenticated";
    private static final String KEY_UNREAD_MESSAGES = "unread_messages";
    private static final String KEY_INTRO_FLAG = "intro_flag";
    private static final String KEY_IS_CACHE_CLEANED = "is_cache_cleaned";
    private static final String KEY_WEBIM_LAST_TIMESTAMP = "webim_last_timestamp";
    private static final String KEY_WEBIM_ACCOUNT = "webim_account";
    private static final String KEY_CITY_NAME = "city_name";
    private static final String KEY_EYEZON_ACCOUNT = "eyezon_account";
    private static final String KEY_EYEZON_UNREAD_MESSAGES = "eyezon_unread_messages";
    private static final String KEY_EYEZON_BUTTON_ID = "eyezon_button_id";
    private static final String KEY_GALVENOR_DEVICE_ID = "galvenorDeviceId";
    private static final String KEY_DELIVERY_LINK = "delivery_link";
    private static final String KEY_CALL_CENTER_NUMBER = "call_center_number";
    private static final String KEY_LAST_DELIVERY_ADDRESS = "last_address";
    private static final String KEY_BOT_LAST_TIMESTAMP = "bot_last_timestamp";
    private static final String KEY_LAST_BOT_ACTIONS = "bot_last_actions";
    private static final String KEY_BOT_IS_HISTORY_ = "bot_last_timestamp";
    private static final String KEY_APP_OPEN_COUNT = "app_open_count";
    private static final String KEY_CONNECTION_STRING = "connection_string_2";
    private static final String KEY_NOTIFICATION_HUB = "notification_hub_2";
    private static final String KEY_SERVER_ENDPOINT = "endpoint";
    private static final String KEY_GEOCODER_TOKEN = "geocoder_token";
    private static final String KEY_GEOCODER_DELAY = "geocoder_delay";
    private static final String KEY_INSTALLATION_ID = "installation_id_2";
    private static final String KEY_WEBIM_CRC = "webim_crc";
    private static final String KEY_IS_SUGGESTION_SHOWN = "is_suggestion_shown";
    private static final String KEY_SENT_PUSH_TOKEN = "send_push_token_2";
    private static final String KEY_AB_TEST_VARIANT = "ab_test_variant";
    private static final String KEY_AB_TEST_LOCAL_GROUP = "ab_test_local_group";
    private static final String KEY_PUSH_PERMISSION_REQUESTED = "push_permission_requested";
    private static final String KEY_OLD_DB_VERSION = "old_db_version";
    private static final String KEY_START_TWO_WEEK_FLOW = "start_two_week_flow";
    private static final String KEY_NEXT_START_FLOW_TIME = "next_start_flow_time";
    private static final String KEY_IS_RATING_DIALOG_SHOWN = "is_rating_dialog_shown";
    private static final String KEY_IN_APP_UPDATE_SHOW_TIME = "in_app_updates_last_show_time";
    private static final String KEY_IS_RATED_IN_STORE = "is_rated_in_store";
    private static final String KEY_CARD_PIN_REQUEST_TIMER_END_TIME = "loyaltyCardPinRequestTimerEndTime";
    private static final String KEY_IS_TEST_ANALYTICS_EVENT_SENT = "is_test_analytics_event_sent";
    private static final String KEY_IS_DEVICE_REGISTRATION_SEND = "is_device_registration_sent_2";
    private static final String KEY_IS_CART_BONUS_CARD_ONBOARDING_SHOWN = "is_cart_bonus_card_onboarding_shown";
    private static final String KEY_IS_CART_GROUP_ONBOARDING_SHOWN = "is_cart_group_onboarding_shown";

    /**
     * Public so other code can open the same files by name; renaming either constant would leave
     * existing data behind in the old file.
     */
    public static final String PREF_FILE_NAME = "petrovich_pref_file";
    public static final String PREF_USER_INDEPENDENT_FILE_NAME = "petrovich_pref_user_independent_file";
    /**
     * Per-user file: everything in it is wiped by clear(), including checkout params stored under
     * their URL keys.
     */
    private final SharedPreferences pref;
    /**
     * File that clear() never touches; it holds the base token, installation and device ids,
     * onboarding flags and other values that must outlast clear().
     */
    private final SharedPreferences prefUserIndependent;

    @Inject
    public PreferencesHelper(Context context) {
        // MODE_PRIVATE limits both files to this app; getSharedPreferences returns the same
        // instance for the same name within the process, so other readers of these files see
        // writes made here.
        pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        prefUserIndependent = context.getSharedPreferences(PREF_USER_INDEPENDENT_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Defaults to null, so a token that was never recorded compares unequal to any non-null push
     * token.
     */
    public String lastSentPushTokenToAzure() {
        return prefUserIndependent.getString(KEY_SENT_PUSH_TOKEN, null);
    }

    public void setLastPushTokenSentToAzure(String lastPushToken) {
        prefUserIndependent.edit().putString(KEY_SENT_PUSH_TOKEN, lastPushToken).apply();
    }

    /**
     * Clears only pref; the base token, installation id and every other prefUserIndependent entry
     * survive, and apply() makes the cleared state visible to readers immediately.
     */
    public void clear() {
        pref.edit().clear().apply();
    }

    /**
     * A city counts as selected only when the stored id is non-empty; a missing key reads as ""
     * and gives false, as does an explicitly stored empty id.
     */
    public boolean isCitySelected() {
        return !pref.getString(KEY_SELECTED_CITY_ID, "").equals("");
    }


    /**
     * Prefers the user token and falls back to the base token from the other file. Example: a user
     * token of "" or none returns getBaseToken(), which is itself null if nothing was saved; a
     * user token of "abc" returns "abc" whatever the base token is.
     */
    public String getToken() {
        String userToken = getUserToken();
        return (userToken != null && !userToken.isEmpty()) ? userToken : getBaseToken();
    }

    public String getPushToken() {
        return pref.getString(KEY_PUSH_TOKEN, "");
    }

    public void setPushToken(String pushToken) {
        // The current push token lives in pref and is erased by clear(), while the last sent token
        // stays in the user-independent file.
        pref.edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }

    public String getSelectedCityId() {
        return pref.getString(KEY_SELECTED_CITY_ID, "");
    }

    public void setSelectedCityId(String cityId) {
        pref.edit().putString(KEY_SELECTED_CITY_ID, cityId).apply();
    }

    public String getSelectedCityName() {
        return pref.getString(KEY_SELECTED_CITY_NAME, "");
    }

    public void setSelectedCityName(String cityName) {
        pref.edit().putString(KEY_SELECTED_CITY_NAME, cityName).apply();
    }

    public String getSelectedCityBbox() {
        return pref.getString(KEY_SELECTED_CITY_BBOX, "");
    }

    public void setSelectedCityBbox(String bbox) {
        pref.edit().putString(KEY_SELECTED_CITY_BBOX, bbox).apply();
    }

    public String getSelectedCityCode() {
        return pref.getString(KEY_SELECTED_CITY_CODE, "");
    }

    public void setSelectedCityCode(String cityCode) {
        pref.edit().putString(KEY_SELECTED_CITY_CODE, cityCode).apply();
    }

    /**
     * Stored in pref, so after clear() getToken falls back to the base token.
     */
    public void setUserToken(String userToken) {
        pref.edit().putString(KEY_USER_TOKEN, userToken).apply();
    }

    public String getUserToken() {
        return pref.getString(KEY_USER_TOKEN, null);
    }

    public void setInitDataTime(long time) {
        pref.edit().putLong(KEY_LAST_INIT_DATA_TIME, time).apply();
    }

    /**
     * The primitive long read is boxed, so the result is never null; 0 means no time was ever
     * saved.
     */
    public Long getLastInitDataTime() {
        return pref.getLong(KEY_LAST_INIT_DATA_TIME, 0);
    }

    /**
     * True for any stored string including "", since only a missing key gives null.
     */
    public boolean isHasBaseToken() {
        return prefUserIndependent.getString(KEY_BASE_TOKEN, null) != null;
    }

    public String getBaseToken() {
        return prefUserIndependent.getString(KEY_BASE_TOKEN, null);
    }

    /**
     * commit() writes synchronously and returns false if saving to disk failed; the apply()-based
     * setters give no such result.
     */
    public boolean clearBaseToken() {
        return prefUserIndependent.edit().remove(KEY_BASE_TOKEN).commit();
    }

    public void setBaseToken(String baseToken) {
        prefUserIndependent.edit().putString(KEY_BASE_TOKEN, baseToken).apply();
    }

    /**
     * A stored "" counts as present here, while getToken treats "" as absent and falls back to the
     * base token.
     */
    public boolean isHasUserToken() {
        return pref.getString(KEY_USER_TOKEN, null) != null;
    }

    @Deprecated
    public boolean isAuthenticated() {
        return pref.getBoolean(KEY_AUTHENTICATED, false);
    }

    public String getTempToken() {
        return pref.getString(KEY_TOKEN, null);
    }

    /**
     * Builds on the stored value, and apply() updates the in-memory map at once, so back-to-back
     * calls on one thread step 0 to 1 to 2.
     */
    public void incUnreadMessagesCount() {
        pref.edit().putInt(KEY_UNREAD_MESSAGES, getUnreadMessagesCount() + 1).apply();
    }

    public void setUnreadCount(int unreadCount) {
        pref.edit().putInt(KEY_UNREAD_MESSAGES, unreadCount).apply();
    }

    /**
     * No lower bound: starting from the default 0, one call stores -1.
     */
    public void decUnreadMessagesCount() {
        pref.edit().putInt(KEY_UNREAD_MESSAGES, getUnreadMessagesCount() - 1).apply();
    }

    public int getUnreadMessagesCount() {
        return pref.getInt(KEY_UNREAD_MESSAGES, 0);
    }

    /**
     * Kept in the user-independent file, so the flag persists across clear().
     */
    public boolean isIntroShown() {
        return prefUserIndependent.getBoolean(KEY_INTRO_FLAG, false);
    }

    public void putIntroFlag(boolean present) {
        prefUserIndependent.edit().putBoolean(KEY_INTRO_FLAG, present).apply();
    }

    public boolean isCacheCleaned() {
        return prefUserIndependent.getBoolean(KEY_IS_CACHE_CLEANED, false);
    }

    public void setCacheCleaned(boolean value) {
        prefUserIndependent.edit().putBoolean(KEY_IS_CACHE_CLEANED, value).apply();
    }

    /**
     * The checkout URL itself is the key in pref, so these entries share a namespace with the
     * fixed keys above and are wiped by clear().
     */
    public void setCacheCheckoutParams(String checkoutUrl, String params) {
        pref.edit().putString(checkoutUrl, params).apply();
    }

    /**
     * Returns "" for a URL with no saved params.
     */
    public String getCacheCheckoutParams(String checkoutUrl) {
        return pref.getString(checkoutUrl, "");
    }

    /**
     * commit() removes the entry synchronously and returns the result of the disk write.
     */
    public boolean deleteCacheCheckoutParams(String checkoutUrl) {
        return pref.edit().remove(checkoutUrl).commit();
    }

    public void setWebimLastTimestamp(long timestamp) {
        pref.edit().putLong(KEY_WEBIM_LAST_TIMESTAMP, timestamp).apply();
    }

    /**
     * Returns -1 when nothing was saved, which keeps an unset timestamp apart from a stored 0.
     */
    public long getWebimLastTimestamp() {
        return pref.getLong(KEY_WEBIM_LAST_TIMESTAMP, -1);
    }

    public void setWebimAccount(String account) {
        prefUserIndependent.edit().putString(KEY_WEBIM_ACCOUNT, account).apply();
    }

    public String getWebimAccount() {
        return prefUserIndependent.getString(KEY_WEBIM_ACCOUNT, null);
    }

    public void putCityName(String cityName) {
        prefUserIndependent.edit().putString(KEY_CITY_NAME, cityName).apply();
    }

    /**
     * A separate key in the user-independent file, apart from the selected city name in pref;
     * after clear() this still returns the saved name while getSelectedCityName returns "".
     */
    public String getCityName() {
        return prefUserIndependent.getString(KEY_CITY_NAME, "");
    }

    public void setEyezonAccountType(String eyezonAccountType) {
        prefUserIndependent.edit().putString(KEY_EYEZON_ACCOUNT, eyezonAccountType).apply();
    }

    public String getEyezonAccountType() {
        return prefUserIndependent.getString(KEY_EYEZON_ACCOUNT, "");
    }

    public void setEyezonButtonId(String buttonId) {
        pref.edit().putString(KEY_EYEZON_BUTTON_ID, buttonId).apply();
    }

    /**
     * Defaults to null rather than "", unlike most string getters in pref.
     */
    public String getEyezonButtonId() {
        return pref.getString(KEY_EYEZON_BUTTON_ID, null);
    }

    public void setGalvenorDeviceId(String galvenorDeviceId) {
        prefUserIndependent.edit().putString(KEY_GALVENOR_DEVICE_ID, galvenorDeviceId).apply();
    }

    public String getGalvenorDeviceId() {
        return prefUserIndependent.getString(KEY_GALVENOR_DEVICE_ID, null);
    }

    public void setEyezonUnreadCount(int unreadCount) {
        pref.edit().putInt(KEY_EYEZON_UNREAD_MESSAGES, unreadCount).apply();
    }

    public int getEyezonUnreadMessagesCount() {
        return pref.getInt(KEY_EYEZON_UNREAD_MESSAGES, 0);
    }

    public void incEyezonUnreadMessagesCount() {
        pref.edit().putInt(KEY_EYEZON_UNREAD_MESSAGES, getEyezonUnreadMessagesCount() + 1).apply();
    }

    /**
     * Like decUnreadMessagesCount, this has no lower bound, so it can drop below zero.
     */
    public void decEyezonUnreadMessagesCount() {
        pref.edit().putInt(KEY_EYEZON_UNREAD_MESSAGES, getEyezonUnreadMessagesCount() - 1).apply();
    }

    public void setDeliveryLink(String link) {
        pref.edit().putString(KEY_DELIVERY_LINK, link).apply();
    }

    public String getDeliveryLink() {
        return pref.getString(KEY_DELIVERY_LINK, "");
    }

    public void setCallCenterNumber(String callCenterNumber) {
        prefUserIndependent.edit().putString(KEY_CALL_CENTER_NUMBER, callCenterNumber).apply();
    }

    public String getCallCenterNumber() {
        return prefUserIndependent.getString(KEY_CALL_CENTER_NUMBER, "");
    }

    public void setBotLastTimestamp(long timestamp) {
        pref.edit().putLong(KEY_BOT_LAST_TIMESTAMP, timestamp).apply();
    }

    /**
     * Returns -1 when nothing was saved.
     */
    public long getBotLastTimestamp() {
        return pref.getLong(KEY_BOT_LAST_TIMESTAMP, -1);
    }

    public void setLastBotActions(String actions) {
        pref.edit().putString(KEY_LAST_BOT_ACTIONS, actions).apply();
    }

    public String getLastBotActions() {
        return pref.getString(KEY_LAST_BOT_ACTIONS, "");
    }

    /**
     * Only stores the count it is given; nothing here increments it, and it survives clear().
     */
    public void setAppOpenCount(int count) {
        prefUserIndependent.edit().putInt(KEY_APP_OPEN_COUNT, count).apply();
    }

    public int getAppOpenCount() {
        return prefUserIndependent.getInt(KEY_APP_OPEN_COUNT, 0);
    }

    public void setConnectionString(String connectionString) {
        prefUserIndependent.edit().putString(KEY_CONNECTION_STRING, connectionString).apply();
    }

    /**
     * Defaults to null, so an unset value can be told apart from an empty one.
     */
    public String getConnectionString() {
        return prefUserIndependent.getString(KEY_CONNECTION_STRING, null);
    }

    public void setNotitficationHub(String notificationHub) {
        prefUserIndependent.edit().putString(KEY_NOTIFICATION_HUB, notificationHub).apply();
    }

    public String getNotificationHub() {
        return prefUserIndependent.getString(KEY_NOTIFICATION_HUB, null);
    }

    public void setEndpoint(String endpoint) {
        prefUserIndependent.edit().putString(KEY_SERVER_ENDPOINT, endpoint).apply();
    }

    public String getEndpoint() {
        return prefUserIndependent.getString(KEY_SERVER_ENDPOINT, null);
    }

    public void setGeocoderToken(String geocoderToken) {
        prefUserIndependent.edit().putString(KEY_GEOCODER_TOKEN, geocoderToken).apply();
    }

    public String getGeocoderToken() {
        return prefUserIndependent.getString(KEY_GEOCODER_TOKEN, "");
    }

    public void setGeocoderDelay(float geocoderDelay) {
        prefUserIndependent.edit().putFloat(KEY_GEOCODER_DELAY, geocoderDelay).apply();
    }

    /**
     * Falls back to 0.5f when no delay was saved; the value is stored as a float, so
     * setGeocoderDelay(1) reads back 1.0f.
     */
    public float getGeocoderDelay() {
        return prefUserIndependent.getFloat(KEY_GEOCODER_DELAY, 0.5f);
    }

    public void setInstallationId(String installationId) {
        prefUserIndependent.edit().putString(KEY_INSTALLATION_ID, installationId).apply();
    }

    public String getInstallationId() {
        return prefUserIndependent.getString(KEY_INSTALLATION_ID, null);
    }

    /**
     * Serialized to JSON with the caller's Gson and kept in pref, so clear() drops it;
     * getCrcResponse needs a Gson with a matching configuration to read it back.
     */
    public void putCrcResponse(Gson gson, GetCrcResponse crcResponse) {
        pref.edit().putString(KEY_WEBIM_CRC, gson.toJson(crcResponse)).apply();
    }

    public void deleteCrcRespone() {
        pref.edit().remove(KEY_WEBIM_CRC).apply();
    }

    public GetCrcResponse getCrcResponse(Gson gson) {
        GetCrcResponse crcResponse;
        // json is null when nothing is stored, for example after deleteCrcRespone() or clear().
        String json = pref.getString(KEY_WEBIM_CRC, null);

        if (TextUtils.isEmpty(KEY_WEBIM_CRC)) {
            crcResponse = null;
        } else {
            // Gson's fromJson returns null for a null string, so a missing entry yields null;
            // malformed JSON makes it throw JsonSyntaxException.
            crcResponse = gson.fromJson(json, GetCrcResponse.class);
        }

        return crcResponse;
    }

    public boolean isSuggestionShown() {
        return prefUserIndependent.getBoolean(KEY_IS_SUGGESTION_SHOWN, false);
    }

    public void setSuggestionShown(boolean isSuggestionShown) {
        prefUserIndependent.edit().putBoolean(KEY_IS_SUGGESTION_SHOWN, isSuggestionShown).apply();
    }

    public void setAbTestLocalVariant(boolean isEnabled) {
        prefUserIndependent.edit().putBoolean(KEY_AB_TEST_VARIANT, isEnabled).apply();
    }

    public boolean isAbTestLocalVariant() {
        return prefUserIndependent.getBoolean(KEY_AB_TEST_VARIANT, false);
    }

    public void setAbTestLocalGroup(String activeGroup) {
        prefUserIndependent.edit().putString(KEY_AB_TEST_LOCAL_GROUP, activeGroup).apply();
    }

    public String getAbTestLocalGroup() {
        // Defaults to the group name "control" when none was stored.
        return prefUserIndependent.getString(KEY_AB_TEST_LOCAL_GROUP, "control");
    }

    /**
     * One-way flag: no method here resets it except clear(), since it lives in pref.
     */
    public void setPushPermissionRequested() {
        pref.edit().putBoolean(KEY_PUSH_PERMISSION_REQUESTED, true).apply();
    }

    public boolean isPushPermissionRequested() {
        return pref.getBoolean(KEY_PUSH_PERMISSION_REQUESTED, false);
    }

    public void setOldDbVersion(int dbVersion) {
        prefUserIndependent.edit().putInt(KEY_OLD_DB_VERSION, dbVersion).apply();
    }

    public int getOldDbVersion() {
        // Defaults to 1 when no version was recorded.
        return prefUserIndependent.getInt(KEY_OLD_DB_VERSION, 1);
    }

    public void setTwoWeekPassedTime(long nextInAppUpdateTime) {
        prefUserIndependent.edit().putLong(KEY_START_TWO_WEEK_FLOW, nextInAppUpdateTime).apply();
    }

    public long getTwoWeekPassedTime() {
        // Returns 0 until a time has been saved.
        return prefUserIndependent.getLong(KEY_START_TWO_WEEK_FLOW, 0L);
    }

    public long getNextStartFlowTime() {
        return prefUserIndependent.getLong(KEY_NEXT_START_FLOW_TIME, 0L);
    }

    public void setNextStartFlowTime(long nextTwoWeeksInAppUpdateTime) {
        prefUserIndependent.edit().putLong(KEY_NEXT_START_FLOW_TIME, nextTwoWeeksInAppUpdateTime).apply();
    }

    public boolean isRatingDialogShown() {
        return prefUserIndependent.getBoolean(KEY_IS_RATING_DIALOG_SHOWN, false);
    }

    public void setRatingDialogShown(boolean isRatingDialogShown) {
        prefUserIndependent.edit().putBoolean(KEY_IS_RATING_DIALOG_SHOWN, isRatingDialogShown).apply();
    }

    public long getFlexibleUpdateDialogShowTime() {
        return prefUserIndependent.getLong(KEY_IN_APP_UPDATE_SHOW_TIME, 0L);
    }

    public void setFlexibleUpdateDialogShown(long updateDialogShowTime) {
        prefUserIndependent.edit().putLong(KEY_IN_APP_UPDATE_SHOW_TIME, updateDialogShowTime).apply();
    }

    public boolean isRatedInStore() {
        return prefUserIndependent.getBoolean(KEY_IS_RATED_IN_STORE, false);
    }

    public void setRatedInStore(boolean isRated) {
        prefUserIndependent.edit().putBoolean(KEY_IS_RATED_IN_STORE, isRated).apply();
    }

    /**
     * Boxes the primitive read, so it is never null; 0 means no end time was saved.
     */
    public Long getCardPinRequestEndTime() {
        return pref.getLong(KEY_CARD_PIN_REQUEST_TIMER_END_TIME, 0);
    }

    /**
     * Kept in pref, so clear() resets the timer end to the default 0.
     */
    public void setCardPinRequestEndTime(long cardPinRequestEndTime) {
        pref.edit().putLong(KEY_CARD_PIN_REQUEST_TIMER_END_TIME, cardPinRequestEndTime).apply();
    }

    public boolean isTestAnalyticsEventSent() {
        return prefUserIndependent.getBoolean(KEY_IS_TEST_ANALYTICS_EVENT_SENT, false);
    }

    public void setTestAnalyticsEventSent(boolean isSent) {
        prefUserIndependent.edit().putBoolean(KEY_IS_TEST_ANALYTICS_EVENT_SENT, isSent).apply();
    }

    public boolean isDeviceRegistrationInGalvenorSend() {
        return prefUserIndependent.getBoolean(KEY_IS_DEVICE_REGISTRATION_SEND, false);
    }

    public void setDeviceRegistrationInGalvenorSend(boolean isSent) {
        prefUserIndependent.edit().putBoolean(KEY_IS_DEVICE_REGISTRATION_SEND, isSent).apply();
    }

    public boolean isCartBonusCardOnboardingShown() {
        return prefUserIndependent.getBoolean(KEY_IS_CART_BONUS_CARD_ONBOARDING_SHOWN, false);
    }

    /**
     * One-way: writes true only, and because the key is in the user-independent file, clear() does
     * not reset it.
     */
    public void setCartBonusCardOnboardingShown() {
        prefUserIndependent.edit().putBoolean(KEY_IS_CART_BONUS_CARD_ONBOARDING_SHOWN, true).apply();
    }

    public boolean isCartGroupOnboardingShown() {
        return prefUserIndependent.getBoolean(KEY_IS_CART_GROUP_ONBOARDING_SHOWN, false);
    }

    public void setCartGroupOnboardingShown() {
        prefUserIndependent.edit().putBoolean(KEY_IS_CART_GROUP_ONBOARDING_SHOWN, true).apply();
    }
}
