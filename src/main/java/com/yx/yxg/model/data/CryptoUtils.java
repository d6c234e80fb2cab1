package com.yx.yxg.model.data;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's encoding of the data and sign params and of the answers' data: AES with the key
 * shared with the backend, as Base64 text. The key, like YOUR_APP_ID in BRequest, stands for the
 * real backend's one.
 */
public class CryptoUtils {

    private static final String KEY = "YOUR_APP_KEY_16B";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key());
        // UTF-8 both ways; NO_WRAP gives Base64 with no line breaks, as one param value.
        byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * No data gives null, which the callers' parsing turns into no result.
     */
    public static String decrypt(String text) throws Exception {
        // Null passes through so an answer with no data parses to no result.
        if (text == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key());
        // Text that is not Base64, or was not encrypted with this key, makes doFinal or decode
        // throw.
        byte[] bytes = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key() {
        // AES takes only 16-, 24- or 32-byte keys; other lengths make cipher.init throw.
        return new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
