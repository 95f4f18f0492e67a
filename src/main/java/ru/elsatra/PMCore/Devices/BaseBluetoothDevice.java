/*
 * Base for Bluetooth serial devices. A subclass keeps the address and calls ConnectBluetoothDevice
 * to open the RFCOMM socket and take its streams. It then talks through InputStream and
 * OutputStream and calls Disconnect to close the socket. Only socket decides whether Disconnect
 * has anything to close.
 */
package ru.elsatra.PMCore.Devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * A device reached over an RFCOMM (SPP) socket; subclasses read InputStream and write
 * OutputStream once ConnectBluetoothDevice() has opened it.
 */
public abstract class BaseBluetoothDevice
{
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    protected final String Address;
    protected java.io.InputStream InputStream;
    protected java.io.OutputStream OutputStream;
    private BluetoothSocket socket;

    protected BaseBluetoothDevice(String address)
    {
        Address = address;
    }

    protected void ConnectBluetoothDevice() throws IOException
    {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth; that case is turned into
        // an IOException here.
        if (adapter == null)
            throw new IOException("Bluetooth is not available");
        BluetoothSocket s = adapter.getRemoteDevice(Address).createRfcommSocketToServiceRecord(SPP_UUID);
        // Blocks until the link is up or throws. On failure, socket and both streams keep their
        // previous values.
        s.connect();
        socket = s;
        InputStream = s.getInputStream();
        OutputStream = s.getOutputStream();
    }

    public void Disconnect()
    {
        if (socket == null)
            return;
        try
        {
            socket.close();
        }
        catch (IOException e)
        {
            // A failed close is only printed. socket is still cleared below, so a second
            // Disconnect does nothing.
            e.printStackTrace();
        }
        socket = null;
    }

    /**
     * Abstract hook through which each subclass reports errors.
     */
    protected abstract void onErrorOccured(String message);
}
