// Stand-in for the SyteTro commons library (com.sytetro.commons): encrypts secrets (AES) with a marker.
package com.sytetro.commons.util;

import com.sytetro.commons.WMRuntimeException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SystemUtils {

    private static final String ENCRYPTED_PREFIX = "ENC(";
    private static final String ENCRYPTED_SUFFIX = ")";
    private static final SecretKeySpec KEY = new SecretKeySpec("SyteTroStandInK!".getBytes(StandardCharsets.UTF_8), "AES");
    private static final int IV_LENGTH = 12;

    private SystemUtils() {
    }

    public static String encryptIfNotEncrypted(String value) {
        if (value == null || (value.startsWith(ENCRYPTED_PREFIX) && value.endsWith(ENCRYPTED_SUFFIX))) {
            return value;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] payload = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
            return ENCRYPTED_PREFIX + Base64.getEncoder().encodeToString(payload) + ENCRYPTED_SUFFIX;
        } catch (GeneralSecurityException e) {
            throw new WMRuntimeException("Failed to encrypt value", e);
        }
    }
}
