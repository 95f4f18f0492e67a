// Stand-in for the Zebra barcode SDK's ScannerDisconnectedEventArgs: an empty type that a Java peer in mono/ only passes on.
package com.zebra.barcode.sdk;

public class ScannerDisconnectedEventArgs {
}
