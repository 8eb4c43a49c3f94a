/*
 * Builds the navigation action from the services tab to the options screen.
 */
package ru.cynetro.petrovich.service.presentation.services

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.data.model.list.RemoteService

/** The services tab's actions (services_graph.xml). */
object ServicesFragmentDirections {
    fun actionServicesFragmentToPetrovichServicesFragment(services: Array<RemoteService>): NavDirections = object : NavDirections {
        override val actionId = R.id.action_servicesFragment_to_petrovichServicesFragment
        // The bundle is filled once, when the object is created. Its "services" key must match the
        // key that PetrovichServicesFragmentArgs.fromBundle reads.
        override val arguments = Bundle().apply { putParcelableArray("services", services) }
    }
}
