/*
 * Drives SoftposReader through whole operations under Robolectric, with the SoftposApp class
 * playing the external app. startReader makes the app's intent actions resolve and builds a fresh,
 * started reader. exchange runs an operation on a worker thread, takes the intent it started, has
 * SoftposApp answer it and idles the main looper so the answer reaches the reader. Tests then
 * check the request extras, the result and the listener calls recorded by Events. Others remove
 * resolve entries or stop the reader and check that operations fail rather than wait.
 */
package ibox.pro.sdk.external.hardware.reader.external_app.softpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.tap2go.softpos.SoftposApp;

import ibox.pro.sdk.external.AttachCardContext;
import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.ReversePaymentContext;
import ibox.pro.sdk.external.entities.Purchase;
import ibox.pro.sdk.external.hardware.reader.IExternalAppReaderHandler.PaymentOperationResult;
import ibox.pro.sdk.external.hardware.reader.ReaderListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SoftPOS payments through the SoftPOS app stand-in, as the app drives SoftposReader. */
@RunWith(RobolectricTestRunner.class)
public class SoftposReaderTest {

    /**
     * One action per kind of request. startReader makes all four resolve, and tests remove them by
     * index, REQUESTS[2] being the one autoconfig starts.
     */
    private static final String[] REQUESTS = { "com.tap2go.softpos.acceptpayment",
            "com.tap2go.softpos.reversepayment", "com.tap2go.softpos.config", "com.tap2go.softpos.attach.new" };

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test method, so the recorded calls start empty and hold only
     * what this test's reader reported.
     */
    private final Events events = new Events();
    private SoftposReader reader;

    @Before
    public void setUp() throws Exception {
        // Every test body starts with a started reader, so events already hold the three start
        // calls.
        reader = startReader(app, events);
    }

    @Test
    public void startReportsInitAndSaleReturnsTheAppsTransaction() throws Exception {
        // Start alone reports the connection and a successful init, in that order, before any
        // operation.
        assertEquals(Arrays.asList("connected true", "init started", "init stopped true"), events.calls);
        PaymentContext payment = payment(150.5);
        JSONObject aux = new JSONObject().put("Purchases", new JSONArray().put(new Purchase("Tea", 150.5, 1).getJSON()));
        payment.setAuxData(aux);
        Exchange sale = exchange(app, () -> reader.sale(payment));
        assertEquals(REQUESTS[0], sale.request.getAction());
        assertEquals("cashier", sale.request.getStringExtra("Login"));
        assertEquals("1234", sale.request.getStringExtra("AccessCode"));
        assertEquals(150.5, sale.request.getDoubleExtra("Amount", 0), 0);
        // RUB goes out as its ISO 4217 numeric code 643, and the Purchases extra carries the whole
        // aux JSON, not just its array.
        assertEquals("643", sale.request.getStringExtra("Currency"));
        assertEquals("Order 7", sale.request.getStringExtra("Description"));
        assertEquals(aux.toString(), sale.request.getStringExtra("Purchases"));
        assertEquals("ext-7", sale.request.getStringExtra("ExtID"));
        assertFinished(sale);
    }

    @Test
    public void refundAndCancelSendTheTransactionAndCardAttachReturns() throws Exception {
        ReversePaymentContext reverse = new ReversePaymentContext();
        reverse.setTransactionID("T-1");
        reverse.setReturnAmount(20.0);
        reverse.setCurrency(PaymentController.Currency.RUB);
        Exchange refund = exchange(app, () -> reader.refund(reverse));
        // Refund and cancel differ in the Mode extra, and both name the original transaction in
        // TranID.
        assertEquals("RETURN", refund.request.getStringExtra("Mode"));
        assertEquals("T-1", refund.request.getStringExtra("TranID"));
        assertEquals(20.0, refund.request.getDoubleExtra("Amount", 0), 0);
        assertFinished(refund);
        Exchange cancel = exchange(app, () -> reader.void_(reverse));
        assertEquals("CANCEL", cancel.request.getStringExtra("Mode"));
        assertEquals("T-1", cancel.request.getStringExtra("TranID"));
        assertFinished(cancel);
        AttachCardContext card = new AttachCardContext();
        card.setCurrency(PaymentController.Currency.RUB);
        // Card attach gets the same success check: a transaction id equal to the answer's Data
        // extra.
        assertFinished(exchange(app, () -> reader.createLinkedCard(card)));
    }

