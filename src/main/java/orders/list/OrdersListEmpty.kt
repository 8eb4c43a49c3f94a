package orders.list

/**
 * Has no fields or methods, so any meaning comes from the type alone.
 */
class OrdersListEmpty
