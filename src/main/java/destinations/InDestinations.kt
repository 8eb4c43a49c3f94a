package destinations

/** Where the checkout's services step leads; its one way, back to the overview, is the screen's own action. */
class InDestinations
