/*
 * Defines a Decoro input mask of two digits, a dot, two digits, a dot and four digits.
 */
package app.loyalty2

import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

object DateMaskSlots {

    /**
     * The mask has ten slots in total, and only the two dots are hardcoded. Both dots carry tag
     * 14779, the same tag the spaces in CodeMaskSlots use.
     */
    val slots: Array<Slot> = arrayOf(
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot('.').withTags(14779),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.hardcodedSlot('.').withTags(14779),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit(),
        PredefinedSlots.digit()
    )
}
