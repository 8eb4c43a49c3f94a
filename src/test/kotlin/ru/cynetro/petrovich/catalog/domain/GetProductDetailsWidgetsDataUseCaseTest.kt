/*
 * Builds the product card's widgets use case on a Retrofit client taken from AppClient, replacing
 * its converters with a Gson that reads OffsetDateTime through DateTimeWithMsTimeZoneAdapter.
 * Requests go through WidgetsRepository and ReviewMapper. The second test adds to the shared
 * Widgets.reviews list between two identical calls to see whether the repeat reaches the data
 * again.
 */
package ru.cynetro.petrovich.catalog.domain

import app.widget.url.WidgetUrlsKt
import app.widgets.remote.WidgetsApi
import backend.AppClient
import backend.StoredReview
import backend.Widgets
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import review.ReviewMapper
import ru.cynetro.petrovich.commonnetwork.data.typeadapters.DateTimeWithMsTimeZoneAdapter
import widgets.WidgetsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetProductDetailsWidgetsDataUseCaseTest {
    /**
     * Without this adapter, dates with milliseconds and a zone offset would not parse into
     * OffsetDateTime.
     */
    private val gson = GsonBuilder().registerTypeAdapter(OffsetDateTime::class.java, DateTimeWithMsTimeZoneAdapter()).create()
    /**
     * Clearing the builder's converters drops those copied from AppClient's instance, so the Gson
     * factory added next is the only converter.
     */
    private val retrofit = AppClient(RuntimeEnvironment.getApplication()).retrofit.newBuilder()
        .apply { converterFactories().clear() }.addConverterFactory(GsonConverterFactory.create(gson)).build()
    private val useCase = GetProductDetailsWidgetsDataUseCase(
        WidgetsRepository(retrofit.create(WidgetsApi::class.java), ReviewMapper()), WidgetUrlsKt()
    )

    @Test
    fun productCardGetsReviewsQuestionsAndRatingFromOneBatch() = runBlocking {
        // One call for product 101 is expected to return reviews in the order r3, r2, r1,
        // questions q2 then q1, the product's rating 4.0 from 3 reviews, and rating buckets keyed
        // 5, 4, 3.
        val result = useCase.execute(GetProductDetailsWidgetsDataUseCase.Params("101"))

        assertEquals(listOf("r3", "r2", "r1"), result.reviews.map { it.id })
        assertEquals(listOf("Иван"), result.reviews.filter { it.photos.isNotEmpty() }.map { it.author.name })
        assertEquals(listOf("q2", "q1"), result.questions.map { it.id })
        assertEquals(1, result.questions.last().answers.size)
        assertEquals(4.0f, result.product?.rating)
        assertEquals(3, result.product?.reviewsCount)
        assertEquals(listOf(5, 4, 3), result.facet?.rating?.buckets?.map { it.key })
    }

    @Test
    fun aBatchAskedAgainIsAnsweredFromTheCache() = runBlocking {
        // This first call fills the cache for 104. r9 is added after it, so a second answer of
        // only r4 shows the repeat was not read again.
        useCase.execute(GetProductDetailsWidgetsDataUseCase.Params("104"))
        Widgets.reviews += StoredReview("r9", 104, "Олег", 2, "Листы с трещинами.", "", "Хрупкие", "2026-12-10T10:00:00.000+03:00")
        // The finally block removes r9 even if the assertion fails, so later tests see
        // Widgets.reviews unchanged.
        try {
            assertEquals(listOf("r4"), useCase.execute(GetProductDetailsWidgetsDataUseCase.Params("104")).reviews.map { it.id })
        } finally {
            Widgets.reviews.removeAll { it.id == "r9" }
        }
    }
}
