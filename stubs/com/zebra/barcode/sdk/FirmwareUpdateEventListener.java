// Stand-in for the Zebra barcode SDK's FirmwareUpdateEventListener: the callbacks the Java peer in mono/ overrides.
package com.zebra.barcode.sdk;

public interface FirmwareUpdateEventListener {
    void onFirmwareUpdateEventReceived(FirmwareUpdateEventArgs p0);
}
