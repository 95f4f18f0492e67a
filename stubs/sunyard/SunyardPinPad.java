// Stand-in for the Sunyard Bluetooth PIN pad: answers the framed APDUs SunyardReader writes.
package sunyard;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * A PIN pad on its own thread. A frame in is AA 55, the APDU length (low byte first), the APDU
 * and its CRC; a frame out is AA 55, the body length + 2 (low byte first), the body, SW1 SW2 and
 * their CRC. The CRC is CRC-16 (reflected 0x8408, start FFFF), high byte first. The pad answers
 * GET RANDOM, EXTERNAL AUTH (the random encrypted back under its key), the serial query and the
 * three steps of START TRANSACTION for the card inserted last.
 */
public class SunyardPinPad {
    /** The APDUs received, in upper-case hex, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private final long serial;
    // The key loaded into the pad: the reader's placeholder halves, all zeros.
    private final byte[] key = new byte[16];
    private final SecureRandom secureRandom = new SecureRandom();
    private byte[] random;
    private boolean authenticated;
    private byte[] track;
    private boolean credit;
    private byte[] icData1;
    private byte[] icData2;
    private int status;

    public SunyardPinPad(long serial) {
        this.serial = serial;
    }

    /** Swipes a magnetic stripe card carrying the track (hex). */
    public void insertMagneticCard(String trackHex) {
        track = decode(trackHex);
        icData1 = null;
        status = 0;
    }

    /** Inserts a chip card with its two IC data blocks (hex; a null second block is one the card does not give). */
    public void insertChipCard(boolean credit, String icData1Hex, String icData2Hex) {
        this.credit = credit;
        icData1 = decode(icData1Hex);
        icData2 = icData2Hex == null ? null : decode(icData2Hex);
        track = null;
        status = 0;
    }

    /** Makes the next card reads end in the status SW1 (6F cancelled, 92 timeout, 93, 71 read errors). */
    public void failWith(int sw1) {
        status = sw1;
    }

    /** Reads frames from {@code in} (what the reader writes) and answers on {@code out}. */
    public SunyardPinPad start(InputStream in, OutputStream out) {
        Thread thread = new Thread(() -> serve(new DataInputStream(in), out), "SunyardPinPad");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    private void serve(DataInputStream in, OutputStream out) {
        try {
            while (true) {
                byte[] header = new byte[4];
                in.readFully(header);
                if (header[0] != (byte) 0xAA || header[1] != 0x55)
                    continue;
                byte[] apdu = new byte[(header[2] & 0xFF) | (header[3] & 0xFF) << 8];
                in.readFully(apdu);
                int crc = in.readUnsignedShort();
                received.add(Hex.encodeHexString(apdu, false));
                boolean whole = apdu.length >= 6 && crc == crc(apdu, apdu.length);
                out.write(whole ? answer(apdu) : frame(new byte[0], 0x67, 0x00));
                out.flush();
            }
        } catch (IOException e) {
            // The reader's side is gone.
        }
    }

    private byte[] answer(byte[] apdu) {
        int command = (apdu[0] & 0xFF) << 8 | (apdu[1] & 0xFF);
        int p1 = apdu[2] & 0xFF;
        int p2 = apdu[3] & 0xFF;
        byte[] data = apdu.length > 6 ? Arrays.copyOfRange(apdu, 6, apdu.length) : new byte[0];
        if (command == 0x8014) {
            random = new byte[(apdu[4] & 0xFF) << 8 | (apdu[5] & 0xFF)];
            secureRandom.nextBytes(random);
            return frame(random, 0x90, 0x00);
        }
        if (command == 0x8013) {
            authenticated = random != null && Arrays.equals(encrypt(data), random);
            return frame(new byte[0], authenticated ? 0x90 : 0x63, 0x00);
        }
        if (command != 0x7E44 && command != 0x7E41)
            return frame(new byte[0], 0x6D, 0x00);
        if (!authenticated)
            return frame(new byte[0], 0x69, 0x82);
        if (command == 0x7E44)
            return frame(Long.toString(serial).getBytes(), 0x90, 0x00);
        if (p2 == 0x00)
            return readCard(p1, data);
        if (p2 == 0x01 && icData2 != null)
            return frame(concat(length(icData2), icData2), 0x90, 0x00);
        if (p2 == 0x02 && icData1 != null) {
            // The host's answer (after its flag byte) and the card's second block.
            byte[] result = concat(Arrays.copyOfRange(data, 1, data.length), icData2);
            boolean approved = Hex.encodeHexString(result, false).startsWith("8A023030");
            return frame(concat(new byte[] { (byte) (approved ? 0x00 : 0x01) }, concat(length(result), result)), 0x90, 0x00);
        }
        return frame(new byte[0], 0x69, 0x85);
    }

    /** Step 00: the transaction data is 3C, the amount (6 bytes BCD), the date and time, 00. */
    private byte[] readCard(int supportedCards, byte[] transaction) {
        if (status != 0)
            return frame(new byte[0], status, 0x00);
        if (track != null && (supportedCards & 0x01) != 0) {
            // Magnetic card, then the lengths of tracks 1, 2 and 3.
            byte[] head = { 0x00, 0x00, (byte) track.length, 0x00 };
            return frame(concat(head, track), 0x90, 0x00);
        }
        if (icData1 == null || (supportedCards & 0x02) == 0)
            return frame(new byte[0], 0x92, 0x00);
        // The card's first block carries the amount it was asked for (tag 9F02).
        byte[] amount = concat(new byte[] { (byte) 0x9F, 0x02, 0x06 }, Arrays.copyOfRange(transaction, 1, 7));
        byte[] block = concat(icData1, amount);
        // Debit or credit, read on the chip interface (P1 bit 02).
        byte[] head = { (byte) (credit ? 0x02 : 0x01), 0x02 };
        return frame(concat(concat(head, length(block)), block), 0x90, 0x00);
    }

    private static byte[] frame(byte[] body, int sw1, int sw2) {
        byte[] payload = concat(body, new byte[] { (byte) sw1, (byte) sw2 });
        int crc = crc(payload, payload.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xAA);
        out.write(0x55);
        out.write(payload.length & 0xFF);
        out.write(payload.length >> 8);
        out.write(payload, 0, payload.length);
        out.write(crc >> 8);
        out.write(crc & 0xFF);
        return out.toByteArray();
    }

    private static int crc(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++)
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
        }
        return crc;
    }

    private byte[] encrypt(byte[] data) {
        try {
            // Two-key triple DES: K1 K2 K1.
            SecretKeySpec spec = new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] length(byte[] block) {
        return new byte[] { (byte) (block.length >> 8), (byte) block.length };
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    private static byte[] decode(String hex) {
        try {
            return Hex.decodeHex(hex);
        } catch (DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
