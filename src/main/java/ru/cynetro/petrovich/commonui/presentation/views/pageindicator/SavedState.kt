/*
 * Carries the indicator's page count and selected position through a Parcel, on top of the View's
 * base state.
 */
package ru.cynetro.petrovich.commonui.presentation.views.pageindicator

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {

    var count: Int = 0
    var selectedPosition: Int = 0

    constructor(parcel: Parcel) : super(parcel)

    constructor(parcelable: Parcelable) : super(parcelable)

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The two fields follow the superclass data, and createFromParcel reads them back in the
        // same order. Changing one order without the other swaps the values.
        super.writeToParcel(out, flags)
        out.writeInt(count)
        out.writeInt(selectedPosition)
    }

    companion object {
        @JvmField
        val CREATOR: StateCreator = StateCreator()
    }

    class StateCreator : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState =
            SavedState(parcel).apply {
                count = parcel.readInt()
                selectedPosition = parcel.readInt()
            }

        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
    }
}
