package app.delivery.args

/** Where the inter-city delivery variants lead: the screen only goes back, with the variant chosen. */
class DeliveryVariantsRfDestinations
