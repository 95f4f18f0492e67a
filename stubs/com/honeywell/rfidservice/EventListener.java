// Stand-in for the Honeywell RFID service SDK's EventListener: the callbacks the Java peer in mono/ overrides.
package com.honeywell.rfidservice;

import com.honeywell.rfidservice.rfid.RfidReader;

public interface EventListener {
    void onDeviceConnected(Object p0);

    void onDeviceDisconnected(Object p0);

    void onReaderCreated(boolean p0, RfidReader p1);

    void onRfidTriggered(boolean p0);

    void onTriggerModeSwitched(TriggerMode p0);
}
