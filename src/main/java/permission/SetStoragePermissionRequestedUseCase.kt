/*
 * A use case that only ever writes true to the storage's requested flag, which
 * GetStoragePermissionRequestedUseCase reads back; its params are ignored.
 */
package permission

import profile.citystorage.ProfileCityStorage
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

/** Remembers that the storage permissions were asked for. */
class SetStoragePermissionRequestedUseCase(private val storage: ProfileCityStorage) : UseCaseUnary<NoParams, Unit>() {
    override suspend fun execute(params: NoParams) {
        storage.storagePermissionsRequested = true
    }
}
