package app.productproperties

import androidx.lifecycle.MutableLiveData as H_2
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class ProductPropertiesViewModel : BaseViewModel() {
    val mutableProperties = H_2<List<ProductProperty>>()
    /**
     * Refers to the same instance as mutableProperties, not a copy.
     */
    val properties: H_2<List<ProductProperty>> = mutableProperties
}
