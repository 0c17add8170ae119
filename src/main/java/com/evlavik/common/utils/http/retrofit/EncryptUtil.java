package com.evlavik.common.utils.http.retrofit;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Request/reply body encoding of the server protocol: DES (ECB, PKCS5 padding) with the first
 * eight bytes of the key, carried as Base64 text.
 */
public class EncryptUtil {

    /** Encrypts data; returns the Base64 text as bytes. */
    public static byte[] encryptDES(byte[] data, String key) throws Exception {
        return Base64.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data), Base64.NO_WRAP);
    }

    /** Decrypts the Base64 text produced by {@link #encryptDES(byte[], String)}. */
    public static byte[] decryptDES(byte[] base64, String key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(base64, Base64.NO_WRAP));
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secretKey);
        return cipher;
    }
}
