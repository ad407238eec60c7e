// Stand-in for the Funshion toolkit's crypto helper (not served). Its key lives inside the real SDK and is
// not known here: this one makes a random key for each run, so what it encrypts decrypts within that run.
package com.funshion.toolkits.android.tksdk.common.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class CryptoUtils {
    public enum Algorithm {
        DES_EDE3("DESede");

        final String name;
        private SecretKey key;

        Algorithm(String name) {
            this.name = name;
        }

        synchronized SecretKey key() throws GeneralSecurityException {
            if (key == null) key = KeyGenerator.getInstance(name).generateKey();
            return key;
        }
    }

    public static class TheCipher {
        private final Algorithm algorithm;

        TheCipher(Algorithm algorithm) {
            this.algorithm = algorithm;
        }

        private byte[] run(int mode, byte[] data) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance(algorithm.name + "/ECB/PKCS5Padding");
            cipher.init(mode, algorithm.key());
            return cipher.doFinal(data);
        }

        public byte[] encrypt(byte[] data) throws GeneralSecurityException {
            return run(Cipher.ENCRYPT_MODE, data);
        }

        public byte[] decrypt(byte[] data) throws GeneralSecurityException {
            return run(Cipher.DECRYPT_MODE, data);
        }
    }

    public static TheCipher getCipher(Algorithm algorithm) {
        return new TheCipher(algorithm);
    }
}
