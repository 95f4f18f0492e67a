// Stand-in for the ThingMagic Mercury API's ReadListener: the callbacks the Java peer in mono/ overrides.
package com.thingmagic;

public interface ReadListener {
    void tagRead(Reader p0, TagReadData p1);
}
