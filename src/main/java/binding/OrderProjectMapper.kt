package binding

/** LoyaltyCardView's orderProjectMapper: the view holds it for its callers; nothing in the build maps with it yet. */
class OrderProjectMapper
