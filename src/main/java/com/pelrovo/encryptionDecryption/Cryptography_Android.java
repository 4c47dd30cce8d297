package com.pelrovo.encryptionDecryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies and decrypts reply bodies with the key and IV shared with the web
 * service: AES/CBC/PKCS5Padding, Base64 without line breaks since the text travels in a URL query.
 */
public class Cryptography_Android {
    private static final String KEY = "p3lr0v0Retail#16";
    private static final String IV = "iv4Pelrovo2Retl!";

    public String Encrypt(String plain) throws Exception {
        // Padding always adds 1 to 16 bytes: a 5-byte text gives one 16-byte block and 24 Base64
        // chars, while a 16-byte text gives 32 bytes and 44 chars.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public String Decrypt(String encrypted) throws Exception {
        // Throws on malformed Base64 or bad padding; every caller catches Exception.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher for each call, so no cipher state is shared between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher;
    }
}
