package ru.cynetro.petrovich.catalog.presentation.reviews

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity

/** A returning user's app, started from the launcher, on the reviews of product 101. */
fun openReviews() = openCardScreen(R.id.action_product_fragment_to_reviews_fragment)

/** A returning user's app, started from the launcher, on a screen of product 101's card: the card's screens' graph, then its [action]. */
fun openCardScreen(action: Int): Pair<AppDevice, MainActivity> {
    val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
    val main = device.start(AppDevice.launcherIntent()) as MainActivity
    val args = bundleOf("productCode" to 101L, "productName" to "Штукатурка гипсовая Knauf Ротбанд 30 кг")
    with(main.findNavController(R.id.nav_host_fragment)) {
        navigate(R.id.product_screens_graph, args)
        navigate(action, args)
    }
    AppDevice.idle()
    return device to main
}
