/*
 * Each get call builds either a ValidatePinCodeUseCase or a ProductQuantityViewModel from a single
 * source provider, chosen by a fixed index.
 */
package domain.verification;

import javax.inject.Provider;



import app.catalog.domain.QuantityValidationUseCase;
import productquantity.ProductQuantityViewModel;
import session.VerificationRepository;

import ru.cynetro.petrovich.verification.domain.ValidatePinCodeUseCase;

public final class PinCodeProvider implements Provider {
    // selects which dependency this provider builds
    public final int index;
    /**
     * What this must supply depends on the index: a VerificationRepository for 0, and a
     * QuantityValidationUseCase otherwise.
     */
    public final javax.inject.Provider sourceProvider;

    public PinCodeProvider(
            final javax.inject.Provider sourceProvider,
            final int index
    ) {
        this.index = index;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        final javax.inject.Provider sourceProvider = this.sourceProvider;
        Object result = null;

        switch (index) {
            case 0: {
                result = new ValidatePinCodeUseCase((VerificationRepository) sourceProvider.get());
                break;
            }

            // Every index other than 0, negative ones included, lands here.
            default: {
                result = new ProductQuantityViewModel((QuantityValidationUseCase) sourceProvider.get());
                break;
            }
        }

        return result;
    }
}
