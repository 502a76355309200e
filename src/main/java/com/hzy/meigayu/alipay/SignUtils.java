/*
 * Signs UTF-8 text with SHA1WithRSA using a Base64-encoded PKCS#8 private key and returns the
 * signature Base64-encoded, or null when any step fails.
 */
package com.hzy.meigayu.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/***
 * RSA签名工具类
 */
public class SignUtils {

    private static final String keyAlgorithm = "RSA"; // 密钥算法

    private static final String signAlgorithm = "SHA1WithRSA"; // 签名算法

    private static final String charsetName = "UTF-8"; // 待签名数据的编码

    /***
     * 用私钥对信息生成数字签名
     *
     * @param content
     *            要签名的原始数据(注意 是未进行hash运算的原始文本数据)
     * @param privateKey
     *            base64编码的PKCS8私钥
     * @return 签名后的字节数组经base64编码得到的字符串，出错时为null
     */
    public static String sign(String content, String privateKey) {
        try {
            // base64编码的私钥
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
                    Base64.decode(privateKey));
            // 根据Key_Algorithm，获取KeyFactory来生成私钥
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            // 生成私钥
            PrivateKey key = keyFactory.generatePrivate(keySpec);
            // Signature needs initSign before update and update before sign; reordering these
            // three calls makes the JCA throw, and the catch below turns that into a null result.
            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initSign(key);
            signature.update(content.getBytes(charsetName));
            // 将signature签名后的字节数组转化成base64String
            return Base64.encode(signature.sign());
        } catch (Exception e) {
            // A malformed key, an unavailable algorithm or an unsupported charset all end here, so
            // callers must check the result for null.
            e.printStackTrace();
        }
        return null;
    }
}
