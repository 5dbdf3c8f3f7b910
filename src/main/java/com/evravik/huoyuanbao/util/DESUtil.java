/*
 * Turns text into Base64 cipher text and back with DES, using a key made from the UTF-8 bytes of a
 * string. desEncrypt and desDecrypt both build their key through getKey and use the same
 * transformation, so a value decrypts only with the key string that encrypted it.
 */
package com.evravik.huoyuanbao.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) of a text with an 8-byte key; the cipher text is Base64.
 */
public class DESUtil {

    public static String desEncrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
        // The text is encoded as UTF-8, matching the decoding in desDecrypt.
        byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String desDecrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, getKey(key));
        // Base64 decoding runs before decryption, and doFinal throws when the decoded bytes are
        // not whole 8-byte blocks or the padding does not check out.
        byte[] bytes = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static SecretKey getKey(String key) throws Exception {
        // DESKeySpec takes the first 8 bytes and throws InvalidKeyException on fewer; multibyte
        // characters count as several bytes.
        DESKeySpec spec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
