/*
 * Exercises ReversePaymentContext on its own: how the return amount is cut once a currency is set,
 * how purchases and invoice tags are merged into existing aux data, what non-JSON aux data gives,
 * and that the copy constructor carries every field while reset() empties them. Each test builds
 * its own context, so no state passes between tests.
 */
package ibox.pro.sdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ibox.pro.sdk.external.entities.Purchase;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The return amount, the aux data, copy and reset. */
@RunWith(RobolectricTestRunner.class)
public class ReversePaymentContextTest {

    @Test
    public void returnKeepsAmountCutToCurrencyAndAddsPurchasesAndTagsToAuxData() throws Exception {
        ReversePaymentContext context = new ReversePaymentContext();
        context.setReturnAmount(10.789);
        assertEquals(new BigDecimal("10.789"), context.getReturnAmountBig());
        context.setCurrency(PaymentController.Currency.RUB);
        // Setting RUB afterwards is enough: the stored 10.789 now reads as 10.78. It is cut to two
        // decimals, not rounded, since rounding would give 10.79.
        assertEquals(new BigDecimal("10.78"), context.getReturnAmountBig());
        // A zero delta demands that the double be exactly 10.78, the same value as the cut
        // BigDecimal.
        assertEquals(10.78, context.getReturnAmount(), 0);

        // The existing key must survive the merges below, with the purchases and the tag added
        // beside it.
        context.setAuxData(new JSONObject("{\"Kept\":1}"));
        assertTrue(context.putPurchase(new Purchase("Tea", 5.5, 2)));
        assertTrue(context.putInvoiceTag(1008, "client@example.org"));
        // The tag put between the two purchases must not disturb their order, so Tea stays at
        // index 0 of Purchases and Cake at index 1.
        assertTrue(context.putPurchase(new Purchase("Cake", 3, 1)));
        JSONObject auxData = context.getAuxData();
        assertEquals(1, auxData.getInt("Kept"));
        assertEquals("Tea", auxData.getJSONArray("Purchases").getJSONObject(0).getString("Title"));
        assertEquals("Cake", auxData.getJSONArray("Purchases").getJSONObject(1).getString("Title"));
        // Tags are keyed by the tag number as a string, so 1008 is read back with
        // getString("1008").
        assertEquals("client@example.org", auxData.getJSONObject("Tags").getString("1008"));
    }

    @Test
    public void auxDataThatIsNotJsonGivesNull() throws Exception {
        ReversePaymentContext context = new ReversePaymentContext();
        // setAuxData(String) is not public, so it is reached by reflection, since
        // getDeclaredMethod finds it whatever its access. A malformed string must leave
        // getAuxData() null rather than throw.
        Method setAuxData = ReversePaymentContext.class.getDeclaredMethod("setAuxData", String.class);
        setAuxData.setAccessible(true);
        setAuxData.invoke(context, "not json");
        assertNull(context.getAuxData());
    }

    @Test
    public void copyCarriesItsFieldsAndResetClearsThem() throws Exception {
        ReversePaymentContext source = new ReversePaymentContext();
        source.setTransactionID("T-1");
        source.setAction(PaymentController.ReverseAction.CANCEL);
        source.setCurrency(PaymentController.Currency.USD);
        source.setReturnAmount(7.25);
        source.setAuxData(new JSONObject("{\"Kept\":1}"));
        source.setReceiptEmail("client@example.org");
        source.setReceiptPhone("+10000000000");
        source.setExtID("E-1");
        source.setErn(3);
        // setSuppressSignatureWaiting returns the context, which is what lets setAcquirerCode
        // chain on it.
        source.setSuppressSignatureWaiting(true).setAcquirerCode("ACQ");
        source.setNFC(true);

        ReversePaymentContext copy = new ReversePaymentContext(source);
        assertEquals("T-1", copy.getTransactionID());
        assertEquals(PaymentController.ReverseAction.CANCEL, copy.getAction());
        assertEquals(PaymentController.Currency.USD, copy.getCurrency());
        assertEquals(7.25, copy.getReturnAmount(), 0);
        assertEquals(1, copy.getAuxData().getInt("Kept"));
        assertEquals("client@example.org", copy.getReceiptEmail());
        assertEquals("+10000000000", copy.getReceiptPhone());
        assertEquals("E-1", copy.getExtID());
        assertEquals(3, copy.getErn());
        assertTrue(copy.isSuppressSignatureWaiting());
        assertEquals("ACQ", copy.getAcquirerCode());
        assertTrue(copy.getNFC());

        copy.reset();
        assertNull(copy.getTransactionID());
        assertNull(copy.getAction());
        assertNull(copy.getCurrency());
        // getReturnAmount returns a boxed value that is null after reset, where the earlier
        // assertions unbox it.
        assertNull(copy.getReturnAmount());
        assertNull(copy.getAuxData());
        assertNull(copy.getReceiptEmail());
        assertNull(copy.getReceiptPhone());
        assertNull(copy.getExtID());
        // The primitive fields fall back to 0 and false rather than null.
        assertEquals(0, copy.getErn());
        assertFalse(copy.isSuppressSignatureWaiting());
        assertNull(copy.getAcquirerCode());
        assertFalse(copy.getNFC());
    }
}
