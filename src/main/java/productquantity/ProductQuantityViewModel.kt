/*
 * Holds a product quantity form's state: the quantity validation use case, a quantityError event
 * carrying Result2<Double>, and an isQuantityValid flag that starts false.
 */
package productquantity

import app.catalog.domain.QuantityValidationUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class ProductQuantityViewModel(
    private val validateProductQuantityUseCase: QuantityValidationUseCase
) : BaseViewModel() {

    private val mutableQuantityError = SingleLiveEvent<Result2<Double>>()
    /**
     * This is the same object as mutableQuantityError under its public type.
     */
    val quantityError: SingleLiveEvent<Result2<Double>> = mutableQuantityError

    var isQuantityValid = false
}
