/*
 * Keeps an Android Context in a private property and exposes no members.
 */
package orders.estimate.context

import android.content.Context

class ContextHolder(private val context: Context)
