/*
 * Binds TheRealScannerInterface to the test's ScannerService through Robolectric's bind mapping.
 * The tests check that queries need the connection, that commands change what queries return, and
 * that scans reach the receiver only until Disconnect.
 */
package com.seldaren.sunmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sunmi.scanner.ScannerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scanner binding against the scanner-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TheRealScannerInterfaceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ScannerService service = new ScannerService(app);
    private final TheRealScannerInterface scanner = new TheRealScannerInterface();
    private final List<String> codes = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            codes.add(intent.getStringExtra("data"));
        }
    };

    @Before
    public void mapBindIntentToStandIn() {
        // The mapping applies only to a bind intent with this action and package.
        Intent bind = new Intent("com.sunmi.scanner.IScanInterface").setPackage("com.sunmi.scanner");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("com.sunmi.scanner", "com.sunmi.scanner.ScannerService"), service);
        // Init runs before each test, but the connection is delivered only once the main looper
        // runs.
        scanner.Init(app, receiver);
    }

    @Test
    public void queryWaitsForConnectionThenAnswersValueOrErrorCode() throws Exception {
        try {
            scanner.SendQuery("mode");
            fail("query before the connection");
        } catch (Exception e) {
            // Robolectric posts onServiceConnected to the main looper, so before idle() the
            // interface has no service.
            assertEquals("Service not connected", e.getMessage());
        }
        shadowOf(Looper.getMainLooper()).idle();
        scanner.SendCommand("mode=2");
        // The mode=2 set through SendCommand is read back as "2".
        assertEquals("2", scanner.SendQuery("mode"));
        // An unknown key answers with the text errorCode followed by the service's UNKNOWN_KEY,
        // rather than throwing.
        assertEquals("errorCode " + ScannerService.UNKNOWN_KEY, scanner.SendQuery("volume"));
    }

    @Test
    public void scanReachesReceiverUntilDisconnect() {
        shadowOf(Looper.getMainLooper()).idle();
        // The scan reaches the receiver through the main looper, so it arrives only after the
        // second idle().
        service.scan("4601234567893");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("4601234567893"), codes);

        scanner.Disconnect();
        // Disconnect unbinds, leaving Robolectric with no bound connection.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        service.scan("4600000000000");
        shadowOf(Looper.getMainLooper()).idle();
        // A scan after Disconnect leaves codes unchanged, so the receiver is no longer reached.
        assertEquals(List.of("4601234567893"), codes);
    }
}
