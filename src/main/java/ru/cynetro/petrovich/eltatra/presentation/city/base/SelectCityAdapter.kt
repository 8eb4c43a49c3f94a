/*
 * Backs a RecyclerView that lists cities under letter headers and tracks which city is selected.
 * ListAdapter diffs each submitted list through callbacks from the injected factory, using the
 * identity and content rules that each Item defines. setSelectedCity flips the selected flag in
 * place and asks for rebinds. onBindViewHolder reads that flag together with mode to decide
 * whether a row is shown, checked and clickable. getCounts exposes the first position of each
 * header letter for index lookups.
 */
package ru.cynetro.petrovich.eltatra.presentation.city.base

import databinding.ItemSelectCityBinding
import databinding.ItemSelectCityLetterBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.diffutil.DiffItem
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.extensions.inflate
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.counter.StringIntCountsProvider
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.eltatra.R
import ru.cynetro.petrovich.eltatra.data.model.City
import android.view.View
import android.view.ViewGroup

class SelectCityAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
) : ListAdapter<SelectCityAdapter.Item, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()), StringIntCountsProvider {

    /**
     * Called with the model city when a visible city row is clicked. While it is null, clicks do
     * nothing.
     */
    var onCitySelected: ((City) -> Unit)? = null
    /**
     * Must be assigned before any city row is bound, because onBindViewHolder reads it and an
     * unset lateinit property throws.
     */
    lateinit var mode: SelectCityMode

    sealed class Item : DiffItem<Item> {
        override fun computeChangePayload(other: Item): Any? = null

        data class Letter(val letter: String) : Item() {
            /**
             * Letters are identified by their whole value, so two headers with the same string
             * count as the same item.
             */
            override fun isSameAs(other: Item): Boolean = other is Letter && this == other

            override fun hasSameContentAs(other: Item): Boolean = other is Letter && this == other
        }

        /**
         * The qualified type name avoids a clash with this nested class's own name. isSelected is
         * mutable so that setSelectedCity can change it without submitting a new list.
         */
        data class City(
            val city: ru.cynetro.petrovich.eltatra.data.model.City,
            val isCommon: Boolean,
            var isSelected: Boolean,
        ) : Item() {
            /**
             * Identity is the city code, while content equality also covers isCommon and
             * isSelected. A selection change is therefore diffed as an update of the same row, and
             * that row is rebound in full because no payload is computed.
             */
            override fun isSameAs(other: Item): Boolean = other is City && city.code == other.city.code

            override fun hasSameContentAs(other: Item): Boolean = other is City && this == other
        }
    }

    fun setSelectedCity(city: City) {
        // For example, with the flag at 3 and the target at 7, the code clears 3, sets 7 and
        // rebinds both rows. A target that is not in the list gives -1, so the old flag is only
        // cleared.
        val currentIndex = currentList.indexOfFirst { it is Item.City && it.isSelected }
        val newIndex = currentList.indexOfFirst { (it is Item.City) && it.city == city }

        // Equal indices mean the city is already selected, or that neither index was found (both
        // are -1), so nothing changes.
        if (currentIndex == newIndex) return

        if (currentIndex >= 0) {
            val cityItem = currentList[currentIndex] as Item.City
            cityItem.isSelected = false
            notifyItemChanged(currentIndex)
        }
        if (newIndex >= 0) {
            val cityItem = currentList[newIndex] as Item.City
            cityItem.isSelected = true
            notifyItemChanged(newIndex)
        }
    }

    // Maps each letter to the position of its first header in the list
    override fun getCounts(): HashMap<String, Int> {
        val result: HashMap<String, Int> = HashMap()
        var index = 0
        currentList.forEach { item ->
            if (item is Item.Letter) {
                // Uppercasing merges headers that differ only in case, and the first position seen
                // is kept. For example, [Letter a, City, City, Letter B] gives {A=0, B=3}.
                val letter = item.letter.uppercase()
                if (!result.containsKey(letter)) {
                    result[letter] = index
                }
            }
            index++
        }
        return result
    }

    enum class VIEW_TYPES {
        CITY,
        LETTER
    }

    /**
     * Enum ordinals serve as view type ids. onCreateViewHolder maps them back, and any other id
     * fails there.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is Item.City -> VIEW_TYPES.CITY.ordinal
            is Item.Letter -> VIEW_TYPES.LETTER.ordinal
        }
    }

    class CityViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_select_city)) {
        val binding: ItemSelectCityBinding by viewBinding()
    }

    class LetterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_select_city_letter)) {
        val binding: ItemSelectCityLetterBinding by viewBinding()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPES.CITY.ordinal -> CityViewHolder(parent)
            VIEW_TYPES.LETTER.ordinal -> LetterViewHolder(parent)
            else -> error("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = getItem(position)
        when (element) {
            is Item.City -> {
                // The cast holds because getItemViewType and onCreateViewHolder pair City items
                // with CityViewHolder.
                holder as CityViewHolder

                // In profile mode the already selected city is hidden and made unclickable. Both
                // branches reset visibility and the click listener because holders are reused
                // across rows.
                if (mode == SelectCityMode.FROM_PROFILE && element.isSelected) {
                    holder.binding.linearLayoutContent.visibility = View.GONE
                    holder.binding.linearLayoutContent.setOnClickListener(null)
                } else {
                    holder.binding.linearLayoutContent.visibility = View.VISIBLE
                    holder.binding.linearLayoutContent.setClickListener { onCitySelected?.invoke(element.city) }
                    holder.binding.cityTextView.text = element.city.title
                    // The check mark follows the isSelected flag that setSelectedCity toggles.
                    holder.binding.imageViewCheck.visibility = if (element.isSelected) View.VISIBLE else View.GONE
                }
            }
            is Item.Letter -> {
                holder as LetterViewHolder
                holder.binding.textView.text = element.letter
            }
        }
    }

}
