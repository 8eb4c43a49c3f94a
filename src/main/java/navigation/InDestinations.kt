package navigation

/** Where the customer photos viewer leads; its one action is built by the screen. */
class InDestinations
