/*
 * Shows search suggestions as a flat list of section titles and suggestion rows, each item being
 * one of two sealed types. getItemViewType maps the item class to its layout id,
 * onCreateViewHolder turns that id back into the matching holder, and onBindViewHolder fills the
 * views and wires clicks to the three callback properties. A title row's top padding depends on
 * the whole item list, so it is worked out again on every bind from the current items.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.SearchSuggestion
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchSuggestionBinding
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchTitleBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class SearchSuggestionsAdapter : BaseAdapter<SearchSuggestionsAdapter.SearchSuggestionItem, RecyclerView.ViewHolder>() {

    sealed class SearchSuggestionItem {
        data class Title(
            @StringRes val title: Int,
            @StringRes val actionTitle: Int,
            val type: SearchSuggestion.Type
        ) : SearchSuggestionItem()

        data class Suggestion(
            val suggestionValue: String,
            @DrawableRes val icon: Int,
            val deleteEnabled: Boolean,
            val type: SearchSuggestion.Type
        ) : SearchSuggestionItem()
    }

    /**
     * Callbacks are read when a click happens, not when a row is bound, so they can be set or
     * replaced at any time.
     */
    var onSuggestionClicked: (SearchSuggestionItem.Suggestion) -> Unit = {}
    var onRemoveClicked: (String) -> Unit = {}
    var onTitleActionClicked: () -> Unit = {}

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder switches on the same
     * ids and throws for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchSuggestionItem.Title -> R.layout.item_search_title
            is SearchSuggestionItem.Suggestion -> R.layout.item_search_suggestion
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_search_suggestion -> SearchSuggestionViewHolder(parent)
            R.layout.item_search_title -> SearchTitleViewHolder(parent)
            else -> throw IllegalStateException("Unsupported viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SearchSuggestionItem.Suggestion -> {
                with((holder as SearchSuggestionViewHolder).binding) {
                    // Listeners are set again on every bind because holders are reused; each one
                    // captures the item at the current position.
                    root.setOnClickListener {
                        onSuggestionClicked.invoke(item)
                    }
                    button.setOnClickListener {
                        onRemoveClicked.invoke(item.suggestionValue)
                    }
                    // Hides the delete button unless the suggestion allows deletion, and shows it
                    // again on a reused holder.
                    button.isGone = !item.deleteEnabled
                    icon.setImageResource(item.icon)
                    title.text = item.suggestionValue
                }
            }
            is SearchSuggestionItem.Title -> {
                with((holder as SearchTitleViewHolder).binding) {
                    buttonAction.setOnClickListener {
                        onTitleActionClicked.invoke()
                    }

                    // Scans the whole list for a history title. A popular title gets 48dp of top
                    // padding when one exists, so items [history title, ..., popular title] give
                    // 48dp, and it gets 16dp when the list holds only the popular section.
                    val hasHistoryItem = items.find { it is SearchSuggestionItem.Title && it.type == SearchSuggestion.Type.HISTORY } != null
                    val paddingResId = when (item.type) {
                        SearchSuggestion.Type.UNSUPPORTED,
                        SearchSuggestion.Type.HISTORY -> {
                            R.dimen.margin_16dp
                        }
                        SearchSuggestion.Type.POPULAR -> {
                            if (hasHistoryItem) R.dimen.margin_48dp else R.dimen.margin_16dp
                        }
                    }

                    title.setText(item.title)
                    buttonAction.run {
                        // An actionTitle of 0 means there is no action: the text is cleared and
                        // the button hidden instead of loading resource 0.
                        if (item.actionTitle == 0) setText(null) else setText(item.actionTitle)
                        isVisible = item.actionTitle != 0
                    }

                    // Top padding is always reset, so a reused holder does not keep the padding of
                    // its previous title.
                    root.updatePadding(
                        top = root.context.resources.getDimensionPixelSize(paddingResId)
                    )
                }
            }
        }
    }

    inner class SearchSuggestionViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_suggestion)) {
        val binding by viewBinding(ItemSearchSuggestionBinding::bind)
    }

    inner class SearchTitleViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_title)) {
        val binding by viewBinding(ItemSearchTitleBinding::bind)
    }
}
