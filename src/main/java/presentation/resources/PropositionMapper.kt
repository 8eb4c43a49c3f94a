package presentation.resources

/**
 * Maps the dashboard's proposition blocks; the repository builds their items itself, so it holds
 * no mapping of its own.
 */
class PropositionMapper
