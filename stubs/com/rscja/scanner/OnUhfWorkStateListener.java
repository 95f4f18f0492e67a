// Stand-in for the Chainway (rscja) SDK's OnUhfWorkStateListener: the callbacks the Java peer in mono/ overrides.
package com.rscja.scanner;

public interface OnUhfWorkStateListener {
    void uhfWorkState(boolean p0);
}
