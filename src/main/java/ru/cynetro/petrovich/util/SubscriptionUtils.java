package ru.cynetro.petrovich.util;

import rx.Subscription;

/** RxJava 1 subscriptions of the old screens. */
public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    /** Ends a request that may not have started (null) or may have ended already. */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
