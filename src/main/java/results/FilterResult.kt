package results

import kotlinx.coroutines.flow.Flow
import ru.cynetro.petrovich.catalogcore.data.model.FilterData
import util.result.Result2

/**
 * What a filter source hands back: the filters and the count of products they leave, as they load.
 */
typealias FilterResult = Flow<Result2<FilterData>>
