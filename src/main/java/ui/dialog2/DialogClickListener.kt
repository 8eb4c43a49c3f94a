package ui.dialog2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import ru.cynetro.petrovich.eltatra.data.model.City
import ru.cynetro.petrovich.eltatra.presentation.city.profile.ProfileSelectCityFragment
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.presentation.coupons.CouponsFragment

/**
 * Общий обработчик нажатий на кнопки диалогов; выполняемое действие выбирается по [kind].
 *
 * @property kind вид действия: 0 — выбор города, 1 — подтверждение для купона,
 * иначе — открытие настроек приложения
 *
 * @property target фрагмент или контекст, над которым выполняется действие
 *
 * @property payload данные, нужные для действия
 */
internal class DialogClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : DialogInterface.OnClickListener {

    /**
     * which is ignored, so every dialog button wired to this listener runs the same action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // target and payload must match kind; kind 0 needs a ProfileSelectCityFragment and a
            // City, and a mismatch throws ClassCastException on click.
            0 -> (target as ProfileSelectCityFragment).apply {
                val city = payload as City
                viewModel.citySelected(city.code, city.title)
            }
            1 -> CouponsFragment.remindCouponConfirm(target as CouponsFragment, payload as UbActiveCoupon)
            else -> {
                val context = target as Context
                // Opens this app's page in system settings, addressed by a package URI built from
                // the package name.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                )
            }
        }
    }
}
