// Stand-in for the Silion RFID module SDK's StatusEventListener: the callbacks the Java peer in mono/ overrides.
package com.silionmodule;

public interface StatusEventListener {
    void StatusCatch(Object p0);
}
