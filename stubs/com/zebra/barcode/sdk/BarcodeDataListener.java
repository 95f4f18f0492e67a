// Stand-in for the Zebra barcode SDK's BarcodeDataListener: the callbacks the Java peer in mono/ overrides.
package com.zebra.barcode.sdk;

public interface BarcodeDataListener {
    void onBarcodeDataReceived(BarcodeDataEventArgs p0);
}
