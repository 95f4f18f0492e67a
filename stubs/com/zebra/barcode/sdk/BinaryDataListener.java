// Stand-in for the Zebra barcode SDK's BinaryDataListener: the callbacks the Java peer in mono/ overrides.
package com.zebra.barcode.sdk;

public interface BinaryDataListener {
    void onBinaryDataReceived(BinaryDataEventArgs p0);
}
