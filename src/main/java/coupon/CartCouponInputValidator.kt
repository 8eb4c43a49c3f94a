package coupon

import app.resources.ResourceProvider

/** The cart's coupon field check: it hands the coupon check its texts (empty, wrong length). */
class CartCouponInputValidator(val resourcesRepository: ResourceProvider)
