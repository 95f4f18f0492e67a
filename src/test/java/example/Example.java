/*
 * Exercises each library under Robolectric and prints what it returns, asserting nothing, so a
 * case fails only by throwing. Name-ascending order runs run first, then sppReader, then sunyard.
 * run starts the launcher activity and then goes through the scanner, the return context with text
 * selection, and the external-app sale and refund. Each Bluetooth case gets its own test method.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;

import com.belnozo.BTPort.BTSPPort;
import com.fenvilia.mupdf.TextProcessor;
import com.fenvilia.mupdf.TextWord;
import com.seldaren.sunmi.TheRealScannerInterface;
import com.sunmi.scanner.ScannerService;

import devices.RFIDReader;

import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.ReversePaymentContext;
import ibox.pro.sdk.external.entities.Purchase;
import ibox.pro.sdk.external.hardware.reader.IExternalAppReaderHandler.PaymentOperationResult;
import ibox.pro.sdk.external.hardware.reader.external_app.softpos.SoftposReader;
import ibox.pro.sdk.external.hardware.reader.external_app.softpos.SoftposReaderTest;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.elsatra.PMCore.Devices.Readers.Sunyard.SunyardReader;
import ru.elsatra.PMCore.Devices.Readers.Sunyard.SunyardReaderTest;
import sunyard.SunyardPinPad;
import velrilin.MainActivity;

/**
 * The host's part of a run: starts the launcher under Robolectric, then calls each library
 * against its stand-in and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Example {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so the printout should show
        // it resumed.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + activity.getClass().getName() + ", resumed: " + activity.isResumed());
        scanner();
        reverseAndSelect();
        // Each step builds its own objects, so the order of these three calls only affects the
        // order of the printed lines.
        softpos();
    }

    /** The Sunmi scanner binding against the scanner-service stand-in: a query, then a scan. */
    private static void scanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScannerService service = new ScannerService(app);
        // Maps the scanner bind intent to this service object, as TheRealScannerInterfaceTest
        // does, so that Init reaches it.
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
        // Lets the main looper deliver the service connection, which SendCommand and SendQuery
        // need.
        shadowOf(Looper.getMainLooper()).idle();
        scanner.SendCommand("mode=2");
        System.out.println("scanner: query mode = " + scanner.SendQuery("mode"));
        service.scan("4601234567893");
        // The scan reaches the receiver only when the looper runs here.
        shadowOf(Looper.getMainLooper()).idle();
        // Unbinds, so later scans reach no receiver.
        scanner.Disconnect();
    }

    /** A return context with a purchase, and a selection over three lines of a page. */
    private static void reverseAndSelect() throws Exception {
        ReversePaymentContext context = new ReversePaymentContext();
        context.setAction(PaymentController.ReverseAction.RETURN);
        context.setCurrency(PaymentController.Currency.RUB);
        context.setReturnAmount(10.789);
        // Per the Purchase contract, the line goes into the aux data under "Purchases", which the
        // print below shows through getAuxData.
        context.putPurchase(new Purchase("Tea", 5.39, 2));
        System.out.println("return " + context.getReturnAmount() + " " + context.getCurrency() + ", aux data: " + context.getAuxData());

        // Three lines, each with a word at x 0-40 and one at x 50-90; line l spans y 20l to
        // 20l+15.
        TextWord[][] page = new TextWord[3][];
        for (int line = 0; line < 3; line++)
            page[line] = new TextWord[] {new TextWord(0, 20 * line, 40, 20 * line + 15, "word" + line + "a"),
                    new TextWord(50, 20 * line, 90, 20 * line + 15, "word" + line + "b")};
        StringBuilder selected = new StringBuilder();
        // TextSelector is package-private: from outside its package the example reaches it by reflection.
        Constructor<?> constructor = Class.forName("com.fenvilia.mupdf.TextSelector")
                .getDeclaredConstructor(TextWord[][].class, RectF.class);
        constructor.setAccessible(true);
        Object selector = constructor.newInstance(page, new RectF(45, 5, 45, 50));
        // getMethod finds select because it is public, but it still needs setAccessible because
        // its declaring class is not public.
        Method select = selector.getClass().getMethod("select", TextProcessor.class);
        select.setAccessible(true);
        select.invoke(selector, new TextProcessor() {
            public void onStartLine() {
                selected.append("selected line:");
            }

            public void onWord(TextWord word) {
                selected.append(' ').append(word.text);
            }

            public void onEndLine() {
                selected.append('\n');
            }
        });
        // Each reported line prints as one "selected line:" row ending in a newline.
        System.out.print(selected);
    }

    /** A sale and a refund of it through SoftposReader, answered by the SoftPOS app stand-in. */
    private static void softpos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // startReader and exchange come from SoftposReaderTest; exchange runs the given reader
        // call and exposes its PaymentOperationResult as result.
        SoftposReader reader = SoftposReaderTest.startReader(app, new SoftposReaderTest.Events());
        PaymentContext payment = new PaymentContext();
        payment.setAmount(150.5);
        payment.setCurrency(PaymentController.Currency.RUB);
        payment.setDescription("Tea");
        PaymentOperationResult sale = SoftposReaderTest.exchange(app, () -> reader.sale(payment)).result;
        System.out.println("softpos sale of 150.50 RUB: success " + sale.isSuccess() + ", transaction " + sale.getResultTranID());
        ReversePaymentContext reverse = new ReversePaymentContext();
        // The refund points at the sale by its transaction ID and returns 50 of the 150.5 sold.
        reverse.setTransactionID(sale.getResultTranID());
        reverse.setReturnAmount(50.0);
        reverse.setCurrency(PaymentController.Currency.RUB);
        PaymentOperationResult refund = SoftposReaderTest.exchange(app, () -> reader.refund(reverse)).result;
        System.out.println("softpos refund of 50.00 RUB: success " + refund.isSuccess() + ", transaction " + refund.getResultTranID());
    }

    /**
     * The Bluetooth SPP port against the RFID reader stand-in: a tag read arrives as a data event.
     * A run of its own, as Robolectric hands one Bluetooth socket to a run.
     */
    @Test
    public void sppReader() throws Exception {
        // Robolectric checks this permission in the Bluetooth calls below, so it is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The reader answers on the socket's shadow streams, so the port reads it as the device.
        RFIDReader reader = new RFIDReader(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder(), "reader");
        reader.start();
        BTSPPort port = new BTSPPort(socket);
        BlockingQueue<byte[]> events = new LinkedBlockingQueue<>();
        port.addEventListener(event -> events.add(event.getData()));
        port.connect();
        System.out.println("SPP port connected: " + socket.isConnected());
        // The first value, (byte) 0xE2, is -30 as a Java byte.
        reader.send(new byte[] { (byte) 0xE2, 0x00, 0x34, 0x12, 0x01, 0x7C });
        StringBuilder hex = new StringBuilder();
        // %02X prints a negative Byte as unsigned, so -30 gives E2. The line reads E2 00 34 12 01
        // 7C once trim drops the trailing space.
        for (byte value : events.poll(5, TimeUnit.SECONDS))
            hex.append(String.format("%02X ", value));
        System.out.println("SPP data event: " + hex.toString().trim());
        port.close();
        System.out.println("SPP port closed, connected: " + socket.isConnected());
    }

    /** Connects to the PIN pad stand-in and reads a magnetic stripe card, on a socket of its own. */
    @Test
    public void sunyard() throws Exception {
        // attachPad and insertMagneticCard set up the pad through SunyardReaderTest's helpers; the
        // card data is passed as a hex string.
        SunyardPinPad pad = SunyardReaderTest.attachPad(20240518L);
        pad.insertMagneticCard("3B343030303132333435363738393D323531323F");
        SunyardReader reader = new SunyardReader(SunyardReaderTest.ADDRESS);
        SunyardReaderTest.Recorded events = new SunyardReaderTest.Recorded();
        // Set before Connect, so any callback raised while connecting is recorded as well.
        reader.Events = events;
        reader.Connect();
        reader.StartTransaction(1500);
        // ReaderSerial is read only after Connect and StartTransaction have run.
        System.out.println("Sunyard PIN pad serial (hex): " + reader.ReaderSerial);
        for (String event : events)
            System.out.println("Sunyard event: " + event);
    }
}
