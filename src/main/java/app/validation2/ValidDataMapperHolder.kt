/*
 * Passes pin-code validation API data straight to the wrapped mapper.
 */
package app.validation2

import api.validation.model.ApiValidationPinCodeData

class ValidDataMapperHolder(val validDataMapper: ValidDataMapper) {
    fun map(data: ApiValidationPinCodeData) = validDataMapper.map(data)
}
