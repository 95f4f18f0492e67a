/*
 * Callbacks the reader raises when it is ready, when magnetic stripe data or chip data (with a
 * credit flag) arrives, and when an error occurs.
 */
package ru.elsatra.PMCore.Devices.Readers.Sunyard;

public interface SunyardReaderEvents
{
    void ReaderReady();
    void MagDataReceived(String serial, String track);
    void ICEDataReceived(String serial, String icData1, String icData2, boolean isCredit);
    void ErrorOccured(String message);
}
