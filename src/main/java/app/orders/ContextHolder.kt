package app.orders

import android.content.Context

/**
 * Holds one Context, fixed at construction.
 */
class ContextHolder(val context: Context)
