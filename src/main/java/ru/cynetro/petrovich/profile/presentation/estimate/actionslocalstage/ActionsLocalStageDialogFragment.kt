/*
 * Bottom sheet that gets an optional estimate stage or item and a block type through create. When
 * its text view is tapped, it writes both values, plus a DELETE action, into the saved state of
 * the previous back-stack entry, then pops itself. The screen below reads the result from its own
 * SavedStateHandle under the same three key strings.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentActionsLocalStageBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

internal class ActionsLocalStageDialogFragment : BaseBottomSheetDialogFragment(R.layout.fragment_actions_local_stage) {

    companion object {
        /**
         * Each key is used both as a Bundle argument key and as a SavedStateHandle result key.
         * They are private, so the reading screen has to repeat the same strings.
         */
        private const val ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM =
            "ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM"
        private const val ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE =
            "ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE"
        /**
         * Used only for the result, never as an argument.
         */
        private const val ACTIONS_ON_ESTIMATE_KEY_ACTION =
            "ACTIONS_ON_ESTIMATE_KEY_ACTION"

        /**
         * bundleOf puts a null default under its key as well, so containsKey is still true and the
         * getter below returns null.
         */
        fun create(
            estimateStageOrItem: EstimateStageOrItem? = null,
            actionBlockType: ActionBlockType? = null
        ) = ActionsLocalStageDialogFragment().apply {
            arguments = bundleOf(
                ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM to estimateStageOrItem,
                ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE to actionBlockType
            )
        }
    }

    private val binding by dialogViewBinding(FragmentActionsLocalStageBinding::bind)

    // Typed bundle getters are only available from API 33
    private val estimateStageOrItem by lazy {
        // Gives null when there are no arguments or no key. The pre-33 branch reads a plain
        // Parcelable and safe-casts it, so a value of another type also gives null instead of
        // throwing.
        arguments?.let { arguments ->
            if (!arguments.containsKey(ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM)) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM, EstimateStageOrItem::class.java)
            } else {
                arguments.getParcelable<Parcelable>(ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM) as? EstimateStageOrItem
            }
        }
    }

    /**
     * bundleOf stored the enum with putSerializable, because enums are Serializable, so it is read
     * back as Serializable and cast the same way.
     */
    private val actionBlockType by lazy {
        arguments?.let { arguments ->
            if (!arguments.containsKey(ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE)) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE, ActionBlockType::class.java)
            } else {
                arguments.getSerializable(ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE) as? ActionBlockType
            }
        }
    }

    override fun initArguments() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.text.setOnClickListener { click() }
    }

    override fun observeViewModel() {

    }

    private fun click() {
        // Every set goes to the previous entry before popBackStack. If there is no previous entry,
        // the values are dropped but the sheet still closes. Missing arguments are sent as null
        // values.
        findNavController().apply {
            previousBackStackEntry?.savedStateHandle?.set(
                ACTIONS_ON_ESTIMATE_KEY_ACTION_BLOCK_TYPE,
                actionBlockType
            )
            previousBackStackEntry?.savedStateHandle?.set(
                ACTIONS_ON_ESTIMATE_KEY_ESTIMATE_STAGE_OR_ITEM,
                estimateStageOrItem
            )
            previousBackStackEntry?.savedStateHandle?.set(
                ACTIONS_ON_ESTIMATE_KEY_ACTION,
                ActionLocalStage.DELETE
            )
            popBackStack()
        }
    }
}
