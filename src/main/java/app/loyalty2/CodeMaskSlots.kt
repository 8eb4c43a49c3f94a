/*
 * Defines a Decoro input mask: three digits, a fixed space, three digits, a fixed space, then one
 * digit.
 */
package app.loyalty2

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

object CodeMaskSlots {

    /**
     * The layout is nine slots that produce the same grouping CodeFormatter gives, for example
     * "123 456 7". Both hardcoded spaces carry tag 14779, as the dots in DateMaskSlots do.
     */
    val slots: Array<Slot> = arrayOf(
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(14779),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot(' ').withTags(14779),
        PredefinedSlots.digit()
    )
}
