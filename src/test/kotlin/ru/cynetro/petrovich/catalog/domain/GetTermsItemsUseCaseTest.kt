/*
 * Saves settings holding chosen special-term and service-term maps into a fresh SettingsStorage
 * and reads them back as TermItems through GetTermsItemsUseCase. One test checks the order and
 * item type, and the other checks a storage with nothing saved.
 */
package ru.cynetro.petrovich.catalog.domain

import app.catalog.model.TermItem
import app.settings.model.Settings
import app.settings.model.StaticData
import app.settings.model.Term
import app.settings.model.Texts
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import settingsstorage.SettingsStorage
import validation3.NoParams

class GetTermsItemsUseCaseTest {
    private fun term(title: String) = Term(title, "$title text", "$title.png")

    /**
     * A new storage per call means each result reflects only the maps passed in.
     */
    private fun termsFor(specialTerms: Map<String, Term>, services: Map<String, Term>): List<TermItem> {
        val cache = SettingsStorage()
        cache.save(Settings(StaticData(Texts(specialTerms, services))))
        return runBlocking { GetTermsItemsUseCase(cache, DispatcherProvider()).execute(NoParams) }
    }

    @Test
    fun specialTermsComeFirstAndServiceTermsJoinOnlyWhenTheSettingsHoldThem() {
        val special = mapOf("EXTRA_WARRANTY" to term("Warranty"), "FAST" to term("Fast"))

        val onlySpecial = termsFor(special, emptyMap())
        // The special terms keep their map order.
        assertEquals(listOf("EXTRA_WARRANTY", "FAST"), onlySpecial.map { it.name })

        // ASSEMBLY comes after both special terms and is the only one expected as a ServiceItem.
        val withServices = termsFor(special, mapOf("ASSEMBLY" to term("Assembly")))
        assertEquals(listOf("EXTRA_WARRANTY", "FAST", "ASSEMBLY"), withServices.map { it.name })
        assertEquals(TermItem.ServiceItem::class, withServices.last()::class)
    }

    @Test
    fun noSavedSettingsGiveNoTerms() = runBlocking {
        // An empty storage gives an empty list rather than an exception.
        assertEquals(emptyList<TermItem>(), GetTermsItemsUseCase(SettingsStorage(), DispatcherProvider()).execute(NoParams))
    }
}
