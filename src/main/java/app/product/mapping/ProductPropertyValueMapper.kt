package app.product.mapping

/**
 * Holds no rules: a property's values arrive in their domain form.
 */
class ProductPropertyValueMapper
