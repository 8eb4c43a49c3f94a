/*
 * Shows a legal payer's details in a bottom sheet, filled once in initViews from navigation
 * arguments: the name always, and the inn and kpp lines only when they are non-blank.
 */
package ru.cynetro.petrovich.orders.presentation.order

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.order.navigation.LegalPayerDialogArgs
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogLegalPayerBinding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class LegalPayerDialog : BaseBottomSheetDialogFragment(R.layout.dialog_legal_payer) {

    /**
     * Left empty because all data is read lazily from navArgs, and there is no view model to
     * observe.
     */
    override fun initArguments() {}

    private val binding by dialogViewBinding(DialogLegalPayerBinding::bind)

    override fun observeViewModel() {}

    private val navArgs by navArgs<LegalPayerDialogArgs>()

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            thirdLabel.text = navArgs.name

            // The text is set even when the label is hidden, so a null or blank inn is still
            // formatted into the string but never shown.
            firstLabel.visibility =
                if (navArgs.inn.isNullOrBlank()) View.GONE else View.VISIBLE
            firstLabel.text = getString(R.string.inn, navArgs.inn)

            secondLabel.visibility =
                if (navArgs.kpp.isNullOrBlank()) View.GONE else View.VISIBLE
            secondLabel.text = getString(R.string.kpp, navArgs.kpp)

        }
    }
}
