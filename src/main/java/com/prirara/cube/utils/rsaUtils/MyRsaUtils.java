/*
 * Encrypts a string with an embedded RSA public key and returns the ciphertext as Base64. The key
 * and the Cipher are rebuilt on every call. Any exception, including null input or text too long
 * for one RSA block, yields "".
 */
package com.prirara.cube.utils.rsaUtils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * @ClassName MyRsaUtils
 * @Description RSA 公钥加密（RSA/ECB/PKCS1Padding，1024 位）。请求里的敏感字段用它加密，服务端用私钥解密
 */
public class MyRsaUtils {

    /**
     * 公钥（X.509，Base64）
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/+dKGUT0mUPL5yXcv9h7a3OFsUXgTrcnIZdmgi5V02ZaCaGN+1kLRMXeLL7YogwTOZ5TKzRso+4blM2+HGcQ+oa1PcG3XJMOmg+RmWQEkeL+dbuTmKLz0uTgqveDDntO+qpr64HWB5R/0H4n681x/8vjfIk1aZKmkGGEpYNe2iwIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 用公钥加密 UTF-8 文本，返回密文的 Base64（不换行）；加密失败返回 ""
     */
    public static String encryptByPublic(String data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            // The constant decodes to X.509 SubjectPublicKeyInfo bytes, which X509EncodedKeySpec
            // expects.
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding allows at most the key's byte length minus 11 bytes. For the
            // 1024-bit key the class comment names, that is 128 − 11 = 117 bytes, about 39 Chinese
            // characters at 3 bytes each. Longer input throws here. The padding is random, so the
            // same input encrypts differently on each call.
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
            // NO_WRAP keeps the result on one line with no newline characters.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
