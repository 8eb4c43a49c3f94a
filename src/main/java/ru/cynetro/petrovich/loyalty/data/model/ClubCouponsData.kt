package ru.cynetro.petrovich.loyalty.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Property names differ from the keys in their comments. balance holds «to», leftTo holds
 * «balance», and step holds «steps». balance is a Double, while leftTo and amount are Ints.
 */
@Parcelize
data class ClubCouponsData(
        //	«is_coupon_any» — может ли быть показан хоть один купон,
        val isCouponAny: Boolean,
        //	«is_coupon_both» — могут ли быть активны одновременно локальный купон на физика, купон от bk и локальный купон на юрлицо,
        val isCouponBoth: Boolean,
        //	«is_coupon_card» — может ли быть показано купонов для клубной карты,
        val isCouponCard: Boolean,
        //	«is_coupon_legal» — может ли бы показано купонов для юрлица,
        val isCouponLegal: Boolean,
        //	«steps» — количество шагов до следующего ступенчатого купона %,
        val step: Int,
        //	«to» — баланс, при котором шкала купона заполнится до конца % 2.
        val balance: Double,
        //	«amount» — величина уровня скидки на функционирующем купоне %,
        val amount: Int,
        //	«balance» — средства, остающиеся до следующего шага скидки с купона,
        val leftTo: Int
) : Parcelable
