/*
 * Converts one API subdivision record into the catalog-core model, copying code, title and both
 * flags unchanged and passing the remains amount through doubleOrZero.
 */
package app.product.mapping

import api.model4.ApiBelleNixSubdivision
import app.numeric.doubleOrZero
import ru.cynetro.petrovich.catalogcore.data.model.BelleNixSubdivision

class BelleNixSubdivisionMapper {
    /**
     * Called for each subdivision list entry by both BelleNixWaysMapper and
     * ProductRemainsWarehouseMapper.
     */
    fun toBelleNixSubdivision(apiModel: ApiBelleNixSubdivision) =
        BelleNixSubdivision(
            code = apiModel.code,
            isFew = apiModel.isFew,
            remainsAmount = apiModel.remainsAmount.doubleOrZero(),
            title = apiModel.title,
            isShowOnMap = apiModel.isShowOnMap
        )
}
