// Stand-in for the Silion RFID module SDK's TagReadData: an empty type that a Java peer in mono/ only passes on.
package com.silionmodule;

public class TagReadData {
}
