/*
 * Holds the selected service types, an optional lifting id, a lock state, a count and service
 * flags.
 */
package checkout.items

import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

/**
 * Plain class, not data, so instances compare by reference and have no copy().
 */
class CheckoutServiceSelection(
    val selectedServices: List<CheckoutServiceType>,
    val selectedLiftingId: Int?,
    val isSelectionLocked: Boolean,
    val selectionCount: Int,
    val isWindowService: Boolean,
    val isGatheringService: Boolean,
    val selectionNote: String?
)
