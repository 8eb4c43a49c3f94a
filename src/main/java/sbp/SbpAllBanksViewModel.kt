/*
 * Keeps the bank-list event and the current bank selection for the all-banks screen.
 */
package sbp

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

class SbpAllBanksViewModel : BaseViewModel() {
  val mutableBanks = SingleLiveEvent<List<SbpBankMember>>()
  /**
   * Same object as mutableBanks, not a copy.
   */
  val banks: SingleLiveEvent<List<SbpBankMember>> = mutableBanks
  var selectedBanks = emptyArray<SbpBankMember>()
}
