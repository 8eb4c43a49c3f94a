/*
 * Carries an RfVariantsItemMapper as a public property with no further logic.
 */
package app.calltime.mapping

class RfVariantsItemWrapper(val rfVariantsItemMapper: RfVariantsItemMapper)
