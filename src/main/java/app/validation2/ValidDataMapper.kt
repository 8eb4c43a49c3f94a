package app.validation2

import api.validation.model.ApiValidData
import api.validation.model.ApiValidationPinCodeData
import app.validation3.ValidData
import app.validation3.ValidationPinCodeData

/** Maps the server's check of a phone and its SMS code. */
class ValidDataMapper {
    fun map(data: ApiValidationPinCodeData) = ValidationPinCodeData(map(data.getPhone()), map(data.getPinCode()))

    private fun map(data: ApiValidData?) = data?.let { ValidData(it.getIsValid(), it.getMessage().orEmpty()) }
}
