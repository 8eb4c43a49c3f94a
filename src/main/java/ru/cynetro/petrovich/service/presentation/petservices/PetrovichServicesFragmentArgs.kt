/*
 * Reads the options screen's services back out of the navigation bundle, from the key that
 * ServicesFragmentDirections writes.
 */
package ru.cynetro.petrovich.service.presentation.petservices

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.service.data.model.list.RemoteService

/** The options' screen's argument: the services that the services tab's button hands on. */
data class PetrovichServicesFragmentArgs(val services: List<RemoteService>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PetrovichServicesFragmentArgs {
            // The Bundle needs this class loader to unmarshal the RemoteService parcelables.
            bundle.classLoader = RemoteService::class.java.classLoader
            // If the key is absent, requireNotNull throws IllegalArgumentException with this
            // message.
            val services = requireNotNull(bundle.getParcelableArray("services")) { "Required argument \"services\" is missing" }
            // Each element is cast to RemoteService, and the array becomes a List.
            return PetrovichServicesFragmentArgs(services.map { it as RemoteService })
        }
    }
}
