/*
 * Builds a search bar from an inflated input layout and sets it up in one of two modes:
 * setupSearchView makes it an editable field, and setupFieldClick makes it a tap target that never
 * takes focus. The end icon switches between a tinted microphone, which runs the voice-search
 * callback, and a clear-text cross while the field holds text. Callbacks are kept in fields and
 * default to no-ops, so a setup method must run before any of them fire. Every icon change
 * installs a SearchFocusChangeListener that is bound to this view.
 */
package ru.cynetro.petrovich.catalogcore.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.binding2.InputFieldBinding
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.commonui.extensions.onTextChanged
import app.ui.extensions.TextChangeWatcher
import search.SearchFocusChangeListener

class CatalogSearchView
constructor(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    val binding: InputFieldBinding =
        InputFieldBinding.inflate(LayoutInflater.from(context), this)
    val searchFieldId = R.id.searchTextField

    // The drawable is mutated before tinting so the tint stays off other users of the same
    // resource. It is built only the first time the microphone icon is shown.
    private val voiceSearchDrawableLazy: Lazy<Drawable?> = lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_microphone_24)
            ?.mutate()
            ?.apply {
                setTint(ContextCompat.getColor(context, R.color.gray_7d7d7d))
                setTintMode(PorterDuff.Mode.MULTIPLY)
            }
    }
    // Mutated for the same reason as the microphone and built on the first non-empty text.
    private val clearTextDrawableLazy: Lazy<Drawable?> = lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_cross)
            ?.mutate()
            ?.apply { setTint(ContextCompat.getColor(context, R.color.black_000000)) }
    }

    private val clearTextDrawable
        get() = clearTextDrawableLazy.value

    private val voiceSearchDrawable
        get() = voiceSearchDrawableLazy.value

    // Readable from outside but written only by setupSearchView.
    var onFocusChangedCallback: (Boolean) -> Unit = {}
        private set
    private var onVoiceSearchClickedCallback: () -> Unit = {}

    fun setupSearchView(
        onQueryChanged: (String) -> Unit,
        onSearchClicked: (String) -> Unit,
        onFocusChanged: (Boolean) -> Unit,
        onVoiceSearchClicked: () -> Unit
    ) {
        this.onFocusChangedCallback = onFocusChanged
        this.onVoiceSearchClickedCallback = onVoiceSearchClicked

        // The field starts with the microphone, and updateClearButton swaps it once text appears.
        showVoiceSearchIcon()

        binding.textInputEditTextSearch.addTextChangedListener(
            TextChangeWatcher(binding.textInputEditTextSearch) { query -> onQueryChanged(query) }
        )
        // Runs on every edit: typing "a" shows the cross, and deleting back to "" restores the
        // microphone.
        binding.textInputEditTextSearch.onTextChanged { text -> updateClearButton(text) }
        binding.textInputEditTextSearch.setupOnFocusChangedListener()
        // Only the IME search action is consumed; returning false lets other actions fall through
        // to default handling.
        binding.textInputEditTextSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClicked(binding.textInputEditTextSearch.text.toString())
                true
            } else {
                false
            }
        }
    }

    fun setupFieldClick(
        onFieldClicked: () -> Unit,
        onVoiceSearchClicked: () -> Unit
    ) {
        // The icon listener reads the callback field at click time, so assigning it on the next
        // line still takes effect.
        showVoiceSearchIcon()
        this.onVoiceSearchClickedCallback = onVoiceSearchClicked

        binding.textInputEditTextSearch.setOnClickListener { onFieldClicked() }
        // Without focus the tap reaches onFieldClicked instead of opening the keyboard.
        // setupSearchView does not turn focus back on.
        binding.textInputEditTextSearch.isFocusable = false
        binding.textInputEditTextSearch.isFocusableInTouchMode = false
        binding.inputLayout.isClickable = true
    }

    fun setQuery(query: String?) {
        binding.textInputEditTextSearch.setText(query)
    }

    private fun updateClearButton(s: String) {
        if (s.isNotEmpty()) {
            // In clear-text mode the layout empties the field itself, which sends "" through
            // onTextChanged and brings the microphone back.
            binding.inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            binding.inputLayout.endIconDrawable = clearTextDrawable
            // Reinstalled after the mode change so the field ends up with this view's focus
            // listener.
            binding.textInputEditTextSearch.setupOnFocusChangedListener()
        } else {
            showVoiceSearchIcon()
        }
    }

    // Each call creates a new listener bound to this view, replacing any earlier one.
    private fun EditText.setupOnFocusChangedListener() {
        this.onFocusChangeListener = SearchFocusChangeListener(this@CatalogSearchView)
    }

    fun showVoiceSearchIcon() {
        with(binding) {
            inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            inputLayout.endIconDrawable = voiceSearchDrawable
            inputLayout.setEndIconOnClickListener { this@CatalogSearchView.onVoiceSearchClickedCallback() }
            textInputEditTextSearch.setupOnFocusChangedListener()
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
