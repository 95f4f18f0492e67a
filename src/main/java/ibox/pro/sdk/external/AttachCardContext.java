/*
 * Serializable holder of the currency for a card-linking operation, passed to createLinkedCard.
 * The currency is null until set.
 */
package ibox.pro.sdk.external;

import java.io.Serializable;

public class AttachCardContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private PaymentController.Currency currency;

	public PaymentController.Currency getCurrency() {
		return currency;
	}

	public void setCurrency(PaymentController.Currency currency) {
		this.currency = currency;
	}
}
