/*
 * Login and access code that the external-app reader takes through setSettings. Both come from the
 * constructor, and updateFromCustomParams can replace either one from a table keyed by Login and
 * AccessCode.
 */
package ibox.pro.sdk.external.hardware.reader.external_app.softpos;

import ibox.pro.sdk.external.hardware.reader.ISettings;

import java.util.Hashtable;

/**
 * The SoftPOS app's login and access code.
 */
public class Settings implements ISettings {

	static final String LOGIN = "Login";
	static final String ACCESS_CODE = "AccessCode";

	private String login;
	private String accessCode;

	public Settings(String login, String accessCode) {
		this.login = login;
		this.accessCode = accessCode;
	}

	public String getLogin() {
		return login;
	}

	public String getAccessCode() {
		return accessCode;
	}

	/** Takes the login and access code from the custom reader params that hold them. */
	public void updateFromCustomParams(Hashtable<String, Object> params) {
		// Null params leave both values as they are.
		if (params == null)
			return;
		// Only keys that are present overwrite a value. String.valueOf turns a stored Integer 1234
		// into "1234", and a Hashtable holds no null values, so a present key always has a value.
		if (params.containsKey(LOGIN))
			login = String.valueOf(params.get(LOGIN));
		if (params.containsKey(ACCESS_CODE))
			accessCode = String.valueOf(params.get(ACCESS_CODE));
	}
}
