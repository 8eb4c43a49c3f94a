package ru.cynetro.petrovich.catalog.presentation.catalog

/** Loads the sort saved in the user's settings into currentSort. */
internal suspend fun CatalogViewModel.getUserSettingsSort() {
    // Replaces currentSort with the stored value, whatever it held before.
    currentSort = loadUserSortSettings()
}