    @Test
    public void errorGivesTheMessageAndAutoConfigEndsOrFails() throws Exception {
        // A zero amount makes SoftposApp answer with an error, whose message comes back through
        // getErrorMsg.
        PaymentOperationResult result = exchange(app, () -> reader.sale(payment(0))).result;
        assertFalse(result.isSuccess());
        assertEquals("Missing Amount", result.getErrorMsg());
        autoConfig();
        assertEquals("autoconfig finished", events.last());
        // With only the config action unresolvable, startAutoConfig reports the error straight
        // away, with no answer to wait for.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(REQUESTS[2]), "com.tap2go.softpos");
        reader.startAutoConfig();
        assertEquals("autoconfig error", events.last());
    }

    @Test
    public void customReaderParamsReplaceLoginAndAccessCode() throws Exception {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("Login", "shift-2");
        params.put("AccessCode", "5678");
        // setSettings is called after the custom params and still loses, because the request
        // carries the custom Login and AccessCode.
        reader.setCustomReaderParams(params).setSettings(new Settings("cashier", "1234"));
        Exchange sale = exchange(app, () -> reader.sale(payment(10)));
        assertEquals("shift-2", sale.request.getStringExtra("Login"));
        assertEquals("5678", sale.request.getStringExtra("AccessCode"));
    }

    @Test
    public void broadcastsAreIgnoredAfterStopOrForAnotherReader() {
        // With no SOFTPOS reader type chosen, the config answer must produce no event. After
        // stop() the same holds, so the last event is still the one from start.
        PaymentController.getInstance().setReaderType(null);
        autoConfig();
        PaymentController.getInstance().setReaderType(PaymentController.ReaderType.SOFTPOS);
        reader.stop();
        autoConfig();
        assertEquals("init stopped true", events.last());
    }

    @Test
    public void withoutTheAppOrOnceStoppedTheOperationFailsInsteadOfWaiting() throws Exception {
        // With no resolvable actions the app can't be started, so the operations must return a
        // failure within the timeout, and the reader reports the connection as lost.
        for (String action : REQUESTS)
            shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent(action), "com.tap2go.softpos");
        assertFalse(inBackground(() -> reader.sale(payment(10))).get(5, TimeUnit.SECONDS).isSuccess());
        assertEquals("connected false", events.last());
        AttachCardContext card = new AttachCardContext();
        card.setCurrency(PaymentController.Currency.RUB);
        assertFalse(inBackground(() -> reader.createLinkedCard(card)).get(5, TimeUnit.SECONDS).isSuccess());

