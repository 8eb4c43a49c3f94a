/*
 * Fills the detail screen of one special offer from navigation arguments, once, in initViews. The
 * first text joins the remaining limit, worded by accountedLimitType, with the profit, worded by
 * profitType. A progress bar of the used amount follows for personal offers, and the last text
 * gives the end date and either the redeem note or the cities. The view model only handles
 * navigation, and both formatters must be assigned before initViews runs.
 */
package ru.cynetro.petrovich.main.presentation.special

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.date.DateLabelFormatter
import app.format.PriceFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import main.special.SpecialForYouDetailsFragmentArgs
import main.special.SpecialForYouDetailsFragmentViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYouAccountedLimitType
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYouProfitType
import ru.cynetro.petrovich.main.databinding.FragmentDetailsSpecialForYouBinding

/**
 * Детальной описание специального предложения
 */
class SpecialForYouDetailsFragment :
    BaseFragment(R.layout.fragment_details_special_for_you) {

    private val binding by viewBinding(FragmentDetailsSpecialForYouBinding::bind)

    lateinit var priceFormatter: PriceFormatter

    lateinit var dateHelper: DateLabelFormatter

    override fun injectDependencies() {
    }

    override fun hasVisibleParent(): Boolean = false

    private val viewModel: SpecialForYouDetailsFragmentViewModel by appViewModels()

    private val navArgs by navArgs<SpecialForYouDetailsFragmentArgs>()

    override fun bindViewModel() {
        viewModel.observeNavigationCommands()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val binding = binding
        binding.root.fitTopInsetsWithPadding()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        val offer = navArgs.offer
        binding.textViewTitle.text = offer.name
        binding.textViewDescription.text = offer.description

        // first line
        val accountedLimitType = offer.accountedLimitType
        val maxAmount = offer.maxAmount
        val minAmount = offer.minAmount
        val quantity = offer.quantity
        // Remaining limit: for AMOUNT, quantity 5 and maxAmount 2 give 3, used both to pick the
        // plural form and as its number; for RUB, quantity 10000 and minAmount 2500 give 7500,
        // formatted as currency.
        val accountedLimitText = when (accountedLimitType) {
            SpecialForYouAccountedLimitType.AMOUNT -> {
                val usd = quantity - maxAmount
                getString(
                    R.string.special_detail_limit_usd,
                    resources.getQuantityString(R.plurals.purchase_points, usd, usd)
                )
            }
            SpecialForYouAccountedLimitType.RUB -> {
                val amount = priceFormatter.formatCurrency((quantity - minAmount).toDouble(), false)
                getString(R.string.special_detail_limit_currency, amount)
            }
            // A null limit type yields an empty string, which makes noLimit true below.
            null -> ""
        }

        // POINTS and AB share the purchase wording with a plain amount; DISCOUNT formats
        // profitValue as currency.
        val profitText = when (offer.profitType) {
            SpecialForYouProfitType.POINTS,
            SpecialForYouProfitType.AB -> {
                getString(
                    R.string.special_detail_profit_purchase,
                    priceFormatter.formatAmount(offer.profitValue)
                )
            }
            SpecialForYouProfitType.DISCOUNT -> {
                getString(
                    R.string.special_detail_profit_currency,
                    priceFormatter.formatCurrency(offer.profitValue, false)
                )
            }
        }

        // Only the profit line is shown when there is no limit text or quantity is 0; otherwise
        // limit and profit are joined by a newline.
        val noLimit = accountedLimitText.isBlank() || quantity == 0
        binding.textViewValue.text = if (noLimit) {
            profitText
        } else {
            "$accountedLimitText\n$profitText"
        }

        // second line: progress of accounted amount if is personal
        val isPersonal = offer.isPersonal
        // The null check smart-casts the type, so the when below needs no null branch; other
        // offers hide the bar and its label.
        if (accountedLimitType != null && isPersonal) {
            // The used amount comes from the same field the first line subtracts, so with quantity
            // 10 and maxAmount 4 the bar shows 4 of 10 while the limit text says 3 of 5's
            // counterpart, 6.
            val used = when (accountedLimitType) {
                SpecialForYouAccountedLimitType.AMOUNT -> maxAmount
                SpecialForYouAccountedLimitType.RUB -> minAmount
            }
            binding.progressBar.isVisible = true
            // max is set before progress because ProgressBar clamps progress to the current max.
            binding.progressBar.max = quantity
            binding.progressBar.progress = used

            binding.textViewCurrentProgress.isVisible = true
            binding.textViewCurrentProgress.text = when (accountedLimitType) {
                SpecialForYouAccountedLimitType.AMOUNT -> {
                    priceFormatter.formatAmount(used.toDouble())
                }
                SpecialForYouAccountedLimitType.RUB -> {
                    priceFormatter.formatCurrency(used.toDouble(), false)
                }
            }
        } else {
            binding.progressBar.isGone = true
            binding.textViewCurrentProgress.isGone = true
        }

        // third line: end date, redeem once, available in some cities
        val details = buildString {
            val endDate = offer.endDate
            // A null end date uses the no-end-date text instead of a distance from now.
            val endDateText = if (endDate == null) {
                resources.getString(R.string.special_detail_no_end_date)
            } else {
                resources.getString(
                    R.string.special_detail_end_date,
                    dateHelper.formatDistanceFromNow(endDate)
                )
            }
            append(endDateText)
            // The newline is added even when nothing follows, so with isMultiUse false and no
            // cities the text ends with it.
            appendLine()

            val isMultiUse = offer.isMultiUse
            // When isMultiUse is true, only the redeem text is added and cities are not shown.
            if (isMultiUse) {
                append(resources.getString(R.string.special_detail_redeem_once))
            } else {
                val cities = offer.cities
                val citiesCount = cities.size
                // Two or more cities are joined with joinToString's default comma separator into
                // the plural text, one city uses the singular text, and none adds nothing.
                if (citiesCount > 1) {
                    val citiesText = resources.getString(
                        R.string.special_detail_available_cities,
                        cities.joinToString()
                    )
                    append(citiesText)
                } else if (citiesCount == 1) {
                    val cityText = resources.getString(
                        R.string.special_detail_available_city,
                        cities.first()
                    )
                    append(cityText)
                }
            }
        }
        binding.textViewDetails.text = details
    }
}
