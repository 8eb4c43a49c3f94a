/*
 * Builds encrypt and decrypt handlers that share one key store provider, cipher algorithm, key and
 * parameter spec, all fixed at construction. Each getter creates a fresh parameter object carrying
 * the algorithm, then a new handler around it. Handlers therefore never share a parameter object,
 * and every call returns a new instance.
 */
package app.crypto;

import com.huawei.wisesecurity.kfs.crypto.cipher.CipherAlg;
import com.huawei.wisesecurity.kfs.crypto.key.KeyStoreProvider;
import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import cipher.CryptoFactory;
import cipher.DecryptHandler;
import cipher.DecryptHandlerImpl;
import cipher.EncryptHandler;
import cipher.EncryptHandlerImpl;

import params.CryptoParams;

public final class CryptoHandlerFactory implements CryptoFactory {

    public final KeyStoreProvider keyStoreProvider;
    public final CipherAlg cipherAlg;
    public final Key key;
    public final AlgorithmParameterSpec paramSpec;

    public CryptoHandlerFactory(KeyStoreProvider keyStoreProvider, CipherAlg cipherAlg, Key key, AlgorithmParameterSpec paramSpec) {
        this.keyStoreProvider = keyStoreProvider;
        this.cipherAlg = cipherAlg;
        this.key = key;
        this.paramSpec = paramSpec;
    }

    @Override
    public DecryptHandler getDecryptHandler() throws CryptoException {
        // A new CryptoParams per call means a handler that changes its params cannot affect
        // handlers made later. The constructor argument and the algorithm assignment are the same
        // as in the encrypt path.
        CryptoParams params = new CryptoParams(3);
        params.algorithm = cipherAlg;
        return new DecryptHandlerImpl(
                keyStoreProvider,
                key,
                params,
                paramSpec
        );
    }

    @Override
    public EncryptHandler getEncryptHandler() throws CryptoException {
        CryptoParams params = new CryptoParams(3);
        params.algorithm = cipherAlg;
        return new EncryptHandlerImpl(
                keyStoreProvider,
                key,
                params,
                paramSpec
        );
    }
}
