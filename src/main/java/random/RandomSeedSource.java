/*
 * EntropySource that returns (strengthBits + 7) / 8 bytes from the holder's SecureRandom per call,
 * rounding bits up to whole bytes. For example, 256 bits gives 32 bytes and 255 bits also gives
 * 32.
 */
package random;

import java.security.SecureRandom;

import org.bouncycastle.crypto.prng.SP800SecureRandom;

public final class RandomSeedSource implements EntropySource {
    public final SecureRandomHolder source;
    public final int strengthBits;
    public RandomSeedSource(SecureRandomHolder random, int nentropy0) {
        this.source = random;
        this.strengthBits = nentropy0;
    }

    public final byte[] nextSeed() {
        SecureRandom secureRandom = source.secureRandom;
        // An SP800SecureRandom is filled through nextBytes; any other SecureRandom uses
        // generateSeed for the same byte count.
        if (secureRandom instanceof SP800SecureRandom) {
            byte[] bytes = new byte[(strengthBits + 7) / Byte.SIZE];
            secureRandom.nextBytes(bytes);
            return bytes;
        }
        else {
            return secureRandom.generateSeed((strengthBits + 7) / Byte.SIZE);
        }
    }
}
