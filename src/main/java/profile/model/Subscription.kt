/*
 * Holds one flag saying whether mobile push messages are allowed.
 */
package profile.model

data class Subscription(val allowMobilePush: Boolean)
