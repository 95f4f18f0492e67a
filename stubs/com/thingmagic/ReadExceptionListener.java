// Stand-in for the ThingMagic Mercury API's ReadExceptionListener: the callbacks the Java peer in mono/ overrides.
package com.thingmagic;

public interface ReadExceptionListener {
    void tagReadException(Reader p0, ReaderException p1);
}
