/*
 * Builds block-cipher DRBG states. createDrbg fills a new DrbgState with the cipher, the caller's
 * entropy source and a fixed strength of 256 bits, checks the cipher and the entropy strength, and
 * then seeds the state. Seeding takes fresh entropy, appends the optional personalization bytes,
 * derives seed material, and fills the key and v through instantiate. The returned state has
 * reseedCounter 1.
 */
package random;

import cipher.BlockCipherEngine;
import drbg.DrbgState;
import engine.CipherEngine;
import util.CipherUtil;

/**
 * Uses BlockCipher based DRBG
 */
public final class DrbgCreator implements DrbgProvider {

    public final BlockCipherEngine cipher;
    /**
     * Always 256, set in the constructor; it drives seedLength, the key size and both strength
     * checks.
     */
    public final int securityStrength;

    public final byte[] personalization;

    public DrbgCreator(CipherEngine cipher, byte[] personalization) {
        this.cipher = cipher;
        this.securityStrength = 256;
        this.personalization = personalization;
    }

    /*
    Create new pseudo random generator. Throws IllegalArgumentException if block cipher, key size or entropy are not supported
     */
    public final DrbgState createDrbg(EntropySource entropySourceHolder) {

        DrbgState state = new DrbgState();
        state.reseedCounter = 0;
        state.isTdea = false;
        state.entropySource = entropySourceHolder;
        state.engine = cipher;
        state.keySizeInBits = securityStrength;

        state.securityStrength = 256;
        cipher.getBlockSize();
        // 128 + 256 = 384, the bit length passed to derive and kept as seedLength.
        int nEntropyAdd = 128 + securityStrength;
        state.seedLength = nEntropyAdd;
        state.isTdea = cipher.getAlgorithmName().equals("DESede") ||
                cipher.getAlgorithmName().equals("TDEA");

        // With securityStrength at 256, the first and last terms are false, since && binds before
        // ||. So the only rejection here is a cipher whose name is not exactly "AES".
        if ((cipher.getAlgorithmName().equals("DESede") ||
                cipher.getAlgorithmName().equals("TDEA")) && securityStrength == 168 ||
                !cipher.getAlgorithmName().equals("AES") ||
                securityStrength < 256) {
            throw new IllegalArgumentException("Requested security strength is not supported by block cipher and key size");
        }

        // The source is cast to RandomSeedSource, so any other EntropySource fails with
        // ClassCastException before the strength check runs.
        if (((RandomSeedSource) entropySourceHolder).strengthBits < 256) {
            throw new IllegalArgumentException("Not enough entropy for security strength required");
        }
        byte[] nonceEntropy = state.getEntropy();

        byte[] materialInput = (personalization == null ? // for personalization string
                CipherUtil.concat(
                        nonceEntropy, null) :
                CipherUtil.concat(nonceEntropy, personalization));


        byte[] ntmp = state.derive(nEntropyAdd, materialInput);

        cipher.getBlockSize();
        // (256 + 7) / 8 = 32, so the key is 32 bytes and v is a 16-byte block.
        int coeffDerived = securityStrength + 7;

        state.key = new byte[coeffDerived / Byte.SIZE];
        state.v = new byte[16];
        state.instantiate(ntmp, state.key, state.v);
        state.reseedCounter = 1;

        return state;
    }
}
