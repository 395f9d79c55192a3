/*
 * Turns values into strings and passes them to StringCodec.aes_encrypt, returning whatever string
 * it produces; the numeric overloads only differ in how the value is first turned into text.
 */
package com.sd.core.utils.me;

import com.util.StringCodec;

/**
 * Description: 加密相关工具类
 *
 */
public class EncryptUtils {

    /**
     * aes 加密 字符串
     * @param data
     * @return
     */
    public static String encrpty(String data) {
        return StringCodec.aes_encrypt(data);
    }
    public static String encrpty(int data) {
        return StringCodec.aes_encrypt(String.valueOf(data));
    }
    public static String encrpty(long data) {
        return StringCodec.aes_encrypt(String.valueOf(data));
    }
    public static String encrpty(double data) {
        return StringCodec.aes_encrypt(String.valueOf(data));
    }
    /**
     * String.valueOf(Object) is chosen for a boxed Double, so a null argument is encrypted as the
     * four-letter text "null" rather than throwing.
     */
    public static String encrpty(Double data) {
        return StringCodec.aes_encrypt(String.valueOf(data));
    }
    public static String encrpty(float data) {
        return StringCodec.aes_encrypt(String.valueOf(data));
    }



}
