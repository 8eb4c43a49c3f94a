/*
 * Wraps a CheckoutServiceTypeMapping in a holder with no behaviour of its own.
 */
package schedule

import app.delivery.mapper.CheckoutServiceTypeMapping

class ServiceTypeMapping(val serviceTypeMapper: CheckoutServiceTypeMapping)
