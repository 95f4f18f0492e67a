/*
 * Drives a BTSPPort over a Robolectric Bluetooth socket, with an RFIDReader on the socket's shadow
 * streams. The first test checks that connect starts the polling thread, that events reach only
 * registered listeners, and that close ends the thread and the socket. The second shows close on a
 * port that was never connected.
 */
package com.belnozo.BTPort;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import devices.RFIDReader;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SPP port's hello exchange, data events to listeners, close. */
@RunWith(RobolectricTestRunner.class)
public class BTSPPortTest {

    @Test
    public void connectsDeliversDataToListenersAndCloses() throws Exception {
        BluetoothSocket socket = socket();
        // The reader reads what the port writes from the output sink and answers through the input
        // feeder, so the port sees it as the device at the other end.
        RFIDReader reader = new RFIDReader(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder(), "reader");
        reader.start();
        BTSPPort port = new BTSPPort(socket);
        BlockingQueue<byte[]> kept = new LinkedBlockingQueue<>();
        BlockingQueue<byte[]> removed = new LinkedBlockingQueue<>();
        BTSPPortEventListener removedListener = event -> removed.add(event.getData());
        port.addEventListener(event -> kept.add(event.getData()));
        port.addEventListener(removedListener);

        port.connect();
        // connect() must have started mSPPThread before it returns.
        assertTrue(port.mSPPThread.isAlive());
        // The reply was read by connect(): the first event holds only the tag read.
        byte[] tag = { 0x11, 0x22, 0x33 };
        reader.send(tag);
        // The 5-second waits leave room for the polling thread's 10 ms sleeps and for thread
        // scheduling.
        assertArrayEquals(tag, kept.poll(5, TimeUnit.SECONDS));
        assertArrayEquals(tag, removed.poll(5, TimeUnit.SECONDS));

        port.removeEventListener(removedListener);
        byte[] next = { 0x44 };
        reader.send(next);
        assertArrayEquals(next, kept.poll(5, TimeUnit.SECONDS));
        // kept already holds these bytes, so the event has been fired; a 200 ms wait is enough to
        // show removed got nothing.
        assertNull(removed.poll(200, TimeUnit.MILLISECONDS));

        port.close();
        // Checked straight after close, so close has to wait for the thread to end rather than
        // only cancel it.
        assertTrue(port.mSPPThread.isTerminated());
        assertFalse(socket.isConnected());
    }

    @Test
    public void closeOnNeverConnectedPortOnlyClosesTheSocket() throws Exception {
        BluetoothSocket socket = socket();
        BTSPPort port = new BTSPPort(socket);
        port.close();
        // NEW means close did not start the thread that connect would have started.
        assertEquals(Thread.State.NEW, port.mSPPThread.getState());
        // The closed socket can no longer connect.
        assertThrows(IOException.class, socket::connect);
    }

    static BluetoothSocket socket() throws IOException {
        // Robolectric checks this permission in the Bluetooth calls below, so it is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The same SPP UUID that BaseBluetoothDevice uses.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }
}
