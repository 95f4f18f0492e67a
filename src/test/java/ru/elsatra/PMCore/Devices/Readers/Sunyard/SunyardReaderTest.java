/*
 * Runs SunyardReader against SunyardPinPad over Robolectric's Bluetooth socket. attachPad starts
 * the pad on the shared socket's streams, and connect() builds a reader that reports into Recorded
 * and connects it. The tests check the commands the pad received, the events in order and the
 * socket's state, with a card or a failure set on the pad before each StartTransaction.
 */
package ru.elsatra.PMCore.Devices.Readers.Sunyard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;

import sunyard.SunyardPinPad;

/** The Sunyard PIN pad read end to end against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SunyardReaderTest {
    public static final String ADDRESS = "00:11:22:33:AA:BB";
    private final Recorded events = new Recorded();

    @Test
    public void connectReadsTheSerialAndAMagneticCardThenFailsOnTheClosedSocket() throws Exception {
        SunyardPinPad pad = attachPad(123456789L);
        SunyardReader reader = connect();
        // Case 2 carries Le only; case 3 carries Lc and the data (none for the serial query).
        assertEquals("801400000010", pad.received.get(0));
        assertEquals("801300000010", pad.received.get(1).substring(0, 12));
        // The 0x10 closing the header is a length of 16, so the command is 6 header bytes plus 16
        // data bytes: 22 bytes, or 44 hex characters.
        assertEquals(6 + 16, pad.received.get(1).length() / 2);
        assertEquals("7E4402010000", pad.received.get(2));
        // 123456789 is the usual CRC check string, so 0x916F pins the checksum the reader computes
        // without parsing any frame.
        assertEquals(0x916F, SunyardReader.CalculateCRC("123456789".getBytes(), 9));

        pad.insertMagneticCard("3B343030303132333435363738393D323531323F");
        reader.StartTransaction(1500);
        // The serial 123456789 appears in hex as 75bcd15, and the track is followed by 9000, the
        // ISO 7816 success status word.
        assertEquals(Arrays.asList("ReaderReady", "Mag 75bcd15 3B343030303132333435363738393D323531323F9000"), events);

        // The magnetic card read closed the socket, which can't connect again.
        reader.Connect();
        assertEquals("Error Не удалось подключиться к Pin-Pad'у! Проверьте настройки Bluetooth.", events.get(2));
    }

    @Test
    public void chipCardAfterATimeoutThenTransactionResultClosesTheSocket() throws Exception {
        SunyardPinPad pad = attachPad(7L);
        SunyardReader reader = connect();
        // The reader reports the pad's 0x92 as an error event and can still run StartTransaction
        // again afterwards.
        pad.failWith(0x92);
        reader.StartTransaction(12345);
        // A card that gives no second block fails the second step.
        pad.insertChipCard(true, "9F2608A1B2C3D4E5F60718", null);
        reader.StartTransaction(12345);
        pad.insertChipCard(true, "9F2608A1B2C3D4E5F60718", "9F270180");
        reader.StartTransaction(12345);
        // The first block is the card's and the amount's (9F02) IC data; both padded to 8 bytes.
        assertEquals(Arrays.asList("ReaderReady", "Error Время ожидания карты истекло.", "Error Ошибка чтения карты",
                "ICE 7 9F2608A1B2C3D4E5F607189F020600000001234500000000 9F27018000000000 true"), events);

        // The reply is 8A023030 followed by the card's last 9F27 block without padding, and
        // building it closes the socket.
        assertEquals("8A0230309F270180", reader.transactionResult(true, null));
        assertFalse(socket().isConnected());
    }

    @Test
    public void repliesArrivingInPiecesAreReadWhole() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ShadowBluetoothSocket socket = shadowOf(socket());
        // The pad reads what the reader writes from the sink, and answers through a filter that
        // passes its replies to the feeder in pieces.
        new SunyardPinPad(7L).start(socket.getOutputStreamSink(), new FilterOutputStream(socket.getInputStreamFeeder()) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Three bytes at a time, as a Bluetooth link may hand them on.
                for (int i = off; i < off + len; i += 3) {
                    // Math.min trims the last piece, so an 8-byte reply goes out as 3, 3 and 2
                    // bytes.
                    out.write(b, i, Math.min(3, off + len - i));
                    out.flush();
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // write may only throw IOException, so the interrupt is wrapped in one.
                        throw new IOException(e);
                    }
                }
            }
        });
        // Serial 7 is read whole despite the pieces, and no error event follows.
        assertEquals("7", connect().ReaderSerial);
        assertEquals(Arrays.asList("ReaderReady"), events);
    }

    private SunyardReader connect() {
        SunyardReader reader = new SunyardReader(ADDRESS);
        reader.Events = events;
        reader.Connect();
        return reader;
    }

    /** The socket the reader will open, with a PIN pad answering on its streams. */
    public static SunyardPinPad attachPad(long serial) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ShadowBluetoothSocket socket = shadowOf(socket());
        // socket() returns the one shared socket, so the reader's later Connect talks over these
        // same streams.
        return new SunyardPinPad(serial).start(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
    }

    /** Robolectric hands back one shared socket, whatever the service UUID. */
    private static BluetoothSocket socket() throws IOException {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS).createRfcommSocketToServiceRecord(null);
    }

    /** The reader's events, one line each. */
    public static class Recorded extends ArrayList<String> implements SunyardReaderEvents {
        public void ReaderReady() {
            add("ReaderReady");
        }

        public void MagDataReceived(String serial, String track) {
            add("Mag " + serial + " " + track);
        }

        public void ICEDataReceived(String serial, String icData1, String icData2, boolean isCredit) {
            add("ICE " + serial + " " + icData1 + " " + icData2 + " " + isCredit);
        }

        public void ErrorOccured(String message) {
            add("Error " + message);
        }
    }
}
