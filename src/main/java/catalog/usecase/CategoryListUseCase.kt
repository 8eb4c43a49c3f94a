package catalog.usecase

import api2.CategoryRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class CategoryListUseCase(
    private val categoryRepository: CategoryRemoteSource
) : UseCaseUnary<NoParams, Any?>() {
    override suspend fun execute(params: NoParams): Any? {
        // The result is passed through unchanged, and errors from the source reach the caller.
        return categoryRepository.getCategories()
    }
}
