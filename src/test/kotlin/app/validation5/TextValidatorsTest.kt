/*
 * Each validator returns null for valid input, or an error that carries its errorType and field.
 */
package app.validation5

import app.resources.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.FbAmValidatedErrorType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextValidatorsTest {
    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())

    @Test
    fun anEmailMustBeGivenWellFormedAndNotEdgedWithADot() {
        val validator = EmailValidator(ValidatedFields.EMAIL, resources)

        assertNull(validator.validate("buyer@shop.example", null))
        // Whitespace alone counts as empty.
        assertEquals(FbAmValidatedErrorType.FIELD_EMPTY_TYPE, validator.validate("  ", null)?.errorType)
        // A domain with no dot is rejected.
        assertEquals(FbAmValidatedErrorType.FIELD_INCORRECT_TYPE, validator.validate("buyer@shop", null)?.errorType)
        // A dot at the start is rejected.
        assertEquals(FbAmValidatedErrorType.FIELD_INCORRECT_TYPE, validator.validate(".buyer@shop.example", null)?.errorType)
        // A 140-character local part is rejected.
        assertEquals(FbAmValidatedErrorType.FIELD_INCORRECT_TYPE, validator.validate("b".repeat(140) + "@shop.example", null)?.errorType)
    }

    @Test
    fun aPhoneNeedsExactlyTenDigits() {
        val required = PhoneValidator(ValidatedFields.PHONE, resources, true)

        // Ten digits pass and nine are rejected.
        assertNull(required.validate("9123456789", null))
        assertEquals(FbAmValidatedErrorType.FIELD_INCORRECT_TYPE, required.validate("912345678", null)?.errorType)
        // An empty required phone gives an error tagged with the PHONE field.
        assertEquals(ValidatedFields.PHONE, required.validate("", null)?.field)
    }

    @Test
    fun aBlankPatronymicFailsOnlyWhenRequired() {
        // A blank patronymic passes when it is optional and is reported empty when it is required.
        assertNull(TextLengthValidator(ValidatedFields.PATRONYMIC_NAME, resources, false).validate(" ", null))
        assertEquals(
            FbAmValidatedErrorType.FIELD_EMPTY_TYPE,
            TextLengthValidator(ValidatedFields.PATRONYMIC_NAME, resources, true).validate(" ", null)?.errorType
        )
    }
}
