/*
 * Pairs an INN validity flag with a list of Company records.
 */
package profile.model

import ru.cynetro.petrovich.profile.data.model.Company

data class CartCheckInn(val isValid: Boolean, val companies: List<Company>)
