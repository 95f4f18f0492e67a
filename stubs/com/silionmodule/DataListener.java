// Stand-in for the Silion RFID module SDK's DataListener: the callbacks the Java peer in mono/ overrides.
package com.silionmodule;

public interface DataListener {
    void ReadData(TagReadData[] p0);
}
