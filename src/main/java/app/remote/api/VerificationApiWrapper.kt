/*
 * Implements VerificationApi by delegating every call to apiService, the first constructor
 * argument.
 */
package app.remote.api

import ru.cynetro.petrovich.verification.data.remote.MockVerificationApiService

class VerificationApiWrapper(
    apiService: VerificationApi,
    mockApiService: MockVerificationApiService
) : VerificationApi by apiService
