// Stand-in for the Zebra barcode SDK's BarcodeScannerWatcherEventsListener: the callbacks the Java peer in mono/ overrides.
package com.zebra.barcode.sdk;

public interface BarcodeScannerWatcherEventsListener {
    void onScannerAppeared(ScannerAppearedEventArgs p0);

    void onScannerConnected(ScannerConnectedEventArgs p0);

    void onScannerDisappeared(ScannerDisappearedEventArgs p0);

    void onScannerDisconnected(ScannerDisconnectedEventArgs p0);
}
