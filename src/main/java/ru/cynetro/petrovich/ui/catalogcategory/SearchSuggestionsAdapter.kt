package ru.cynetro.petrovich.ui.catalogcategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import ru.cynetro.petrovich.R

/**
 * A search field's suggestions as the server gave them for its text (so no filtering of its own), one
 * row each, with [iconRes] beside it when [showIcon].
 */
class SearchSuggestionsAdapter(
    private val context: Context,
    private val iconRes: Int,
    private val showIcon: Boolean
) : BaseAdapter(), Filterable {

    private var suggestions: List<String> = emptyList()

    fun setSuggestions(suggestions: List<String>) {
        this.suggestions = suggestions
        if (suggestions.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
    }

    override fun getCount() = suggestions.size

    override fun getItem(position: Int): String = suggestions[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_search_suggestion, parent, false)
        view.findViewById<TextView>(R.id.title).text = suggestions[position]
        view.findViewById<ImageView>(R.id.icon).apply {
            setImageResource(iconRes)
            visibility = if (showIcon) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.button).visibility = View.GONE
        return view
    }

    /** Keeps the suggestions as they are: the server already chose them for the text. */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = suggestions
            count = suggestions.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
