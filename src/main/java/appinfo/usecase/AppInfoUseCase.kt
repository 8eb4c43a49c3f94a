/*
 * Unary use case taking NoParams and producing a Boolean; execute returns false without reading
 * the repository it holds.
 */
package appinfo.usecase

import ru.cynetro.petrovich.commoncore.data.repository.AppInfoRepository
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import validation3.NoParams

class AppInfoUseCase(val appInfoRepository: AppInfoRepository) : UseCaseUnary<NoParams, Boolean>() {
    override suspend fun execute(params: NoParams): Boolean {
      return false
    }
}
