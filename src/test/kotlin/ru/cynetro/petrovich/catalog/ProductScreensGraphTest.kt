/*
 * Inflates the app's navigation graph with bare navigators, finds the product card through its
 * deep link, and checks six of its actions against the screens they must reach.
 */
package ru.cynetro.petrovich.catalog

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductScreensGraphTest {
    /** Reads destinations without creating fragments: only the graph's ids, actions and links matter here. */
    private class Plain(val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
        /**
         * Present only to satisfy Navigator; nothing here navigates.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
    }

    private val graph = NavigatorProvider().run {
        addNavigator(NavGraphNavigator(this))
        // Each tag in the XML needs a navigator of its name, so fragments and dialogs get bare
        // ones.
        addNavigator("fragment", Plain("fragment"))
        addNavigator("dialog", Plain("dialog"))
        NavInflater(RuntimeEnvironment.getApplication(), this).inflate(R.navigation.nav_graph)
    }

    @Test
    fun theCardsActionsReachItsScreensTheWayTheNavControllerLooksThemUp() {
        // The card is found by matching a product link, so the test follows whatever destination
        // that link reaches.
        val card = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse("petrovich://product/101")).build())!!.destination
        // Keys are action ids; values are the screen ids each action must end at.
        val screens = mapOf(
            R.id.action_product_fragment_to_reviews_fragment to R.id.reviewsFragment,
            R.id.action_product_fragment_to_reviewFragment to R.id.reviewFragment,
            R.id.action_product_fragment_to_questions_fragment to R.id.questionsFragment,
            R.id.action_product_fragment_to_questionFragment to R.id.questionFragment,
            R.id.action_productFragment_to_product_supply_request_notification_fragment to R.id.productSupplyRequestNotificationFragment,
            R.id.action_productFragment_to_product_change_quantity_dialog_fragment to R.id.productChangeQuantityDialogFragment,
        )
        for ((action, screen) in screens) {
            // The action from the card or its graphs, then its destination from the card's graph and its ancestors
            val destination = card.getAction(action)!!.destinationId
            // getAction returns null when the action is missing, which fails on the !!. The cast
            // needs the card to sit inside a NavGraph, and findNode returns null for an id it
            // cannot reach, which fails the comparison.
            assertEquals(screen, (card.parent as NavGraph).findNode(destination)?.id)
        }
    }
}
