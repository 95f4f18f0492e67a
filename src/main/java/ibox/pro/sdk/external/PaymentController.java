/*
 * Process-wide holder of the chosen reader type, plus the enums the payment contexts use. The
 * single instance is created when the class loads, so getInstance never returns null. readerType
 * stays null until setReaderType runs.
 */
package ibox.pro.sdk.external;

/**
 * Holds the reader the app has chosen; SoftposReader handles the app's broadcasts only while it
 * is SOFTPOS.
 */
public class PaymentController {

	public enum ReaderType {
		SOFTPOS
	}

	public enum ReverseAction {
		CANCEL,
		RETURN
	}

	public enum Currency {
		RUB("643", 2),
		USD("840", 2),
		EUR("978", 2);

		private final String code;
		private final int e;

		Currency(String code, int e) {
			this.code = code;
			this.e = e;
		}

		/** The ISO 4217 numeric code. */
		public String getCode() {
			return code;
		}

		/** The number of minor-unit digits. */
		public int getE() {
			return e;
		}
	}

	private static final PaymentController instance = new PaymentController();
	/**
	 * Volatile, so a type set on one thread is seen by code reading it on another.
	 */
	private volatile ReaderType readerType;

	private PaymentController() {
	}

	public static PaymentController getInstance() {
		return instance;
	}

	public ReaderType getReaderType() {
		return readerType;
	}

	public void setReaderType(ReaderType readerType) {
		this.readerType = readerType;
	}
}
