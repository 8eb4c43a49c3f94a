/*
 * Models the rows of a checkout services list as a sealed interface with two variants: a plain
 * selectable service, and a lifting service that carries floor, lift and validation flags. Both
 * variants implement the DiffItem contract the same way. Rows are the same item when their service
 * keys match, they have the same content when data-class equality holds, and they give no change
 * payload.
 */
package app.checkout3

import app.diffutil.DiffItem
import app.lifting.LiftingInfo
import checkout.items.CheckoutService

sealed interface ServiceParam : DiffItem<ServiceParam> {
    abstract val service: CheckoutService

    data class ServiceSelectionParam(
        override val service: CheckoutService,
        val isSelected: Boolean,
        val limits: String?
    ) :
        ServiceParam {

        override fun isSameAs(newItem: ServiceParam): Boolean {
            // Only service.key is compared. A row that switches variant but keeps its key still
            // counts as the same item, and hasSameContentAs then reports changed content.
            return service.key == newItem.service.key
        }

        override fun hasSameContentAs(newItem: ServiceParam): Boolean {
            return this == newItem
        }

        override fun computeChangePayload(newItem: ServiceParam): Any? {
            // Null means no partial-update payload is offered when the content differs.
            return null
        }

        override fun toString(): String {
            return "Service(service=$service, isSelected=$isSelected, limits=$limits)"
        }
    }

    data class LiftingServiceParam(
        override val service: CheckoutService,
        val liftingMinPrice: Double,
        val liftingInfo: LiftingInfo?,
        val isSelected: Boolean,
        val isLiftingBasement: Boolean,
        val hasLiftEnabled: Boolean,
        val hasPassengerLift: Boolean,
        val hasCargoLift: Boolean,
        val isLiftingCarry: Boolean,
        val isValidation: Boolean
    ) :
        ServiceParam {

        override fun isSameAs(newItem: ServiceParam): Boolean {
            return service.key == newItem.service.key
        }

        override fun hasSameContentAs(newItem: ServiceParam): Boolean {
            return this == newItem
        }

        override fun computeChangePayload(newItem: ServiceParam): Any? {
            return null
        }

        /**
         * Lists every constructor field, like the generated data-class output, but under the
         * shorter Lifting label.
         */
        override fun toString(): String {
            return "Lifting(service=$service, liftingMinPrice=$liftingMinPrice, liftingInfo=$liftingInfo, " +
                "isSelected=$isSelected, isLiftingBasement=$isLiftingBasement, hasLiftEnabled=$hasLiftEnabled, " +
                "hasPassengerLift=$hasPassengerLift, hasCargoLift=$hasCargoLift, isLiftingCarry=$isLiftingCarry, " +
                "isValidation=$isValidation)"
        }
    }
}
