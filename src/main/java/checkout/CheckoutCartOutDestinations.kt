/*
 * Adds nothing to CartNavigationSource; it gives checkout's outgoing navigation its own type.
 */
package checkout

import app.cart.navigation.CartNavigationSource

interface CheckoutCartOutDestinations : CartNavigationSource
