/*
 * Turns stored strings into reversible ciphertext and back. encrypt runs the UTF-8 bytes through
 * AES-CBC and writes URL-safe Base64 with no padding or line breaks, and decrypt undoes the Base64
 * and then the cipher. Both go through run, which rebuilds the key and IV from the SHA-256 of
 * Config.BUNDLE_ID on every call.
 */
package com.galdano.seven.encryption;

import android.util.Base64;

import com.galdano.seven.util.Config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protects values the app stores (preferences, the account record): AES with a key derived from
 * the application id, as URL-safe Base64 text. The same input always gives the same output, and
 * decrypt(encrypt(x)) equals x. Null and empty values pass through unchanged.
 */
public class Encrypt {

    public static String encrypt(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        byte[] out = run(Cipher.ENCRYPT_MODE, value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static String decrypt(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        byte[] out = run(Cipher.DECRYPT_MODE, Base64.decode(value, Base64.URL_SAFE));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(Config.BUNDLE_ID.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The 32-byte digest is split in two: bytes 0 to 15 form the AES-128 key and bytes 16
            // to 31 the IV. Both are fixed for a given id, so equal plaintexts give equal
            // ciphertexts.
            cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(digest, 16, 16));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Any cipher failure, such as bad padding from altered or foreign text passed to
            // decrypt, reaches callers as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
