/*
 * Serializable set of sale parameters handed to a reader's sale call. Plain fields are stored and
 * returned as given. Aux data is kept as JSON text so the object still serializes, and it is
 * parsed back into a fresh JSONObject on each read. Unset fields stay null, or false for the
 * signature flag.
 */
package ibox.pro.sdk.external;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentContext implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Double, so an amount that was never set reads as null rather than 0.
	 */
	private Double amount;
	private PaymentController.Currency currency;
	private String description;
	/**
	 * Kept as text because JSONObject does not implement Serializable.
	 */
	private String auxData;
	private String receiptEmail;
	private String receiptPhone;
	private String extID;
	private boolean suppressSignatureWaiting;
	private String paymentProductCode;
	private String paymentProductTextData;
	private byte[] paymentProductImageData;

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public PaymentController.Currency getCurrency() {
		return currency;
	}

	public void setCurrency(PaymentController.Currency currency) {
		this.currency = currency;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAuxData(JSONObject auxData) {
		// Passing null clears the stored aux data.
		this.auxData = auxData == null ? null : auxData.toString();
	}

	/**
	 * Parses on every call, so edits to the returned object don't reach the context unless passed
	 * back through setAuxData. With {"a":1} stored, each call returns a new object whose a is 1.
	 */
	public JSONObject getAuxData() {
		// Text that was never set, is empty or is only whitespace yields null, and so does text
		// that fails to parse.
		if (auxData != null && auxData.trim().length() > 0) {
			try {
				return new JSONObject(auxData);
			} catch (JSONException e) {
				return null;
			}
		} else {
			return null;
		}
	}

	public String getReceiptEmail() {
		return receiptEmail;
	}

	public void setReceiptEmail(String receiptEmail) {
		this.receiptEmail = receiptEmail;
	}

	public String getReceiptPhone() {
		return receiptPhone;
	}

	public void setReceiptPhone(String receiptPhone) {
		this.receiptPhone = receiptPhone;
	}

	public String getExtID() {
		return extID;
	}

	public void setExtID(String extID) {
		this.extID = extID;
	}

	public boolean isSuppressSignatureWaiting() {
		return suppressSignatureWaiting;
	}

	/**
	 * Unlike the other setters it returns this, so it can be chained.
	 */
	public PaymentContext setSuppressSignatureWaiting(boolean suppressSignatureWaiting) {
		this.suppressSignatureWaiting = suppressSignatureWaiting;
		return this;
	}

	public String getPaymentProductCode() {
		return paymentProductCode;
	}

	public void setPaymentProductCode(String paymentProductCode) {
		this.paymentProductCode = paymentProductCode;
	}

	public String getPaymentProductTextData() {
		return paymentProductTextData;
	}

	public void setPaymentProductTextData(String paymentProductTextData) {
		this.paymentProductTextData = paymentProductTextData;
	}

	public byte[] getPaymentProductImageData() {
		return paymentProductImageData;
	}

	public void setPaymentProductImageData(byte[] paymentProductImageData) {
		// The array is stored as passed, not copied, so the caller's later changes to it show up
		// here.
		this.paymentProductImageData = paymentProductImageData;
	}
}
