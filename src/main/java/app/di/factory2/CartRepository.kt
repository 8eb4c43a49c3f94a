/*
 * Declares the cart operations available to callers: suspending calls change items, coupons and
 * the comment, load the cart and build an order preview, while getCart and saveCart are plain
 * calls on a SmallCart.
 */
package app.di.factory2

import app.cart.totals.SmallCart
import app.flag.Flag
import responses.ApiFullResponse
import cartsummary.CartSummary
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commoncore.data.model.UserType

interface CartRepository {
    suspend fun addCoupon(coupon: String, couponSource: String): ApiFullResponse<Unit>
    suspend fun addItem(id: String, count: Double)
    suspend fun addItems(ids: List<String>)
    suspend fun clearCart()
    suspend fun createOrderPreview(
        userType: UserType,
        regionId: String?,
        coupons: List<CartCoupon>,
        latitude: Double?,
        longitude: Double?
    ): CartSummary
    /**
     * Not suspending, and the result is nullable, so a caller must handle the case where the
     * implementation has no cart to return.
     */
    fun getCart(): SmallCart?
    suspend fun getCoupon(coupon: String): CartCoupon
    suspend fun getProductStock(productId: String): Flag
    suspend fun getUserName(): String?
    suspend fun loadCart(regionId: String?): SmallCart
    fun saveCart(smallCart: SmallCart): Unit?
    suspend fun removeItem(id: String, count: Double)
    suspend fun removeItems(ids: List<String>)
    suspend fun setCartComment(comment: String)
    suspend fun setItemQuantity(id: String, count: Double)
    suspend fun updateItemWeight(id: String, weight: Double)
}
