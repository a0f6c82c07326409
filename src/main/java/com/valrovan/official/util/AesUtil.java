/*
 * Encrypts strings with AES in CBC mode under one fixed key and decrypts them back, exchanging
 * text as a 16-character IV followed by the hex of the cipher bytes. Because the cipher adds no
 * padding, encrypt pads with spaces to whole 16-byte blocks and decrypt trims trailing spaces.
 * Both public methods rebuild the shared static cipher objects and are synchronized on the class,
 * so one call cannot replace them while another is using them.
 */
package com.valrovan.official.util;

import com.valrovan.official.common.ValrovanConfig.StringRes;
import com.valrovan.official.exception.ErrorCodeException;
import com.valrovan.official.open.Code;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    private static IvParameterSpec ivSpec;
    private static SecretKeySpec keySpec;
    private static Cipher cipher;
    private static final String secretKeyText = "YOUR_AES_KEY_16B";
    private static final String HEX_CHARS = "0123456789ABCDEF";
    
    // decrypt text of the form: 16-char iv followed by hex cipher text
    public static synchronized String decrypt(String cipherText) throws ErrorCodeException{
        if(cipherText == null || cipherText.length() == 0){
            throw new ErrorCodeException(Code.ENCRYPT_ERROR, StringRes.mcryptNullError);
        }
        
        String clearText = "";
        String ivStr = "";
        try {
          // get iv string and cipher text
          ivStr = cipherText.substring(0, 16);
          // Input shorter than 16 characters makes substring throw, and the catch below reports it
          // as a decrypt error.
          cipherText = cipherText.substring(16);
          
          ivSpec = new IvParameterSpec(ivStr.getBytes());
          keySpec = new SecretKeySpec(secretKeyText.getBytes(), "AES");
          cipher = Cipher.getInstance("AES/CBC/NoPadding");
          cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
          
          // Cipher bytes that do not form whole 16-byte blocks make doFinal fail.
          byte[] decrypted = cipher.doFinal(hexToBytes(cipherText));
          // strips the spaces that encrypt padded the text with
          clearText = new String(decrypted).replaceAll(" +$", "");
        } catch (Exception e) {
            e.printStackTrace();
            throw new ErrorCodeException(Code.ENCRYPT_ERROR, StringRes.mcryptDecryptError, ivStr + cipherText, e);
        }
        
        // Clear text that ended in spaces comes back without them, since they cannot be told apart
        // from the padding.
        return clearText;
    }
    
    // encrypt text into the form: 16-char iv followed by hex cipher text
    public static synchronized String encrypt(String clearText) throws ErrorCodeException {
        String cipherText = "";
        try {
            // This check is inside the try, so its error is caught below and reaches the caller
            // wrapped as an encrypt error.
            if(clearText == null || clearText.length() == 0){
                throw new ErrorCodeException(Code.ENCRYPT_ERROR, StringRes.mcryptNullError);
            }

            String ivStr = StringUtils.randomString(16);        
            ivSpec = new IvParameterSpec(ivStr.getBytes());
            keySpec = new SecretKeySpec(secretKeyText.getBytes(), "AES");    
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

            // Example: "hello" is 5 bytes and gets 11 spaces to fill one block, which yields 32
            // hex characters, so the result is 48 characters with the IV.
            byte[] encrypted = cipher.doFinal(padWithSpaces(clearText).getBytes());
            cipherText = bytesToHex(encrypted);
            cipherText = ivStr + cipherText;
            
        } catch (Exception e){
            e.printStackTrace();
            throw new ErrorCodeException(Code.ENCRYPT_ERROR, StringRes.mcryptEncryptError, e);
        }
            
        return cipherText;
    }
    
    // converts Hex String into Byte
    private static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }else if (hex.length() < 2) {
            return null;
        } else {
            int nBytes = hex.length() / 2;
            byte[] bytes = new byte[nBytes];
            for (int i = 0; i < nBytes; i++) {
                // Each character pair is one byte, and an odd last character is dropped.
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        }
      
    }
    
    //convert Bytes into Hex String
    private static String bytesToHex(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int len = data.length;
            String str = "";
            for (int i = 0; i < len; i++) {
                // Masking gives the unsigned value, so byte -1 prints as ff, and values under 16
                // get a leading zero so that every byte takes exactly two characters.
                if ((data[i] & 0xFF) < 16)
                    str = str + "0" + Integer.toHexString(data[i] & 0xFF);
                else
                    str = str + Integer.toHexString(data[i] & 0xFF);
            }
            return str;
        }
    }
    
    //pads with spaces to a multiple of 16 bytes (always adds at least one space)
    private static String padWithSpaces(String str){
        // The count is in bytes: 20 bytes gets 12 spaces for 32 in all, and exactly 16 bytes gets
        // a whole extra block of 16.
        int n = 16 - str.getBytes().length % 16;
            for(int i = 0; i < n; i++)
                str += " ";
            return str;
    } 
}
