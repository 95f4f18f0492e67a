/*
 * Contract for readers driven through an external app. A reader is started and stopped, reports
 * its state to a ReaderListener and takes reader-specific ISettings. It runs sale, void, refund
 * and card-linking, and each returns a PaymentOperationResult.
 */
package ibox.pro.sdk.external.hardware.reader;

import ibox.pro.sdk.external.AttachCardContext;
import ibox.pro.sdk.external.PaymentContext;
import ibox.pro.sdk.external.ReversePaymentContext;

/**
 * A reader that hands each operation to another app and waits for its answer.
 */
public interface IExternalAppReaderHandler {

	/**
	 * Result of one operation: success starts false and the ID and message start null. Each setter
	 * returns this, as in new PaymentOperationResult().setSuccess(false).setErrorMsg(text).
	 */
	class PaymentOperationResult {
		private boolean success;
		private String resultTranID;
		private String errorMsg;

		public boolean isSuccess() {
			return success;
		}

		public PaymentOperationResult setSuccess(boolean success) {
			this.success = success;
			return this;
		}

		public String getResultTranID() {
			return resultTranID;
		}

		public PaymentOperationResult setResultTranID(String resultTranID) {
			this.resultTranID = resultTranID;
			return this;
		}

		public String getErrorMsg() {
			return errorMsg;
		}

		public PaymentOperationResult setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
			return this;
		}
	}

	void start();

	void stop();

	boolean isConnected();

	void setListener(ReaderListener readerListener);

	boolean setSettings(ISettings settings);

	ISettings getSettings();

	PaymentOperationResult sale(PaymentContext paymentContext);

	/**
	 * The trailing underscore is needed because void is a reserved word in Java.
	 */
	PaymentOperationResult void_(ReversePaymentContext context);

	PaymentOperationResult refund(ReversePaymentContext context);

	PaymentOperationResult createLinkedCard(AttachCardContext context);
}
