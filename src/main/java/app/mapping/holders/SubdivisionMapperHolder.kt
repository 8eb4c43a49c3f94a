/*
 * Groups a MetroMapperHolder and a CartTotalsMapper into one object.
 */
package app.mapping.holders

import app.cart.mapping2.CartTotalsMapper

class SubdivisionMapperHolder(val subdivisionMapper: MetroMapperHolder, val missingProductMapper: CartTotalsMapper)
