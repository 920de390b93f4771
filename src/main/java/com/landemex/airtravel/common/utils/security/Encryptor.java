/*
 * Hashes a string's UTF-8 bytes with MD5 or SHA-1 through one shared instance and returns the
 * digest as lowercase hex, two characters per byte, so MD5 gives 32 characters and SHA-1 gives 40.
 */
package com.landemex.airtravel.common.utils.security;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要算法，结果为小写十六进制
 */
public class Encryptor {
    private static final Encryptor INSTANCE = new Encryptor();

    public static Encryptor getInstance() {
        return INSTANCE;
    }

    public String string2MD5(String input) {
        return digest("MD5", input);
    }

    public String string2Sha1(String input) {
        return digest("SHA-1", input);
    }

    private String digest(String algorithm, String input) {
        try {
            // A null input throws NullPointerException from getBytes.
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(input.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns the signed byte into 0..255, so a byte of -1 prints as "ff" and
                // not as a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception becomes unchecked, so callers declare nothing.
            throw new IllegalStateException(e);
        }
    }
}
