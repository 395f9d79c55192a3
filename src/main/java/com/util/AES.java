/*
 * Holds one AES key and one "AES/ECB/PKCS5Padding" cipher and uses them to encrypt and decrypt
 * byte arrays. The no-argument constructor generates a fresh 128-bit key, and the other builds the
 * key from raw bytes. Each encrypt or decrypt call re-initialises the shared Cipher under the
 * instance lock before doFinal, so one object can serve several threads.
 */
package com.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密与解密工具
 */
public class AES {

    private KeyGenerator keyGenerator;
    private SecretKey key;
    private Cipher cipher;

    /**
     * AES实例化与初始化
     */
    public AES() {
        try {
            keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            key = keyGenerator.generateKey();
            // If the lookup fails, the exception is only logged and cipher stays null, so a later
            // encrypt or decrypt call throws NullPointerException.
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException ex) {
            Logger.getLogger(AES.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * AES实例化与初始化
     */
    public AES(byte[] keyByte) {
        try {
            // SecretKeySpec does not check the length; a key that is not 16, 24 or 32 bytes is
            // rejected with InvalidKeyException on the first encrypt or decrypt.
            key = new SecretKeySpec(keyByte, "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException ex) {
            Logger.getLogger(AES.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * AES加密
     */
    public byte[] encrypt(byte[] text) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // Cipher keeps its mode as state, so init and doFinal must run together under the lock, or
        // a concurrent call could switch the mode between them.
        synchronized (this) {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS5 padding rounds up to the next 16-byte block: 5 input bytes give 16, and 16
            // give 32.
            return cipher.doFinal(text);
        }
    }

    /**
     * AES解密
     */
    public byte[] decrypt(byte[] text) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        synchronized (this) {
            // Input whose length is not a multiple of 16 raises IllegalBlockSizeException; input
            // made with another key usually raises BadPaddingException.
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(text);
        }
    }

    /**
     * 获取加密的key
     */
    public byte[] getKey() {
        // These raw bytes can rebuild an equivalent instance through the byte-array constructor.
        return key.getEncoded();
    }
}
