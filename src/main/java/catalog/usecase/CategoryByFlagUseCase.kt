package catalog.usecase

import api2.CategoryRemoteSource
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class CategoryByFlagUseCase(
    private val categoryRepository: CategoryRemoteSource
) : UseCaseUnary<NoParams, Any?>() {

    override suspend fun execute(params: NoParams): Any? {
        // Always passes false. The params are never read.
        return categoryRepository.getCategoryByFlag(false)
    }
}
