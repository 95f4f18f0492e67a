// Stand-in for the Honeywell RFID service SDK's TriggerMode: an empty type that a Java peer in mono/ only passes on.
package com.honeywell.rfidservice;

public class TriggerMode {
}
