/*
 * Encrypts strings to hex text and back using one shared AES instance built from a fixed key. Text
 * is UTF-8 encoded before encryption and decoded after decryption, and BytesTools converts between
 * bytes and hex. Null or empty input returns null, and any crypto or encoding failure is logged
 * and also returns null.
 */
package com.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * 字符串编码解码工具
 */
public class StringCodec {

    //AES加密所需的密钥
    private static final byte[] ENCRYPT_KEY = {(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0};
    /**
     * Shared by every call; AES locks on itself for each operation, so concurrent static calls do
     * not interleave on the cipher.
     */
    private static final AES AES_OBJ = new AES(ENCRYPT_KEY);

    /**
     * AES加密
     */
    public static String aes_encrypt(String val) {
        String result = null;
        // Both null and "" short-circuit to null, so callers cannot tell empty input from a
        // failure.
        if (val == null || val.length() <= 0) {
            return result;
        }
        try {
            byte[] encryptBytes = AES_OBJ.encrypt(val.getBytes("utf-8"));
            result = BytesTools.bytesToHexString(encryptBytes);
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException ex) {
            Logger.getLogger(StringCodec.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * AES解密
     */
    public static String aes_decrypt(String val) {
        String result = null;
        if (val == null || val.length() <= 0) {
            return result;
        }
        try {
            // Reverses aes_encrypt step by step: hex to bytes, decrypt, then UTF-8 decode; text
            // not produced by aes_encrypt normally fails here and yields null.
            result = new String(AES_OBJ.decrypt(BytesTools.hexStringToBytes(val)), "utf-8");
        } catch (InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException ex) {
            Logger.getLogger(StringCodec.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }
}
