// Stand-in for the Zebra (Symbol) scanning SDK's ScanDataCollection: an empty type that a Java peer in mono/ only passes on.
package com.symbol.scanning;

public class ScanDataCollection {
}
