package example;

import android.app.Activity;
import android.graphics.RectF;

import com.fenvilia.mupdf.TextProcessor;
import com.fenvilia.mupdf.TextWord;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.ReversePaymentContext;
import ibox.pro.sdk.external.entities.Purchase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        reverseAndSelect();
    }

    /** A return context with a purchase, and a selection over three lines of a page. */
    private static void reverseAndSelect() throws Exception {
        ReversePaymentContext context = new ReversePaymentContext();
        context.setAction(PaymentController.ReverseAction.RETURN);
        context.setCurrency(PaymentController.Currency.RUB);
        context.setReturnAmount(10.789);
        context.putPurchase(new Purchase("Tea", 5.39, 2));
        System.out.println("return " + context.getReturnAmount() + " " + context.getCurrency() + ", aux data: " + context.getAuxData());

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
        System.out.print(selected);
    }
}
