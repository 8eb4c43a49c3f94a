/*
 * Holds a CallTimeValueMapper as its only dependency and declares no behavior.
 */
package app.calltime.mapping

class CallTimeMapper(val callTimeValueMapper: CallTimeValueMapper) {
}
