// Stand-in for the Honeywell RFID service SDK's RfidReader: an empty type that a Java peer in mono/ only passes on.
package com.honeywell.rfidservice.rfid;

public class RfidReader {
}
