// Stand-in for the Honeywell RFID service SDK's SecurityGuard: only its nested DeviceAuthListener, which a Java peer in mono/ implements.
package com.honeywell.rfidservice;

public class SecurityGuard {
    public interface DeviceAuthListener {
        void onAuthFinish(boolean p0);
    }
}
