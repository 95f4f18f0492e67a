/*
 * Immutable receipt line made of title, price and quantity. getJSON builds a new object on each
 * call under the keys Title, Price and Quantity. A NaN or infinite price or quantity makes
 * org.json throw JSONException.
 */
package ibox.pro.sdk.external.entities;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One receipt line; getJSON() is the form kept in a context's aux data under "Purchases".
 */
public class Purchase implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String title;
	private final double price;
	private final double quantity;

	public Purchase(String title, double price, double quantity) {
		this.title = title;
		this.price = price;
		this.quantity = quantity;
	}

	public JSONObject getJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("Title", title);
		json.put("Price", price);
		json.put("Quantity", quantity);
		return json;
	}
}
