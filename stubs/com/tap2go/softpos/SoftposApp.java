// Stand-in for the SoftPOS payment app: answers the intent a request started with its NOTIFICATION broadcast.
package com.tap2go.softpos;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Checks a payment, reverse, config or attach request and broadcasts FINISHED with a new
 * transaction ID when it is complete, or ERROR naming what is missing.
 */
public class SoftposApp {

	private final Context context;

	public SoftposApp(Context context) {
		this.context = context;
	}

	/** Answers the request on its NOTIFICATION broadcast and returns that broadcast. */
	public Intent answer(Intent request) {
		String action = request.getAction();
		String mode = request.getStringExtra("Mode");
		List<String> missing = new ArrayList<>();
		if (TextUtils.isEmpty(request.getStringExtra("Login")))
			missing.add("Login");
		if (TextUtils.isEmpty(request.getStringExtra("AccessCode")))
			missing.add("AccessCode");
		if (action.equals("com.tap2go.softpos.reversepayment") && !"CANCEL".equals(mode) && !"RETURN".equals(mode))
			missing.add("Mode");
		if ((action.equals("com.tap2go.softpos.acceptpayment") || "RETURN".equals(mode)) && !(request.getDoubleExtra("Amount", 0) > 0))
			missing.add("Amount");
		if (action.equals("com.tap2go.softpos.reversepayment") && TextUtils.isEmpty(request.getStringExtra("TranID")))
			missing.add("TranID");

		Intent notification = new Intent(notificationAction(action));
		if (missing.isEmpty()) {
			notification.putExtra("Notification", "FINISHED");
			notification.putExtra("Data", UUID.randomUUID().toString());
		} else {
			notification.putExtra("Notification", "ERROR");
			notification.putExtra("Data", "Missing " + TextUtils.join(", ", missing));
		}
		context.sendBroadcast(notification);
		return notification;
	}

	private static String notificationAction(String requestAction) {
		switch (requestAction) {
			case "com.tap2go.softpos.config":
				return "com.tap2go.softpos.config.NOTIFICATION";
			case "com.tap2go.softpos.attach.new":
				return "com.tap2go.softpos.attach.NOTIFICATION";
			default:
				return "com.tap2go.softpos.payment.NOTIFICATION";
		}
	}
}
