package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.seldaren.sunmi.TheRealScannerInterface;
import com.sunmi.scanner.ScannerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velrilin.MainActivity;

/**
 * The host's part of a run: starts the launcher under Robolectric, then calls each library
 * against its stand-in and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getName() + ", resumed: " + activity.isResumed());
        scanner();
    }

    /** The Sunmi scanner binding against the scanner-service stand-in: a query, then a scan. */
    private static void scanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScannerService service = new ScannerService(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.sunmi.scanner.IScanInterface").setPackage("com.sunmi.scanner"),
                new ComponentName("com.sunmi.scanner", "com.sunmi.scanner.ScannerService"), service);
        TheRealScannerInterface scanner = new TheRealScannerInterface();
        scanner.Init(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("scanner: scanned " + intent.getStringExtra("data"));
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        scanner.SendCommand("mode=2");
        System.out.println("scanner: query mode = " + scanner.SendQuery("mode"));
        service.scan("4601234567893");
        shadowOf(Looper.getMainLooper()).idle();
        scanner.Disconnect();
    }
}
