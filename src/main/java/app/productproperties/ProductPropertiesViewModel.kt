/*
 * Holds the product property list in LiveData. properties is the same object as mutableProperties,
 * so values set through either one reach observers of both.
 */
package app.productproperties

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class ProductPropertiesViewModel : BaseViewModel() {
    val mutableProperties = MutableLiveData<List<ProductProperty>>()
    val properties: MutableLiveData<List<ProductProperty>> = mutableProperties
}
