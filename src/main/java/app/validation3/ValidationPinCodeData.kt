/*
 * Groups the optional validation results for the phone and PIN code fields.
 */
package app.validation3

data class ValidationPinCodeData(
    val phone: ValidData?,
    val pinCode: ValidData?
)
