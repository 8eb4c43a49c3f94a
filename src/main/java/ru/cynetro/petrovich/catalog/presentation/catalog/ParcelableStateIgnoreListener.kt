/*
 * Singleton callback that does nothing and ignores the Parcelable it receives, null included.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Parcelable

object ParcelableStateIgnoreListener : (Parcelable?) -> Unit {
    override fun invoke(p1: Parcelable?) {
        return Unit
    }
}
