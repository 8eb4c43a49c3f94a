/*
 * Holds a single Android Context, exposed read-only through the context property.
 */
package app.context2

import android.content.Context

class ContextHolder(val context: Context)
