/*
 * Shows a bottom sheet where the user picks when to get a call: as soon as possible, or at a slot
 * today or tomorrow taken from the navigation arguments. Tapping one of the three header views
 * calls selectVariant. It stores the choice, highlights the matching header and fills the picker
 * list with that day's slots. On save, the slot snapped in the picker is written into the chosen
 * variant. That variant is posted as a fragment result under REQUEST_KEY, and the sheet closes. A
 * caller receives the variant by registering through setResultListener.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.calltime

import calltime.CallTimeValueAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import app.calltime.CallTimeChooseDialogFragmentArgs
import delivery.interval.IntervalDividerDecoration
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.databinding.DialogCallTimeChooseBinding
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog.PickerLayoutManager
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallTimeValue
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding
import ru.cynetro.petrovich.commonui.extensions.show
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class CallTimeChooseDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.dialog_call_time_choose) {

    private val binding: DialogCallTimeChooseBinding by dialogViewBinding(DialogCallTimeChooseBinding::bind)

    private val navArgs: CallTimeChooseDialogFragmentArgs by navArgs()
    /**
     * Lateinit and read in initViews and showValues, so it must be assigned before initViews runs,
     * or access throws UninitializedPropertyAccessException.
     */
    lateinit var callTimeValuesAdapter: CallTimeValueAdapter
    private val pickerLayoutManager by lazy { PickerLayoutManager(requireContext()) }

    /**
     * The current choice. selectVariant replaces it, and for Today or Tomorrow the save handler
     * changes its callTimeValue in place.
     */
    private var variant: CallTimeVariant = CallTimeVariant.Faster

    override fun initArguments() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Applies the caller's variant first, so the headers and the list match it when the sheet
        // opens.
        selectVariant(navArgs.selectedCallTimeVariant)
        binding.apply {
            titleView.setOnClickListener {
                selectVariant(variant = CallTimeVariant.Faster)
            }
            // The today header is shown only when there is at least one slot. Its tap preselects
            // the first slot, which the save handler later overwrites with the snapped one.
            val withCallAvailableToday = navArgs.callIntervals.callTime.today.isNotEmpty()
            subtitleView.also {
                if (withCallAvailableToday) {
                    it.show()
                    it.setOnClickListener {
                        selectVariant(variant = CallTimeVariant.Today(navArgs.callIntervals.callTime.today.first()))
                    }
                } else
                    it.hide()
            }
            val withCallAvailableTomorrow = navArgs.callIntervals.callTime.tomorrow.isNotEmpty()
            footerView.also {
                if (withCallAvailableTomorrow) {
                    it.show()
                    it.setOnClickListener {
                        selectVariant(variant = CallTimeVariant.Tomorrow(navArgs.callIntervals.callTime.tomorrow.first()))
                    }
                } else
                    it.hide()
            }
            recyclerView.apply {
                itemAnimator = null
                addItemDecoration(IntervalDividerDecoration(requireContext()))
                layoutManager = pickerLayoutManager
                adapter = callTimeValuesAdapter
            }
            // The snapped position is looked up on the picker's snap helper at click time. If no
            // item is snapped, the position is -1.
            buttonSave.setClickListener {
                // Position of the item currently snapped in the picker, or -1
                val position =
                    pickerLayoutManager.snapHelper.run {
                        val view =  findSnapView(pickerLayoutManager)
                        if (view == null) -1 else pickerLayoutManager.getPosition(view)
                    }
                // Faster needs no slot. For Today and Tomorrow the position indexes the same list
                // that showValues submitted. With today = [a, b, c] and the picker resting on the
                // second item, position 1 stores b. If nothing is snapped, the click returns early
                // and the sheet stays open without a result.
                when (variant) {
                    is CallTimeVariant.Faster -> {}
                    is CallTimeVariant.Today -> {
                        val best = if (position != -1) {
                            navArgs.callIntervals.callTime.today[position]
                        } else
                            return@setClickListener
                        (variant as CallTimeVariant.Today).callTimeValue = best
                    }
                    is CallTimeVariant.Tomorrow -> {
                        val best = if (position != -1) {
                            navArgs.callIntervals.callTime.tomorrow[position]
                        } else
                            return@setClickListener
                        (variant as CallTimeVariant.Tomorrow).callTimeValue = best
                    }
                }

                // setResultListener reads this value back from the bundle under KEY_RESULT as a
                // Parcelable.
                setFragmentResult(
                    REQUEST_KEY, bundleOf(KEY_RESULT to variant),
                )
                dismiss()
            }
        }
    }

    /**
     * Keeps exactly one of the three headers selected, and swaps the list to match the variant.
     */
    private fun selectVariant(variant: CallTimeVariant) {
        this.variant = variant
        binding.apply {
            val isFaster = variant is CallTimeVariant.Faster
            titleView.isSelected = isFaster
            val isToday = variant is CallTimeVariant.Today
            subtitleView.isSelected = isToday
            val isTomorrow = variant is CallTimeVariant.Tomorrow
            footerView.isSelected = isTomorrow
            when {
                isFaster -> showValues(emptyList())
                isToday -> showValues(navArgs.callIntervals.callTime.today)
                isTomorrow -> showValues(navArgs.callIntervals.callTime.tomorrow)
            }
        }
    }

    override fun observeViewModel() {

    }

    /**
     * Hides the list for an empty input, which is the Faster case. Otherwise it sizes the list by
     * the slot count, with P taken from spacing_Px_12. One value gives height 2P and padding P/2.
     * Two or three values give 3P and P. Four or more give 5P and 2P.
     */
    private fun showValues(callTimeValues: List<CallTimeValue>) {
        binding.recyclerView.apply {
            if (callTimeValues.isNotEmpty()) {
                show()
                val verticalPadding = resources.getDimensionPixelOffset(R.dimen.spacing_Px_12)
                val height = callTimeValues.size
                // List height and padding depend on how many values are shown
                val (h, v) = when (height) {
                    1 -> {
                        listOf(verticalPadding * 2, verticalPadding / 2)
                    }
                    in 2..3 -> {
                        listOf(verticalPadding * 3, verticalPadding)
                    }
                    else -> {
                        listOf(verticalPadding * 5, verticalPadding * 2)
                    }
                }
                setVerticalPadding(v)
                layoutParams = layoutParams.apply {
                    this.height = h
                }
            } else
                hide()
        }
        // The callback scrolls to the first item after the new list is committed, so switching
        // days does not keep the previous day's position.
        callTimeValuesAdapter.submitList(callTimeValues) { binding.recyclerView.scrollToPosition(0) }
    }

    companion object {

        private const val KEY_RESULT = "call_time_choose_dialog_request_value"
        const val REQUEST_KEY = "call_time_choose_dialog_request_key"

        /**
         * The action is skipped if the bundle lacks KEY_RESULT or holds something that is not a
         * CallTimeVariant. On API 33 and above the typed getParcelable is used; older versions use
         * the untyped call followed by a type check.
         */
        fun setResultListener(fragment: Fragment, action: (CallTimeVariant) -> Unit) {
            fragment.setFragmentResultListener(REQUEST_KEY) { _, bundle ->
                (if (!bundle.containsKey(KEY_RESULT)) {
                    null
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(KEY_RESULT, CallTimeVariant::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    val obj = bundle.getParcelable<Parcelable>(KEY_RESULT)
                    if (obj is CallTimeVariant) obj as? CallTimeVariant else null
                })?.let(action)
            }
        }
    }

}
