// Stand-in for the Zebra (Symbol) scanning SDK's StatusData: an empty type that a Java peer in mono/ only passes on.
package com.symbol.scanning;

public class StatusData {
}
