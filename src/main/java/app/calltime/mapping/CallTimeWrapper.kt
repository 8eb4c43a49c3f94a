/*
 * Exposes a CallTimeMapper as a public property and adds nothing else.
 */
package app.calltime.mapping

class CallTimeWrapper(val callTimeMapper: CallTimeMapper)
