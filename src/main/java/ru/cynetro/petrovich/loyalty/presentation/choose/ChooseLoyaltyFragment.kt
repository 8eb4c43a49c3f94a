/*
 * Shows a screen for choosing one of two loyalty types and confirming the choice. initViews ties
 * each option view to a LoyaltyType and sends taps to the view model. bindViewModel keeps the
 * radio buttons in sync with the selected type and reacts to the confirmation result. On success
 * it posts an empty fragment result and navigates back. Callers listen for that result through the
 * companion's setFragmentResultListener.
 */
package ru.cynetro.petrovich.loyalty.presentation.choose

import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.binding3.LoyaltySelectionBinding
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import loyalty3.ChooseLoyaltyViewModel
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.setMargins
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileBonusAddEvent

class ChooseLoyaltyFragment : BaseFragment(R.layout.loyalty_selection) {

    val viewModel by appViewModels<ChooseLoyaltyViewModel>()
    private val binding by viewBinding(LoyaltySelectionBinding::bind)

    override fun injectDependencies() {}

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        // Each radio button is checked only when its view's type equals the selected one, so a
        // null selection leaves both unchecked.
        observeLiveData(viewModel.selectedTypeLiveData) { type ->
            listOf(binding.secondLoyaltyView, binding.firstLoyaltyView).forEach {
                it.binding.radioButton.isChecked = it.loyaltyType == type
            }
        }
        observeLiveData(viewModel.commandsLiveData) {
            // The continue button reflects every result state, whether success or failure, before
            // any other handling.
            binding.continueButton.applyResult(it)
            when(it) {
                is Result2.Failure -> {
                    showParsedErrorSnackbar(it.trace)
                }
                else -> {}
            }
            // The fragment result is set before navigateBack so the listener registered on the
            // calling fragment is told a type was saved.
            if (it is Result2.Success) {
                setFragmentResult(CHOOSE_LOYALTY_REQUEST_KEY, bundleOf())
                // Закрыть экран
                viewModel.navigateBack()
            }
        }
        // closeEvent is set only by onChooseClicked when nothing is selected, so this snackbar
        // asks the user to try again.
        observeLiveData(viewModel.closeEventLiveData) {
            showErrorSnackbar(getString(R.string.try_again_message))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.applyInsetsPadding { _, insets, _ ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.setMargins(top = systemBars.top)
            // The toolbar consumes the top inset, the rest is passed on
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemBars.left, 0, systemBars.right, systemBars.bottom)
                )
                .build()
        }
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        // UB is bound to secondLoyaltyView and CLUB to firstLoyaltyView, and the radio-button
        // observer matches against these assigned types.
        LoyaltyType.UB.let { loyaltyType ->
            binding.secondLoyaltyView.apply {
                this.loyaltyType = loyaltyType
                binding.root.setOnClickListener { viewModel.onLoyaltySelected(loyaltyType) }
            }
        }
        LoyaltyType.CLUB.let { loyaltyType ->
            binding.firstLoyaltyView.apply {
                this.loyaltyType = loyaltyType
                binding.root.setOnClickListener { viewModel.onLoyaltySelected(loyaltyType) }
            }
        }
        // Both buttons confirm through the same handler.
        binding.continueButton.setOnClickListener { onChooseClicked() }
        binding.nextButton.setOnClickListener { onChooseClicked() }
    }

    private fun onChooseClicked() {
        // The selection is read at click time; when it is null, no request is made and closeEvent
        // fires instead.
        viewModel.selectedType.value?.let { loyaltyType ->
            viewModel.launchLoadData(viewModel.commands, true) {
                viewModel.useCase.execute(loyaltyType)
                // The analytics event is checked against selectedType as it stands after execute
                // returns, not the captured loyaltyType.
                if (viewModel.selectedType.value == LoyaltyType.CLUB) {
                    viewModel.analytics.trackEvent(FbAmProfileBonusAddEvent())
                }
            }
        } ?: run {
            viewModel.closeEvent.value = Unit
        }
    }

    companion object {
        /**
         * The result bundle carries no data, so only the fact that a result arrived reaches the
         * action.
         */
        fun setFragmentResultListener(fragment: Fragment, action: () -> Unit) {
            fragment.setFragmentResultListener(CHOOSE_LOYALTY_REQUEST_KEY) { _, _ ->
                action()
            }
        }

        private const val CHOOSE_LOYALTY_REQUEST_KEY = "CHOOSE_LOYALTY_REQUEST_KEY"
    }
}
