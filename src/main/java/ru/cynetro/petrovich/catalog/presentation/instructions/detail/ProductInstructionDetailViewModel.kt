/*
 * Decides how an instruction file is shown and publishes the result through detail. init launches
 * one coroutine in viewModelScope, so it stops when the view model is cleared. An image uri is
 * wrapped as it is, while any other file is read into bytes by the use case and wrapped as Pdf.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.detail

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.catalog.domain.GetInstructionByteArrayUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonstorage.data.storage.FilesHelper

class ProductInstructionDetailViewModel(
    private val getInstructionByteArrayUseCase: GetInstructionByteArrayUseCase,
    private val filesHelper: FilesHelper
) : BaseViewModel() {

    /**
     * Has no initial value, so observers receive nothing until init completes.
     */
    private val _detail = MutableLiveData<ProductInstructionItem>()
    val detail: LiveData<ProductInstructionItem> = _detail

    /**
     * Each call launches another load that posts its own result.
     */
    fun init(uri: Uri) {
        viewModelScope.launch {
            // images are shown directly, anything else is loaded as a PDF document
            _detail.value = if (filesHelper.isImage(uri)) {
                ProductInstructionItem.Image(uri)
            } else {
                ProductInstructionItem.Pdf(
                    getInstructionByteArrayUseCase.execute(GetInstructionByteArrayUseCase.Params(uri))
                )
            }
        }
    }
}
