// Stand-in for the Chainway (rscja) SDK's IBluetoothData: only its nested OnBleDataChangeListener, which a Java peer in mono/ implements.
package com.rscja.deviceapi.interfaces;

public interface IBluetoothData {
    interface OnBleDataChangeListener {
        void receive(byte[] p0);
    }
}
