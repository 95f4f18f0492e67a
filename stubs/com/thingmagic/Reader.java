// Stand-in for the ThingMagic Mercury API's Reader: an empty type that Java peers in mono/ only pass on.
package com.thingmagic;

public class Reader {
}
