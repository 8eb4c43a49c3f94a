package cloud.galvenor.mobile_sdk.utils

/**
 * Store data received by suspend method. Performs same to [kotlin.Lazy]
 * but using in suspend context
 */
internal interface SuspendLazy<out T> {
    /**
     * Suspends until the value is ready; every call should give the one cached result.
     */
    suspend operator fun invoke(): T
}
