/*
 * Records a failed favorite removal with its item code, list position and error.
 */
package favorites3

import app.network.error.BaseError

data class FavoriteRemoveItemFailure(val itemCode: Long, val position: Int, val error: BaseError)
