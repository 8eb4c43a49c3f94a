/*
 * Validates the card activation input by running one validator per field and gathering the
 * results, so the user sees every failing field at once rather than only the first. Nothing is
 * returned: a valid form lets validate finish, and any error ends it with a throwable.
 */
package app.loyalty.validation

import app.network.error.ValidationErrors
import app.resources.ResourceProvider
import app.validation4.SevenDigitValidator
import app.validation5.CheckBoxValidation
import app.validation5.DateFieldValidator
import app.validation5.DefaultFieldValidator2
import app.validation5.EmailValidator
import app.validation5.PhoneValidator
import cardform.ActivateCardInput
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields

/**
 * Checks the card activation form: every field is checked, then all their errors are thrown together
 * (the patronymic may stay empty; the personal data consent must be given).
 */
class ValidateCardUseCase(private val resources: ResourceProvider) {

    fun validate(form: ActivateCardInput) {
        // listOfNotNull drops the null results. For example, if only the email and the consent
        // fail, the list holds those two errors in field order. The phone is checked by its
        // national number alone.
        val errors = listOfNotNull(
            SevenDigitValidator(ValidatedFields.LOYALTY_CARD_NUMBER, resources, true).validate(form.cardNumber, null),
            EmailValidator(ValidatedFields.EMAIL, resources, true).validate(form.email, null),
            PhoneValidator(ValidatedFields.PHONE, resources, true).validate(form.phone.nationalNumber, null),
            DefaultFieldValidator2(ValidatedFields.FIRST_NAME, resources, true).validate(form.firstName, null),
            DefaultFieldValidator2(ValidatedFields.LAST_NAME, resources, true).validate(form.lastName, null),
            DefaultFieldValidator2(ValidatedFields.PATRONYMIC_NAME, resources, false).validate(form.patronymicName, null),
            DateFieldValidator(ValidatedFields.BIRTH_DAY, resources).validate(form.birthDate, null),
            CheckBoxValidation.validate(form.isPersonalDataCheckChecked),
        )
        // All errors travel together inside one ValidationErrors.
        if (errors.isNotEmpty()) throw ParsedErrorThrowable(ValidationErrors(errors))
    }
}
