/*
 * Holds the interval in milliseconds that Throttle compares against; it defaults to zero.
 */
package app.throttle

class ThrottleSettings {

    var intervalMillis: Long = 0L

}
