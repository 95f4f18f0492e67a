/*
 * Hex conversion through Apache Commons Codec: {0x0A, (byte) 0xFF} becomes "0AFF", and "0aff"
 * decodes back to the same two bytes.
 */
package ru.elsatra.PMCore;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class PMEngine
{
    /** Upper-case hex of the bytes. */
    public static String bytesToHex(byte[] bytes)
    {
        return Hex.encodeHexString(bytes, false);
    }

    public static byte[] hexStringToByteArray(String s) throws DecoderException
    {
        // Odd-length input or a non-hex character throws DecoderException.
        return Hex.decodeHex(s);
    }
}
