// Stand-in for the ThingMagic Mercury API's ReaderException: an empty exception type that a Java peer in mono/ only passes on.
package com.thingmagic;

public class ReaderException extends Exception {
}
