// Stand-in for the Honeywell RFID service SDK's ConnectionListener: the callbacks the Java peer in mono/ overrides.
package com.honeywell.rfidservice;

public interface ConnectionListener {
    void onConnected(Object p0);

    void onDisconnected(Object p0);
}
