/*
 * Hashes text to a lowercase hex MD5 digest, and an empty input returns an empty string without
 * hashing.
 */
package appframe.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，小写十六进制；空串仍为空串（登录在摘要之后检查密码是否为空）。
 */
public class MD5Utils {
    public static String Md5(String text) {
        // A null text throws NullPointerException here.
        if (text.isEmpty()) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff makes each byte unsigned and %02x pads to two digits, so byte -1
            // gives "ff", 10 gives "0a", and the 16-byte digest always yields 32 characters.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
