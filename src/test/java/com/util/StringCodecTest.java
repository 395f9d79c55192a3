/*
 * Checks that StringCodec's AES encryption turns text into hex and back, and that null or empty
 * input gives null both ways.
 */
package com.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StringCodecTest {

    @Test
    public void encryptsToHexAndDecryptsBack() {
        String hex = StringCodec.aes_encrypt("巡更 patrol 1226");
        // Lower-case hex in runs of 32 digits means whole 16-byte blocks, and the mixed CJK and
        // ASCII text also exercises multi-byte characters.
        assertTrue(hex, hex.matches("([0-9a-f]{32})+"));
        assertEquals("巡更 patrol 1226", StringCodec.aes_decrypt(hex));
    }

    @Test
    public void nullOrEmptyTextGivesNull() {
        assertNull(StringCodec.aes_encrypt(null));
        assertNull(StringCodec.aes_encrypt(""));
        assertNull(StringCodec.aes_decrypt(null));
        assertNull(StringCodec.aes_decrypt(""));
    }
}
