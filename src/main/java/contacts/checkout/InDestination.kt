package contacts.checkout

/** Where the checkout's contact screen leads; its one way on, the contacts list, is its own action. */
class InDestination
