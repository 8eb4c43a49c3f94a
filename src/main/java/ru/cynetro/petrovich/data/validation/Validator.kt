/*
 * Checks user-entered form values and maps each one to a value of its own result enum. Every check
 * except the second name check first tests for null or empty input. The contract of isNullOrEmpty
 * then smart-casts the value to non-null, so the later branches can read length or call toString.
 * After that comes a minimum length or a format check from the util helpers. The class holds no
 * state.
 */
package ru.cynetro.petrovich.data.validation

import ru.cynetro.petrovich.util.isValidEmail
import ru.cynetro.petrovich.util.isValidPhone

class Validator() {
    /**
     * Length counts characters, so a 12-character code gives SHORT_COUPON_NUMBER and a
     * 13-character one gives OK.
     */
    fun validateCouponNumber(couponNumber: String?): CouponNumberValidationResult {
        return when {
            couponNumber.isNullOrEmpty() -> CouponNumberValidationResult.EMPTY_COUPON_NUMBER
            couponNumber.length < 13 -> CouponNumberValidationResult.SHORT_COUPON_NUMBER
            else -> CouponNumberValidationResult.OK
        }
    }

    fun validateEmail(email: CharSequence?): EmailValidationResult {
        return when {
            email.isNullOrEmpty() -> EmailValidationResult.EMPTY_EMAIL
            // Format checking goes to the shared helper, which takes a String, hence the toString
            // call.
            !isValidEmail(email.toString()) -> EmailValidationResult.INVALID_EMAIL
            else -> EmailValidationResult.OK
        }
    }

    fun validateEstimateTitle(estimateTitle: CharSequence?): EstimateTitleValidationResult {
        return when {
            estimateTitle.isNullOrEmpty() -> EstimateTitleValidationResult.EMPTY_TITLE
            estimateTitle.length < 1 -> EstimateTitleValidationResult.SHORT_TITLE
            else -> EstimateTitleValidationResult.OK
        }
    }

    fun validateFirstName(firstName: CharSequence?): FirstNameValidationResult {
        return when {
            firstName.isNullOrEmpty() -> FirstNameValidationResult.EMPTY_NAME
            firstName.length < 2 -> FirstNameValidationResult.SHORT_NAME
            else -> FirstNameValidationResult.OK
        }
    }

    fun validateSecondName(secondName: CharSequence?): SecondNameValidationResult {
        return SecondNameValidationResult.OK
    }

    fun validateLogin(login: CharSequence?): LoginValidationResult {
        return when {
            login.isNullOrEmpty() -> LoginValidationResult.EMPTY_LOGIN
            login.length < 4 -> LoginValidationResult.SHORT_LOGIN
            else -> LoginValidationResult.OK
        }
    }

    /**
     * The minimum is 6 characters, so "abcde" gives SHORT_PASSWORD and "abcdef" gives OK.
     */
    fun validatePassword(password: CharSequence?): PasswordValidationResult {
        return when {
            password.isNullOrEmpty() -> PasswordValidationResult.EMPTY_PASSWORD
            password.length < 6 -> PasswordValidationResult.SHORT_PASSWORD
            else -> PasswordValidationResult.OK
        }
    }

    fun validatePhone(phone: CharSequence?): PhoneValidationResult {
        return when {
            phone.isNullOrEmpty() -> PhoneValidationResult.EMPTY_PHONE
            !isValidPhone(phone.toString()) -> PhoneValidationResult.INVALID_PHONE
            else -> PhoneValidationResult.OK
        }
    }
}
