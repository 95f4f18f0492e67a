package example;

import android.app.Activity;
import android.app.Application;

import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.ReversePaymentContext;
import ibox.pro.sdk.external.hardware.reader.IExternalAppReaderHandler.PaymentOperationResult;
import ibox.pro.sdk.external.hardware.reader.external_app.softpos.SoftposReader;
import ibox.pro.sdk.external.hardware.reader.external_app.softpos.SoftposReaderTest;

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
        softpos();
    }

    /** A sale and a refund of it through SoftposReader, answered by the SoftPOS app stand-in. */
    private static void softpos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SoftposReader reader = SoftposReaderTest.startReader(app, new SoftposReaderTest.Events());
        PaymentContext payment = new PaymentContext();
        payment.setAmount(150.5);
        payment.setCurrency(PaymentController.Currency.RUB);
        payment.setDescription("Tea");
        PaymentOperationResult sale = SoftposReaderTest.exchange(app, () -> reader.sale(payment)).result;
        System.out.println("softpos sale of 150.50 RUB: success " + sale.isSuccess() + ", transaction " + sale.getResultTranID());
        ReversePaymentContext reverse = new ReversePaymentContext();
        reverse.setTransactionID(sale.getResultTranID());
        reverse.setReturnAmount(50.0);
        reverse.setCurrency(PaymentController.Currency.RUB);
        PaymentOperationResult refund = SoftposReaderTest.exchange(app, () -> reader.refund(reverse)).result;
        System.out.println("softpos refund of 50.00 RUB: success " + refund.isSuccess() + ", transaction " + refund.getResultTranID());
    }
}
