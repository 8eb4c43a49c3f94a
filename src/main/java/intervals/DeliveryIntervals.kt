package intervals

/** The delivery days and tariffs that come with a delivery address's price (DeliveryInterval.intervalList). */
class DeliveryIntervals
