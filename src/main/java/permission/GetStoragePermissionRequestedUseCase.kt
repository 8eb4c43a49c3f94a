package permission

import profile.citystorage.ProfileCityStorage
import validation3.NoParams

/** Whether the storage permissions were asked for before, as the preferences remember it. */
class GetStoragePermissionRequestedUseCase(private val storage: ProfileCityStorage) {
    fun load(params: NoParams): Boolean = storage.storagePermissionsRequested
}
