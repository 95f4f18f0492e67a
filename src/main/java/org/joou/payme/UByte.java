/*
 * Immutable unsigned byte kept in a short. The int factory checks the range, while the byte
 * factories read the sign bit as part of the value.
 */
package org.joou.payme;

/**
 * An unsigned byte, 0 to 255.
 */
public final class UByte
{
    private final short value;

    private UByte(short value)
    {
        this.value = value;
    }

    public static UByte valueOf(int value)
    {
        // 256 and -1 throw NumberFormatException; 0 and 255 pass.
        if (value < 0 || value > 255)
            throw new NumberFormatException("Value is out of range : " + value);
        return new UByte((short) value);
    }

    public static UByte valueOf(byte value)
    {
        // Masking with 0xFF maps byte -1 to 255 and (byte) 0x80 to 128.
        return new UByte((short) (value & 0xFF));
    }

    public static UByte[] valueOf(byte[] values)
    {
        // An empty input yields an empty array.
        UByte[] result = new UByte[values.length];
        for (int i = 0; i < values.length; i++)
            result[i] = valueOf(values[i]);
        return result;
    }

    public int intValue()
    {
        return value;
    }
}
