/*
 * Holds the coupon-quantity state for the choose-count screen: a flag recording whether the
 * quantity was edited, and a one-shot event of quantity results that the getter returns as the
 * same object.
 */
package app.coupon2

import app.viewholder.SingleLiveEvent
import app.usecases2.CouponQuantityUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

public class ChooseCouponCountViewModel(
    public val validateCouponQuantityUseCase: CouponQuantityUseCase
) : BaseViewModel() {
    public var isQuantityEdited: Boolean = false

    val mutableQuantity = SingleLiveEvent<Result2<Int>>()
    public val quantity: SingleLiveEvent<Result2<Int>>
        get() = mutableQuantity

}
