/*
 * Implements SubmissionsApiService by delegating every call to the supplied apiService through
 * Kotlin's by clause.
 */
package api.catalog

import ru.cynetro.petrovich.catalog.data.remote.MockSubmissionsApiService

internal class SubmissionsApiDelegate(
  private val apiService: SubmissionsApiService,
  mockApiService: MockSubmissionsApiService
) : SubmissionsApiService by apiService
