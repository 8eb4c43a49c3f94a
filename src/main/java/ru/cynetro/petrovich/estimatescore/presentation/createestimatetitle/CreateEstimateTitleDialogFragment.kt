/*
 * Shows a bottom sheet that asks for an estimate title and returns it to the calling fragment
 * through the fragment result API. Subclasses supply the estimate id, the mode and the prefilled
 * title. Submitting with the button or the keyboard's done action packs these under one request
 * key, using a dated default title when the field is blank, and then navigates back. The
 * companion's listener helper is the receiving side and reads the same keys. Whether the keyboard
 * was open is saved in the view model on stop and read again on start.
 */
package ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import expandable.ExpandableViewModel
import app.format.DateFormatters
import java.time.LocalDateTime
import javax.inject.Inject
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.focusAndShowKeyboard
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.isKeyboardVisible
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.estimatescore.R
import ru.cynetro.petrovich.estimatescore.databinding.FragmentCreateEstimateTitleBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.ui.extensions.BottomSheetShowListener
import app.ui.extensions.addErrorCleaner

/**
 * Subclasses must provide estimateId, mode and initialTitle; initialTitle is read when the views
 * are set up, and the other two only on submit.
 */
abstract class CreateEstimateTitleDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_create_estimate_title) {
    @Inject
    lateinit var dateFormatter: DateFormatters
    private val binding: FragmentCreateEstimateTitleBinding by dialogViewBinding(
        FragmentCreateEstimateTitleBinding::bind
    )

    // Store is the fragment's own, creation extras come from the host activity
    private val viewModel: ExpandableViewModel by createViewModelLazy(
        ExpandableViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /**
     * Nothing is read from arguments, because the abstract properties supply the inputs instead.
     */
    override fun initArguments() = Unit

    override fun observeViewModel() {
        viewModel.observeNavigationCommands()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            root.fitTopInsetsWithPadding()
            textInputLayoutEstimateTitle.addErrorCleaner()
            editTextEstimateTitle.setText(initialTitle)
            editTextEstimateTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Any edit clears and hides the separate error text view, in addition to the error
                // cleaner attached to the input layout.
                override fun afterTextChanged(s: Editable?) {
                    binding.textViewEstimateTitleError.text = ""
                    binding.textViewEstimateTitleError.isVisible = false
                }
            })

            editTextEstimateTitle.onDoneAction { submitEstimateTitle() }
            // Focus and keyboard are requested on every view setup, while onStart repeats this
            // only when the keyboard was visible at the last stop.
            focusAndShowKeyboard(dialog, binding.editTextEstimateTitle)

            button.setOnClickListener { submitEstimateTitle() }
        }
    }

    private fun submitEstimateTitle() {
        val editTextValue = binding.editTextEstimateTitle.text?.toString()
        // The formatted current date and time is only used when the entered title is blank.
        val currentDateTime = LocalDateTime.now()?.let { dateFormatter.dateTimeFormatter.format(it) }
        // Null or blank input such as "   " becomes the new_order string filled with the formatted
        // date and time; any other text is kept exactly as typed, without trimming.
        val title = if (editTextValue.isNullOrBlank()) resources.getString(R.string.new_order, currentDateTime) else editTextValue
        // The keys written here must match those read in setupFragmentResultListener, or the
        // receiver drops the result.
        setFragmentResult(
            CREATE_ESTIMATE_TITLE_REQUEST_KEY,
            bundleOf(
                CREATE_ESTIMATE_TITLE_KEY_MODE to mode,
                CREATE_ESTIMATE_TITLE_KEY_ID to estimateId,
                CREATE_ESTIMATE_TITLE_KEY_TITLE to title
            )
        )
        hideKeyboard()
        viewModel.navigateBack(null, null)
    }

    companion object {
        const val CREATE_ESTIMATE_TITLE_REQUEST_KEY = "CREATE_ESTIMATE_TITLE_REQUEST_KEY"
        const val CREATE_ESTIMATE_TITLE_KEY_MODE = "CREATE_ESTIMATE_TITLE_KEY_MODE"
        const val CREATE_ESTIMATE_TITLE_KEY_ID = "CREATE_ESTIMATE_TITLE_KEY_ID"
        const val CREATE_ESTIMATE_TITLE_KEY_TITLE = "CREATE_ESTIMATE_TITLE_KEY_TITLE"

        /**
         * The receiving fragment calls this to register for results, and action runs only when
         * both mode and title can be read from the bundle.
         */
        fun setupFragmentResultListener(
            fragment: Fragment,
            action: (mode: CreateEstimateTitleMode, estimateId: Long, title: String) -> Unit
        ) {
            fragment.setFragmentResultListener(CREATE_ESTIMATE_TITLE_REQUEST_KEY) { _, bundle ->
                val mode =
                    if (bundle.containsKey(CREATE_ESTIMATE_TITLE_KEY_MODE)) {
                        // From API 33 the typed getSerializable overload is used; older versions
                        // use the untyped call with a safe cast, so a value of the wrong type
                        // becomes null and the result is ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(
                                CREATE_ESTIMATE_TITLE_KEY_MODE,
                                CreateEstimateTitleMode::class.java
                            )
                        } else {
                            bundle.getSerializable(CREATE_ESTIMATE_TITLE_KEY_MODE) as? CreateEstimateTitleMode
                        }
                    } else {
                        null
                    }
                val title = bundle.getString(CREATE_ESTIMATE_TITLE_KEY_TITLE)
                if (mode != null && title != null) {
                    // getLong yields 0 when the id key is absent, so a missing id is not rejected.
                    val estimateId = bundle.getLong(CREATE_ESTIMATE_TITLE_KEY_ID)
                    action(mode, estimateId, title)
                }
            }
        }
    }

    abstract val estimateId: Long

    abstract val mode: CreateEstimateTitleMode

    abstract val initialTitle: String?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // isExpanded comes from the fragment-scoped view model, so the keyboard state saved in
        // onStop is available here.
        if (viewModel.isExpanded) {
            focusAndShowKeyboard(dialog, binding.editTextEstimateTitle)
        }
    }

    override fun onStop() {
        super.onStop()
        // Record keyboard visibility while stopping so onStart can decide whether to reopen it.
        viewModel.isExpanded = binding.root.isKeyboardVisible()
    }
}
