/*
 * Builds a secondary Authorization header value from a password and a device id. It
 * AES/CBC-encrypts them under a key derived from the current session token, with a random 16-byte
 * IV. The ciphertext and IV are packed together and Base64-encoded twice, with a "1:" marker
 * between the two encodings, and the result is prefixed with a site-dependent label. Any
 * encryption failure still yields a string: the prefix followed by a failure text.
 */
package com.zentafen.matchlocal.util;

import android.util.Base64;

import com.zentafen.android.networklib.core.MatchApiClient;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.logging.AppLogger;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecondaryAuthEncryptor {
    public static final String TAG = SecondaryAuthEncryptor.class.getSimpleName();

    /**
     * Output shape is prefix, a space, then Base64("1:" + Base64(ciphertext followed by IV)). The
     * source string is password, ":", device id.
     */
    public static String buildSecondaryAuthorization(String password, String diviceId) {

        String secondaryAuthorization;

        String source = password + ":" + diviceId;
        byte[] iv = generateIv();
        byte[] encryptedBytes = encryptAes(source, MatchApiClient.getInstance().getSessionToken(), iv);

        if (encryptedBytes != null) {

            // The IV goes after the ciphertext, not before, so a reader must take the last 16
            // bytes as the IV. For example, a 20-byte UTF-8 source pads to a 32-byte ciphertext,
            // giving a 48-byte buffer and 64 Base64 characters.
            byte[] ivAppend = new byte[iv.length + encryptedBytes.length];
            System.arraycopy(encryptedBytes, 0, ivAppend, 0,
                    encryptedBytes.length);
            System.arraycopy(iv, 0, ivAppend, encryptedBytes.length, iv.length);
            String base64Encrypted = Base64.encodeToString(ivAppend, Base64.NO_WRAP);

            String encodeString = "1:" + base64Encrypted;
            byte[] encBytes;
            try {
                encBytes = encodeString.getBytes("UTF-8");
                secondaryAuthorization = getAuthPrefix() + " " + Base64.encodeToString(encBytes, Base64.NO_WRAP);

            } catch (Exception e) {
                AppLogger.info(TAG, "secondaryAuthorization is null - since encBytes is null");
                secondaryAuthorization = getAuthPrefix() + " encryption failed 1";
            }

        } else {
            AppLogger.info(TAG, "secondaryAuthorization is null - since encryptedBytes is null");
            secondaryAuthorization = getAuthPrefix() + " encryption failed 2";
        }

        return secondaryAuthorization;
    }

    private static String getAuthPrefix() {

        String authPrefix;

        // The prefix depends only on the alternate-site toggle and appears in both the success and
        // failure strings.
        if (FeatureToggle.isAlternateSite()) {
            authPrefix = "YOUR_APP_ID_26";
        } else {
            authPrefix = "YOUR_APP_ID_6";
        }

        return authPrefix;
    }

    /**
     * 16 bytes matches the AES block size, which CBC requires for its IV. A fresh IV is drawn on
     * every call.
     */
    private static byte[] generateIv() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * Decodes the Base64 session token and copies it into a 32-byte buffer. Longer input is cut to
     * 32 bytes, and shorter input leaves the remaining bytes zero. Any decode exception returns
     * null.
     */
    private static byte[] getKeyBytes(final String rawkeyBase64) {

        byte[] keyBytes;
        try {
            byte[] decoded = Base64.decode(rawkeyBase64, Base64.NO_WRAP);
            keyBytes = new byte[32];
            System.arraycopy(decoded, 0, keyBytes, 0,
                    Math.min(decoded.length, keyBytes.length));
        } catch (Exception e) {

            AppLogger.info(TAG, "getKeyBytes failed: " + e.getMessage());
            keyBytes = null;
        }
        return keyBytes;
    }

    /**
     * Returns null on any failure, including null key bytes, which SecretKeySpec rejects. PKCS5
     * padding rounds the output up to the next multiple of 16 bytes.
     */
    private static byte[] encryptAes(final String textToEncrypt, final String key, final byte[] iv) {

        byte[] encryptedBytes;
        try {
            byte[] plainTextBytes = textToEncrypt.getBytes("UTF-8");
            byte[] keyBytes = getKeyBytes(key);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes,
                    "AES"), new IvParameterSpec(iv));

            encryptedBytes = cipher.doFinal(plainTextBytes);
        } catch (Exception e) {
            AppLogger.info(TAG, "encrypt failed: " + e.getMessage());
            encryptedBytes = null;
        }
        return encryptedBytes;
    }
}
