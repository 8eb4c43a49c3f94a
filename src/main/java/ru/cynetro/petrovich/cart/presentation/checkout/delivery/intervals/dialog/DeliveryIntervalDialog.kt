/*
 * Shows a bottom-sheet picker over the intervals passed in the navigation args and sizes the list
 * by how many there are. Save reads the item snapped to the picker's centre and returns it as a
 * fragment result under a fixed key, then dismisses the dialog. The companion's setResultListener
 * is the receiving side: it registers under the same key on the date-time fragment and unpacks the
 * parcel in a way that depends on the API level.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import databinding.DialogDeliveryIntervalChooseBinding
import delivery.interval.DeliveryIntervalAdapter
import delivery.interval.DeliveryIntervalDialogArgs
import delivery.interval.IntervalDividerDecoration
import javax.inject.Inject
import ru.cynetro.petrovich.calculator.data.model.intervals.DeliveryTimeIntervalItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding
import by.kirich1409.viewbindingdelegate.dialogViewBinding

class DeliveryIntervalDialog : BaseBottomSheetDialogFragment(R.layout.dialog_delivery_interval_choose) {

    @Inject
    lateinit var intervalAdapter: DeliveryIntervalAdapter

    private val binding by dialogViewBinding(DialogDeliveryIntervalChooseBinding::bind)

    private val args by navArgs<DeliveryIntervalDialogArgs>()

    /**
     * Lazy so the same instance serves both as the layout manager and as the source of the snap
     * lookup on save.
     */
    private val pickerLayoutManager by lazy { PickerLayoutManager(requireContext()) }

    override fun initArguments() {}

    override fun observeViewModel() {}

    override fun initViews(savedInstanceState: Bundle?) {
        binding.title.setText(
            if (args.isExactlyTariff) R.string.date_time_select_interval
            else R.string.date_time_select_time
        )

        val itemHeight = resources.getDimensionPixelOffset(R.dimen.default_margin)

        val intervalCount = args.intervals.size
        // Sizing with itemHeight 48px: one interval gives a 96px list with 24px padding, two or
        // three give 144px and 48px, and any other count, zero included, gives 240px and 96px.
        val (listHeight, verticalPadding) = when (intervalCount) {
            1 -> itemHeight * 2 to itemHeight / 2
            in 2..3 -> itemHeight * 3 to itemHeight
            else -> itemHeight * 5 to itemHeight * 2
        }

        binding.recyclerView.run {
            setVerticalPadding(verticalPadding)

            updateLayoutParams<ViewGroup.LayoutParams> {
                height = listHeight
            }

            itemAnimator = null
            addItemDecoration(IntervalDividerDecoration(requireContext()))
            layoutManager = pickerLayoutManager
            adapter = intervalAdapter
        }
        // Scrolls to the top only after the list is committed, so the first interval is the
        // initial one.
        intervalAdapter.submitList(args.intervals.toList()) {
            binding.recyclerView.scrollToPosition(0)
        }

        binding.buttonSave.setClickListener {
            // Position of the snapped item, or -1 if none
            val snapView = pickerLayoutManager.snapHelper.findSnapView(pickerLayoutManager)
            // The adapter position indexes args.intervals directly, which holds because the
            // submitted list is that same array in the same order.
            val adapterPosition = if (snapView == null) -1 else pickerLayoutManager.getPosition(snapView)
            // When no view is snapped, nothing is sent and the dialog stays open.
            if (adapterPosition != -1) {
                setFragmentResult(
                    DELIVERY_INTERVAL_DIALOG_REQUEST_KEY,
                    bundleOf(DELIVERY_INTERVAL_DIALOG_REQUEST_VALUE to args.intervals[adapterPosition])
                )
                // Dismissed only after the result is set.
                dismiss()
            }
        }
    }

    internal companion object {
        const val DELIVERY_INTERVAL_DIALOG_REQUEST_KEY = "delivery_interval_dialog_request_key"
        const val DELIVERY_INTERVAL_DIALOG_REQUEST_VALUE = "delivery_interval_dialog_request_value"

        /**
         * Registers under the request key used by the save button; a single registration keeps
         * handling results, one per save.
         */
        fun setResultListener(fragment: CheckoutDeliveryDateTimeFragment, action: (DeliveryTimeIntervalItem) -> Unit) {
            fragment.setFragmentResultListener(DELIVERY_INTERVAL_DIALOG_REQUEST_KEY) { _, bundle ->
                val item: DeliveryTimeIntervalItem? = if (bundle.containsKey(DELIVERY_INTERVAL_DIALOG_REQUEST_VALUE)) {
                    // API 33 and later use the typed getParcelable; older versions fall back to
                    // the untyped call and a safe cast, which yields null on a wrong type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable(DELIVERY_INTERVAL_DIALOG_REQUEST_VALUE, DeliveryTimeIntervalItem::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(DELIVERY_INTERVAL_DIALOG_REQUEST_VALUE) as? DeliveryTimeIntervalItem
                    }
                } else {
                    null
                }
                // The action runs only when an interval was actually decoded.
                item?.let(action)
            }
        }
    }

}
