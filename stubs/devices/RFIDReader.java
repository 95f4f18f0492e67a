// Stand-in for the RFID reader at the far end of the Bluetooth SPP link: answers each CSIO message and sends the data it is given.
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the CSIO messages the port writes (a 10-byte header whose bytes 8 and 9 hold the whole
 * length, high byte first, then the body) and answers each with a CSIO reply: the message's header
 * carrying the reply's length, then the reader's name as the body. Its own thread does the reading
 * and stays alive while the port reads what it wrote.
 */
public class RFIDReader extends Thread {
    private static final int HEADER_LENGTH = 10;

    private final InputStream fromPort;
    private final OutputStream toPort;
    private final byte[] name;

    public RFIDReader(InputStream fromPort, OutputStream toPort, String name) {
        this.fromPort = fromPort;
        this.toPort = toPort;
        this.name = name.getBytes(StandardCharsets.US_ASCII);
        setDaemon(true);
    }

    @Override
    public void run() {
        byte[] header = new byte[HEADER_LENGTH];
        try {
            while (readFully(header)) {
                int length = ((header[8] & 0xFF) << 8) | (header[9] & 0xFF);
                if (!readFully(new byte[length - HEADER_LENGTH]))
                    return;
                int replyLength = HEADER_LENGTH + name.length;
                byte[] reply = new byte[replyLength];
                System.arraycopy(header, 0, reply, 0, HEADER_LENGTH);
                reply[8] = (byte) (replyLength >> 8);
                reply[9] = (byte) replyLength;
                System.arraycopy(name, 0, reply, HEADER_LENGTH, name.length);
                send(reply);
            }
        } catch (IOException e) {
            // The link is gone: the reader stops.
        }
    }

    /** Sends bytes to the port, such as a tag read. */
    public synchronized void send(byte[] data) throws IOException {
        toPort.write(data);
        toPort.flush();
    }

    private boolean readFully(byte[] buffer) throws IOException {
        for (int offset = 0; offset < buffer.length; ) {
            int count = fromPort.read(buffer, offset, buffer.length - offset);
            if (count < 0)
                return false;
            offset += count;
        }
        return true;
    }
}
