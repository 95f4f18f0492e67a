// Stand-in for the Zebra (Symbol) scanning SDK's Scanner: only its nested DataListener and StatusListener, which Java peers in mono/ implement.
package com.symbol.scanning;

public class Scanner {
    public interface DataListener {
        void onData(ScanDataCollection p0);
    }

    public interface StatusListener {
        void onStatus(StatusData p0);
    }
}
