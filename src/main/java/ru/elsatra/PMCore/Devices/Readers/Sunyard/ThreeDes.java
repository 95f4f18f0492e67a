/*
 * Decrypts reader data with triple DES through the platform's javax.crypto provider.
 */
package ru.elsatra.PMCore.Devices.Readers.Sunyard;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDes
{
    /** Decrypts with two-key triple DES (K1 K2 K1) in ECB without padding; null on failure. */
    public static byte[] decryptMode(byte[] key, byte[] data)
    {
        try
        {
            // The 24-byte key takes key's first 16 bytes and then repeats its first 8, giving K1
            // K2 K1. For a 24-byte key, the bytes past 16 are replaced.
            byte[] fullKey = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, fullKey, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fullKey, "DESede"));
            // NoPadding makes doFinal throw when data is not a multiple of 8 bytes, which ends in
            // the null return.
            return cipher.doFinal(data);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
