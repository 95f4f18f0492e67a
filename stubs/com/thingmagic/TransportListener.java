// Stand-in for the ThingMagic Mercury API's TransportListener: the callbacks the Java peer in mono/ overrides.
package com.thingmagic;

public interface TransportListener {
    void message(boolean p0, byte[] p1, int p2);
}
