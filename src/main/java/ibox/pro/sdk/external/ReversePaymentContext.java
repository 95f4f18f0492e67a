/*
 * Holds the parameters for reversing an earlier transaction: its ID, the action, the amount to
 * return with its currency, receipt contacts and extra JSON data. The amount is stored as a
 * BigDecimal but read back cut down to the currency's scale. The extra data is kept as JSON text.
 * getAuxData, putPurchase and putInvoiceTag each parse that text afresh, and the two put methods
 * write the changed object back as text. reset and the copy constructor work on the same set of
 * fields, so a new field must be added to both.
 */
package ibox.pro.sdk.external;

import ibox.pro.sdk.external.entities.Purchase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReversePaymentContext implements Serializable {

	private static final long serialVersionUID = 207416240386003887L;

	private String transactionID;
	private String receiptEmail;
	private String receiptPhone;
	private PaymentController.ReverseAction action;
	
	private BigDecimal returnAmount;
	private PaymentController.Currency currency;
	/**
	 * Kept as JSON text. Every read parses it into a new JSONObject, so changing a returned object
	 * never alters this field.
	 */
	private String auxData;
	
	private String extID;
	private int ern;
	private boolean suppressSignatureWaiting;
	private String acquirerCode;
	private boolean nfcOnly;
	
	/**
	 * Puts every field back to the value a new instance has, so one instance can be reused for
	 * another reversal.
	 */
	public void reset() {
		transactionID = null;
		receiptEmail = null;
		receiptPhone = null;
		action = null;
		returnAmount = null;
		currency = null;
		auxData = null;
		
		extID = null;
		ern = 0;
		suppressSignatureWaiting = false;
		acquirerCode = null;
		nfcOnly = false;
	}

	public ReversePaymentContext() {
	}

	/**
	 * Copies through the getters, so values arrive in their read-back form. An amount of 10.129 in
	 * a currency whose getE() is 2 is copied as 10.12. Aux data that cannot be parsed becomes
	 * null.
	 */
	public ReversePaymentContext(ReversePaymentContext source) {
		setTransactionID(source.getTransactionID());
		setAction(source.getAction());
		setCurrency(source.getCurrency());
		setReturnAmount(source.getReturnAmount());
		setAuxData(source.getAuxData());
		setReceiptEmail(source.getReceiptEmail());
		setReceiptPhone(source.getReceiptPhone());
		setExtID(source.getExtID());
		setErn(source.getErn());
		setSuppressSignatureWaiting(source.isSuppressSignatureWaiting());
		setAcquirerCode(source.getAcquirerCode());
		setNFC(source.getNFC());
	}
	
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
	
	public String getTransactionID() {
		return transactionID;
	}
	
	public void setAction(PaymentController.ReverseAction action) {
		this.action = action;
	}
	
	public PaymentController.ReverseAction getAction() {
		return action;
	}

	public PaymentController.Currency getCurrency() {
		return currency;
	}

	public void setCurrency(PaymentController.Currency currency) {
		this.currency = currency;
	}

	public Double getReturnAmount() {
		return this.getReturnAmountBig() == null ? null : this.getReturnAmountBig().doubleValue();
	}

	/**
	 * Truncates toward zero to currency.getE() decimal places, or pads up to them. With a scale of
	 * 2, 5.999 becomes 5.99 and 5 becomes 5.00. With no currency set, the stored value is returned
	 * as it is.
	 */
	public BigDecimal getReturnAmountBig() {
		return this.returnAmount == null ? null
				: (this.currency == null ? this.returnAmount : this.returnAmount
						.setScale(this.currency.getE(), RoundingMode.DOWN));
	}

	
	public void setReturnAmount(Double returnAmount) {
		// BigDecimal.valueOf goes through Double.toString, so 0.1 is stored as 0.1 rather than its
		// exact binary expansion.
		this.returnAmount = returnAmount != null ? BigDecimal.valueOf(returnAmount) : null;
	}
	
	private void setAuxData(String auxData) {
		this.auxData = auxData;
	}
	
	public void setAuxData(JSONObject auxData) {
		this.auxData = auxData == null ? null : auxData.toString();
	}
	
	/**
	 * Returns null for null, blank or unparseable text.
	 */
	public JSONObject getAuxData() {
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

	public int getErn() {
		return ern;
	}

	public void setErn(int ern) {
		this.ern = ern;
	}
	
	public boolean isSuppressSignatureWaiting() {
		return suppressSignatureWaiting;
	}

	public ReversePaymentContext setSuppressSignatureWaiting(boolean suppressSignatureWaiting) {
		this.suppressSignatureWaiting = suppressSignatureWaiting;
		return this;
	}
	
	/**
	 * Appends the purchase's JSON to the "Purchases" array, creating the array if it is missing.
	 * Repeated calls keep adding entries, even duplicates. If the existing text cannot be parsed,
	 * it is replaced by a new object and its old content is lost. Returns false when a
	 * JSONException occurs, for example when "Purchases" exists but is not an array.
	 */
	public boolean putPurchase(Purchase purchase) {
		try {
			JSONObject auxData = null;
			if (this.auxData != null && this.auxData.trim().length() > 0) {
				try {
					auxData = new JSONObject(this.auxData);
				} catch (JSONException ignored) {}
			}
			if (auxData == null)
				auxData = new JSONObject();
			if (!auxData.has("Purchases") || auxData.getJSONArray("Purchases") == null) {
				auxData.put("Purchases", new JSONArray());
			}
			JSONArray purchases = auxData.getJSONArray("Purchases");
			if (purchases != null) {
				purchases.put(purchase.getJSON());
				this.auxData = auxData.toString();
				return true;
			} else {
				return false;
			}
		} catch (JSONException ignored) {
			return false;
		}
	}

	/**
	 * Works like putPurchase but writes into the "Tags" object, using the decimal text of tag as
	 * the key. Tag 5 becomes key "5", and a second call with the same tag overwrites the first
	 * value.
	 */
	public boolean putInvoiceTag(int tag, Object value) {
		try {
			JSONObject auxData = null;
			if (this.auxData != null && this.auxData.trim().length() > 0) {
				try {
					auxData = new JSONObject(this.auxData);
				} catch (JSONException ignored) {}
			}
			if (auxData == null)
				auxData = new JSONObject();
			if (!auxData.has("Tags") || auxData.getJSONObject("Tags") == null) {
				auxData.put("Tags", new JSONObject());
			}
			JSONObject tags = auxData.getJSONObject("Tags");
			if (tags != null) {
				tags.put(String.valueOf(tag), value);
				this.auxData = auxData.toString();
				return true;
			} else {
				return false;
			}
		} catch (JSONException ignored) {
			return false;
		}
	}

	public String getAcquirerCode() {
		return acquirerCode;
	}

	public ReversePaymentContext setAcquirerCode(String acquirerCode) {
		this.acquirerCode = acquirerCode;
		return this;
	}

	public void setNFC(boolean nfcOnly) {
		this.nfcOnly = nfcOnly;
	}

	public boolean getNFC() {
		return nfcOnly;
	}
	
}
