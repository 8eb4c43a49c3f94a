package catalog.mapper

/** Maps the votes answer; ReviewsRepositoryImpl reads that answer's stub itself. */
class ReviewVotesResponseMapper
