package example;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.elsatra.PMCore.Devices.Readers.Sunyard.SunyardReader;
import ru.elsatra.PMCore.Devices.Readers.Sunyard.SunyardReaderTest;
import sunyard.SunyardPinPad;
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
        sunyard();
    }

    /** Connects to the PIN pad stand-in and reads a magnetic stripe card. */
    private static void sunyard() throws Exception {
        SunyardPinPad pad = SunyardReaderTest.attachPad(20240518L);
        pad.insertMagneticCard("3B343030303132333435363738393D323531323F");
        SunyardReader reader = new SunyardReader(SunyardReaderTest.ADDRESS);
        SunyardReaderTest.Recorded events = new SunyardReaderTest.Recorded();
        reader.Events = events;
        reader.Connect();
        reader.StartTransaction(1500);
        System.out.println("Sunyard PIN pad serial (hex): " + reader.ReaderSerial);
        for (String event : events)
            System.out.println("Sunyard event: " + event);
    }
}
