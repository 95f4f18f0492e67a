/*
 * Mutable command whose public fields the caller fills in; PackCommandAPDU reads them according to
 * byCase.
 */
package ru.elsatra.PMCore.Devices.Readers.Sunyard;

import org.joou.payme.UByte;

/**
 * A command APDU before packing; Lc and Le are two bytes, high byte first.
 */
public class CommandAPDU
{
    /** The ISO 7816-4 command cases: 1 no data, 2 Le only, 3 Lc and data, 4 Lc, data and Le. */
    public enum CommandCaseEnum
    {
        CASE_1,
        CASE_2,
        CASE_3,
        CASE_4
    }

    public CommandCaseEnum byCase;
    public UByte byCLA;
    public UByte byINS;
    public UByte byP1;
    public UByte byP2;
    /**
     * Two zero bytes until set. Case 3 and 4 commands send Lc as it stands here.
     */
    public UByte[] byLc = { UByte.valueOf(0), UByte.valueOf(0) };
    public UByte[] byLe = { UByte.valueOf(0), UByte.valueOf(0) };
    /**
     * Null means the command has no data, so nothing is written after Lc.
     */
    public UByte[] strData;
}
