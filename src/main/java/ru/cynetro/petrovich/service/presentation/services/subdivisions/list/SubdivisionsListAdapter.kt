/*
 * Shows subdivisions as RecyclerView rows, diffed with a callback built by the given factory. Each
 * bind fills the header, address, phone, metro stations and work time views from one Subdivision.
 * Phone taps hand the number to onPhoneClicked, which the owner sets. View holders inflate one
 * layout and set up the metro stations list once, when the holder is created.
 */
package ru.cynetro.petrovich.service.presentation.services.subdivisions.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.Subdivision
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.service.R
import app.binding3.SubdivisionPartialBinding
import ru.cynetro.petrovich.service.presentation.views.SubdivisionAddressView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate

class SubdivisionsListAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<Subdivision, SubdivisionsListAdapter.SubdivisionViewHolder>(
    diffUtilItemCallbackFactory.create()
) {

    /**
     * The click block reads this property at tap time, so assigning it after binding still takes
     * effect.
     */
    var onPhoneClicked: (String) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubdivisionViewHolder = SubdivisionViewHolder(parent)

    override fun onBindViewHolder(
        holder: SubdivisionViewHolder,
        position: Int
    ) {
        val division = getItem(position)
        with(holder.binding) {
            // Every row is bound with fast delivery marked as available.
            headerView.bindSubdivision(division, isFastDeliveryAvailable = true)
            addressView.bind(division)
            textView.apply {
                text = division.phone
                // A blank phone hides the row's phone text, so it cannot be tapped.
                visibility = if (division.phone.isBlank()) View.GONE else View.VISIBLE
                setThrottledClickListener(
                    600L,
                    block = {
                        onPhoneClicked(division.phone)
                    }
                )
            }
            metroStationsView.setSubdivision(division)
            workTimeView.bindSubdivision(division)
        }
    }

    /**
     * Every position reports the same type, so all holders share one layout.
     */
    override fun getItemViewType(position: Int): Int =
        R.layout.item_subdivision

    inner class SubdivisionViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_subdivision)) {
        val binding by viewBinding(SubdivisionPartialBinding::bind)
        init {
            // Runs once per holder, not on each bind, so recycled rows reuse the setup.
            binding.metroStationsView.setupRecyclerView()
        }
    }
}
