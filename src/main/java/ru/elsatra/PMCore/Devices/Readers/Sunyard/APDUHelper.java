/*
 * Turns a CommandAPDU into the byte array sent to the reader, writing its fields in ISO 7816-4
 * order according to the command case.
 */
package ru.elsatra.PMCore.Devices.Readers.Sunyard;

import java.io.ByteArrayOutputStream;

import org.joou.payme.UByte;

public class APDUHelper
{
    /** CLA INS P1 P2, then Lc and the data for cases 3 and 4, then Le for cases 2 and 4. */
    public static byte[] PackCommandAPDU(CommandAPDU apdu)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, apdu.byCLA, apdu.byINS, apdu.byP1, apdu.byP2);
        // Lc is written as set on the apdu and is never computed from strData, so the caller keeps
        // the two in step. A case 3 command with null strData writes Lc alone.
        if (apdu.byCase == CommandAPDU.CommandCaseEnum.CASE_3 || apdu.byCase == CommandAPDU.CommandCaseEnum.CASE_4)
        {
            write(out, apdu.byLc);
            if (apdu.strData != null)
                write(out, apdu.strData);
        }
        // Case 4 with two data bytes gives 4 + 2 + 2 + 2 = 10 bytes; case 1 gives only the 4
        // header bytes.
        if (apdu.byCase == CommandAPDU.CommandCaseEnum.CASE_2 || apdu.byCase == CommandAPDU.CommandCaseEnum.CASE_4)
            write(out, apdu.byLe);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, UByte... bytes)
    {
        for (UByte b : bytes)
            out.write(b.intValue());
    }
}
