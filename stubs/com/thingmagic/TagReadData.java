// Stand-in for the ThingMagic Mercury API's TagReadData: an empty type that a Java peer in mono/ only passes on.
package com.thingmagic;

public class TagReadData {
}
