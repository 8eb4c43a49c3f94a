/*
 * Tests CatalogSearchView built directly in a Material-themed context. setupSearchView's callbacks
 * must receive typed text and the search action, and the TextInputLayout's end icon switches:
 * custom while the field is empty, clear-text while it holds text. The custom icon's tap counts as
 * a voice request. A second case shows setupFieldClick makes the field open search on click
 * instead of taking focus.
 */
package ru.cynetro.petrovich.catalogcore.presentation.view

import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogSearchViewTest {
    /**
     * Material text field widgets need a MaterialComponents theme to inflate, so the application
     * context is wrapped in one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val view = CatalogSearchView(context, null)
    private val field = view.findViewById<TextInputEditText>(R.id.textInputEditTextSearch)
    private val layout = view.findViewById<TextInputLayout>(R.id.inputLayout)

    @Test
    fun typedQueriesAndTheSearchActionReachTheCallbacksAndTheEndIconFollowsTheText() {
        val queries = mutableListOf<String>()
        val searches = mutableListOf<String>()
        var voice = 0
        // Callbacks in order: query changes, search action, a third left empty here, and the voice
        // icon tap.
        view.setupSearchView({ queries += it }, { searches += it }, {}, { voice++ })
        assertEquals(TextInputLayout.END_ICON_CUSTOM, layout.endIconMode)

        // Text set while the field has no focus is not reported as a query; only text changed with
        // focus is.
        view.setQuery("unfocused")
        assertEquals(emptyList<String>(), queries)

        field.requestFocus()
        field.setText("drill")
        assertEquals(listOf("drill"), queries)
        // With text present the end icon becomes the clear button.
        assertEquals(TextInputLayout.END_ICON_CLEAR_TEXT, layout.endIconMode)

        // Simulates the keyboard's search key; the field's current text "drill" is what is
        // searched.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("drill"), searches)

        field.setText("")
        assertEquals(TextInputLayout.END_ICON_CUSTOM, layout.endIconMode)
        // The end icon is found by Material's own id; the field is empty, so it is the custom icon
        // and its tap reaches the voice callback once.
        layout.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals(1, voice)
    }

    @Test
    fun aClickOnlyFieldOpensSearchInsteadOfTakingInput() {
        var opened = 0
        view.setupFieldClick({ opened++ }, {})
        field.performClick()
        assertEquals(1, opened)
        // The field can no longer take focus, so a tap cannot start typing.
        assertFalse(field.isFocusable)
    }
}
