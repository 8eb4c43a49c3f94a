package app.di2

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import settingsstorage.SettingsStorage
import app.settings.model.Term
import validation3.NoParams

class SettingsMapUseCase(
    val settingsStorage: SettingsStorage,
) : UseCaseUnary<NoParams, Map<String, Term>>() {
    override suspend fun execute(params: NoParams): Map<String, Term> {
        // The insertion-ordered map keeps each normalized key at the position where it first
        // appeared, even when a later entry replaces its value.
        val map = LinkedHashMap<String, Term>()
        settingsStorage.settings?.staticData?.texts?.specialTerms.orEmpty().forEach { entry ->
            map[entry.key.replace("_", "").lowercase()] = entry.value
        }
        // This loop runs after settingsMap, so a default only fills a normalized key that has no
        // stored value yet.
        settingsStorage.settings?.staticData?.texts?.services.orEmpty().forEach { entry ->
            map.getOrPut(entry.key.replace("_", "").lowercase()) { entry.value }
        }
        return map
    }
}
