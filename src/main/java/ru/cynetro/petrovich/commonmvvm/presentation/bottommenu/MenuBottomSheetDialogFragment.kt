/*
 * Shows a bottom sheet that lists menu items taken from a BottomMenuSettings parcelable in the
 * fragment arguments. Tapping an item starts its intent, if it has one, and then closes the sheet.
 * The caller must set bottomMenuAdapter before initViews runs. The settings are read lazily and
 * only once.
 */
package ru.cynetro.petrovich.commonmvvm.presentation.bottommenu

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.databinding.FragmentBottomMenuBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class MenuBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_bottom_menu) {


    private val binding by dialogViewBinding(FragmentBottomMenuBinding::bind)

    /**
     * Falls back to BottomMenuSettings() when there are no arguments, the key is absent, or the
     * stored value is not a BottomMenuSettings. On older APIs the safe cast gives null in that
     * last case.
     */
    private val bottomMenuSettings: BottomMenuSettings by lazy {
        val args = arguments

        args?.let {
            if (args.containsKey(BOTTOM_MENU_SETTINGS)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    // supporting Android 13, if a device Build version is greater or equal to 33
                    args.getParcelable(BOTTOM_MENU_SETTINGS, BottomMenuSettings::class.java)
                } else {
                    // supporting Android versions lower than 13
                    @Suppress("DEPRECATION")
                    args.getParcelable(BOTTOM_MENU_SETTINGS) as? BottomMenuSettings
                }
            } else {
                null
            }
        } ?: BottomMenuSettings()
    }


    /**
     * Has no default value, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomMenuAdapter: BottomMenuAdapter


    override fun initArguments() {
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // An item with no intent just closes the sheet.
        bottomMenuAdapter.onMenuItemClickListener = {
            it.intent?.let { intent -> startActivity(intent) }
            dismiss()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bottomMenuAdapter
        }

        bottomMenuAdapter.submitList(bottomMenuSettings.items)

    }

    override fun observeViewModel() {

    }


    companion object {

        /**
         * Callers put the BottomMenuSettings parcelable into arguments under this key.
         */
        const val BOTTOM_MENU_SETTINGS = "ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.bottom.menu.settings"

    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as a back press or an outside tap, runs onDismiss here before the base
        // cancel handling.
        onDismiss(dialog)
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to stop it holding the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }


}
