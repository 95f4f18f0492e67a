// Stand-in for the Honeywell RFID service SDK's RfidFirmwareUpdateListener: the callbacks the Java peer in mono/ overrides.
package com.honeywell.rfidservice;

public interface RfidFirmwareUpdateListener {
    void onProgressChanged(int p0);

    void onUpdateFailed();

    void onUpdateFinished();
}
