/*
 * Maps an API subscription to a Subscription, passing allowMobilePush to booleanOrDefault with
 * false so that null input still yields an object.
 */
package profile.mapper

import app.api.model2.ApiSubscription
import app.numeric.booleanOrDefault
import javax.inject.Inject
import profile.model.Subscription

class SubscriptionMapper @Inject constructor() {
  fun toSubscription(subscription: ApiSubscription?) = Subscription(
    allowMobilePush = booleanOrDefault(subscription?.allowMobilePush, false)
  )
}
