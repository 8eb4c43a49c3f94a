/*
 * Copies every edit of a service's comment field into the holder's shared commentsMap, keyed by
 * the name of the holder's current serviceType.
 */
package checkout.services.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Обновляет данные о введенных комментариях для услуг
 */
class CommentWatcher(private val holder: ServiceViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable is stored as an empty string.
        holder.commentsMap[holder.serviceType.name] = editable?.toString() ?: ""
    }
}
