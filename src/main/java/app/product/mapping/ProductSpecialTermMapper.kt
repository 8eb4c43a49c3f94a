/*
 * Translates the API special term enum into the domain enum, one branch per value.
 */
package app.product.mapping

import ru.cynetro.petrovich.catalogcore.data.model.ProductSpecialTerm
import ru.cynetro.petrovich.catalogcore.data.remote.response.ApiProductSpecialTerm

object ProductSpecialTermMapper {
    /**
     * The when has no else branch, so a value added to ApiProductSpecialTerm stops compilation
     * here until it gets a branch; names match one to one, for example MIN_VEHICLE_15 maps to
     * MIN_VEHICLE_15.
     */
    fun toProductSpecialTerm(apiProductSpecialTerm: ApiProductSpecialTerm): ProductSpecialTerm = when (apiProductSpecialTerm) {
        ApiProductSpecialTerm.MIN_VEHICLE_5 -> ProductSpecialTerm.MIN_VEHICLE_5
        ApiProductSpecialTerm.MIN_VEHICLE_15 -> ProductSpecialTerm.MIN_VEHICLE_15
        ApiProductSpecialTerm.MIN_VEHICLE_18 -> ProductSpecialTerm.MIN_VEHICLE_18
        ApiProductSpecialTerm.MIN_VEHICLE_35 -> ProductSpecialTerm.MIN_VEHICLE_35
        ApiProductSpecialTerm.MIN_VEHICLE_36 -> ProductSpecialTerm.MIN_VEHICLE_36
        ApiProductSpecialTerm.MANIPULATOR -> ProductSpecialTerm.MANIPULATOR
        ApiProductSpecialTerm.NO_LIFTING -> ProductSpecialTerm.NO_LIFTING
        ApiProductSpecialTerm.NO_LIFT_LIFTING -> ProductSpecialTerm.NO_LIFT_LIFTING
        ApiProductSpecialTerm.NO_PASSENGER_LIFT -> ProductSpecialTerm.NO_PASSENGER_LIFT
        ApiProductSpecialTerm.UNLOADING_ONLY -> ProductSpecialTerm.UNLOADING_ONLY
        ApiProductSpecialTerm.QUALITY_MARK -> ProductSpecialTerm.QUALITY_MARK
    }
}
