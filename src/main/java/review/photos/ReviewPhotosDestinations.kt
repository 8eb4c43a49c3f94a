package review.photos

/** Where one review's screen leads; its media viewer action is built by the view model itself. */
class ReviewPhotosDestinations