        // startReader adds the resolve entries again and resets the singleton, while events keeps
        // accumulating across both readers.
        reader = startReader(app, events);
        ReversePaymentContext reverse = new ReversePaymentContext();
        reverse.setTransactionID("T-1");
        reverse.setCurrency(PaymentController.Currency.RUB);
        Future<PaymentOperationResult> refund = inBackground(() -> reader.refund(reverse));
        // Waiting for the started intent ensures the refund is already awaiting an answer when
        // stop() comes. It also takes that intent off the queue.
        startedRequest(app);
        reader.stop();
        assertFalse(refund.get(5, TimeUnit.SECONDS).isSuccess());
        // Stopped, nothing would hear the app's answer, so the app is not started.
        assertFalse(inBackground(() -> reader.void_(reverse)).get(5, TimeUnit.SECONDS).isSuccess());
        // The refund's intent was already taken off the queue, so anything left would have been
        // started by void_.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Future<PaymentOperationResult> inBackground(Callable<PaymentOperationResult> operation) {
        // An operation's result is read only after the answer has been delivered on the main
        // looper. So the operation runs on a worker while the test thread answers and idles, and
        // each call gets its own single-thread executor.
        return Executors.newSingleThreadExecutor().submit(operation);
    }

    private void autoConfig() {
        // startAutoConfig runs on the test thread. The answer is built afterwards from the started
        // intent and delivered by idling the main looper.
        reader.startAutoConfig();
        new SoftposApp(app).answer(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PaymentContext payment(double amount) {
        PaymentContext payment = new PaymentContext();
        payment.setAmount(amount);
        payment.setCurrency(PaymentController.Currency.RUB);
        payment.setDescription("Order 7");
        payment.setExtID("ext-7");
        return payment;
    }

    /**
     * Success means a transaction id that is exactly the Data extra SoftposApp put in its answer.
     */
    private static void assertFinished(Exchange exchange) {
        assertTrue(exchange.result.isSuccess());
        assertNotNull(exchange.result.getResultTranID());
        assertEquals(exchange.answer.getStringExtra("Data"), exchange.result.getResultTranID());
    }

    /** The host's part: the SoftPOS app resolves its intents, the reader is SOFTPOS and is started anew. */
    public static SoftposReader startReader(Application app, ReaderListener listener) throws Exception {
        ResolveInfo softposApp = new ResolveInfo();
        softposApp.activityInfo = new ActivityInfo();
        softposApp.activityInfo.packageName = "com.tap2go.softpos";
        softposApp.activityInfo.name = "com.tap2go.softpos.MainActivity";
        for (String action : REQUESTS)
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), softposApp);
        PaymentController.getInstance().setReaderType(PaymentController.ReaderType.SOFTPOS);
        // The reader is a singleton held in a static field. Clearing it by reflection makes
        // getInstance build a new reader for this test's Application and listener instead of
        // reusing one from an earlier test.
        Field instance = SoftposReader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SoftposReader reader = SoftposReader.getInstance(app);
        reader.setListener(listener);
        reader.setSettings(new Settings("cashier", "1234"));
        // start() comes last, after the listener and settings are set, so its connection and init
        // calls reach this listener.
        reader.start();
        return reader;
    }

    /** Runs the operation on a worker thread, lets the stand-in answer the intent it started. */
    public static Exchange exchange(Application app, Callable<PaymentOperationResult> operation) throws Exception {
        Future<PaymentOperationResult> result = inBackground(operation);
        Exchange exchange = new Exchange();
        // The answer can only be built once the worker has started the intent. result.get then
        // waits at most 5 s and throws TimeoutException if the operation never returns.
        exchange.request = startedRequest(app);
        exchange.answer = new SoftposApp(app).answer(exchange.request);
        // Idling the main looper delivers the answer to the reader before the result is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        exchange.result = result.get(5, TimeUnit.SECONDS);
        return exchange;
    }

    /** The intent the worker started, waiting up to 5 s for it. */
    private static Intent startedRequest(Application app) throws InterruptedException {
        Intent request;
        // Polls every 10 ms until an intent is started or 5000 ms pass, returning null on timeout.
        // getNextStartedActivity removes each intent it returns from the queue.
        long deadline = System.currentTimeMillis() + 5000;
        while ((request = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline)
            Thread.sleep(10);
        return request;
    }

    public static class Exchange {
        public Intent request;
        public Intent answer;
        public PaymentOperationResult result;
    }

    /**
     * Each callback becomes one string, so tests compare the whole sequence with a list or check
     * only the last entry.
     */
    public static class Events implements ReaderListener {
        final List<String> calls = new ArrayList<>();

        String last() {
            // Throws IndexOutOfBoundsException on an empty list, which setUp rules out by starting
            // the reader first.
            return calls.get(calls.size() - 1);
        }

        public void onConnectionChanged(boolean connected) {
            calls.add("connected " + connected);
        }

        public void onStartInit() {
            calls.add("init started");
        }

        public void onStopInit(boolean success, String error) {
            // Only success is recorded. The error text is dropped, as are the arguments of
            // onAutoConfigFinished.
            calls.add("init stopped " + success);
        }

        public void onAutoConfigError() {
            calls.add("autoconfig error");
        }

        public void onAutoConfigFinished(String config, boolean isDefault) {
            calls.add("autoconfig finished");
        }
    }
}
