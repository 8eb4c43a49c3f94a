/*
 * Builds the question validator from real field validators over the Robolectric application's
 * resources. The errors helper runs it and turns the ParsedErrorThrowable it throws into the list
 * of failing ValidatedFields, or returns an empty list when it passes. Each test starts from a
 * valid question and spoils only the fields under test.
 */
package ru.cynetro.petrovich.catalog.domain

import app.network.error.ValidationErrors
import app.resources.ResourceProvider
import app.validation.ReviewsRulesValidator
import app.validation.usecase.EmailValidationUseCase
import app.validation5.DefaultFieldValidator
import app.validation5.EmailValidator
import app.validation5.MessageValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.*
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadStatus
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem.UploadedPhoto

/** The question form's checks: the author and the question together, then photos, then the rules. */
@RunWith(RobolectricTestRunner::class)
class ValidateCreateQuestionFieldsUseCaseTest {

    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())
    /**
     * Each field validator is tied to the ValidatedFields value it reports and built with true.
     * The rules validator takes only resources.
     */
    private val useCase = ValidateCreateQuestionFieldsUseCase(
        DefaultFieldValidator(AUTHOR_NAME, resources, true),
        EmailValidationUseCase(EmailValidator(EMAIL, resources, true)),
        MessageValidator(MESSAGE, resources, true), ReviewsRulesValidator(resources)
    )

    /**
     * The defaults form a question that passes, so any field left at its default adds no error.
     */
    private fun errors(
        name: String = "Мария", email: String = "maria@example.org", question: String = "Подходит для ванной?",
        photos: List<UploadedPhoto> = emptyList(), rules: Boolean = true
    ): List<ValidatedFields> = try {
        runBlocking { useCase.execute(ValidateCreateQuestionFieldsUseCase.Params(name, email, question, photos, rules)) }
        emptyList()
    } catch (e: ParsedErrorThrowable) {
        (e.error as ValidationErrors).errors.map { it.field }
    }

    @Test
    fun aCompleteQuestionPasses() {
        assertEquals(emptyList<ValidatedFields>(), errors())
    }

    @Test
    fun theAuthorAndTheQuestionAreReportedTogetherBeforePhotosAndRules() {
        val failed = listOf(UploadedPhoto(1, null, status = MediaUploadStatus.FAILURE))
        // With the name, email and question all wrong, only those three are reported, even though
        // the photo failed and the rules are not accepted.
        assertEquals(listOf(AUTHOR_NAME, EMAIL, MESSAGE), errors(name = "", email = "maria", question = "", photos = failed, rules = false))
        // Once the text fields pass, the failed upload is reported alone, ahead of the unaccepted
        // rules.
        assertEquals(listOf(UPLOAD_MEDIA_ITEMS_FAILURE), errors(photos = failed, rules = false))
        // With no photos, the unaccepted rules are what remains.
        assertEquals(listOf(REVIEWS_RULES), errors(rules = false))
    }
}
