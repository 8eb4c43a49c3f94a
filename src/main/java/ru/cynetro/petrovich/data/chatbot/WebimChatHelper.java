/*
 * Holds the public event names "add" and "del" and a ten-second constant; its constructor takes a
 * context, preferences and the API service and stores none of them.
 */
package ru.cynetro.petrovich.data.chatbot;

import android.content.Context;

import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.remote.PetrovichApiService;

public class WebimChatHelper {
    private static final long TEN_SECONDS_MILLS = 10000;
    public static final String EVENT_ADD = "add";
    public static final String EVENT_DEL = "del";

    public WebimChatHelper(Context context,
                           PreferencesHelper preferencesHelper,
                           PetrovichApiService petrovichApiService) {
    }
}
