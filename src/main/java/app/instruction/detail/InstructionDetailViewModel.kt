/*
 * View model for an instruction detail screen. It is built with a use case that returns
 * instruction contents as a byte array and with a files helper. It exposes the current
 * ProductInstructionItem as LiveData for the screen to observe.
 */
package app.instruction.detail

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.catalog.domain.GetInstructionByteArrayUseCase
import ru.cynetro.petrovich.catalog.presentation.instructions.detail.ProductInstructionItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper

class InstructionDetailViewModel(private val instructionUseCase: GetInstructionByteArrayUseCase,
                                 private val filesHelper: FilesHelper) : BaseViewModel() {
    private val mutableDetail = MutableLiveData<ProductInstructionItem>()
    val detail: MutableLiveData<ProductInstructionItem> = mutableDetail

}
