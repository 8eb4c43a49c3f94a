package ru.cynetro.petrovich.util.chatbot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity;

/**
 * Routes the links that the info screens and the chat bot's actions open: a link opens in a
 * Custom Tab (or the in-app web view) through {@link ChromeTabResolverActivity}, started from the
 * screen that is resumed now, which registers itself while it is resumed.
 */
public final class ChatbotActionRouter {

    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private ChatbotActionRouter() {
    }

    public static void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    public static void onActivityPaused(Activity activity) {
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    public static void openUrl(Context context, String url) {
        Activity activity = resumed.get();
        Context from = activity != null ? activity : context;
        Intent intent = ChromeTabResolverActivity.Companion.createIntent(from, url);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
