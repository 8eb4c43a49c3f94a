package app.validation2

/**
 * Holds one ValidDataMapper, fixed at construction.
 */
class ValidDataMapperHolder(val validDataMapper: ValidDataMapper)
