/*
 * Reader helpers; isAccessible lets a reader check that some installed activity takes an intent
 * before starting it.
 */
package ibox.pro.sdk.external.hardware.reader;

import android.content.Context;
import android.content.Intent;

public class Utils {

	/** True when an installed activity resolves the intent. */
	public static boolean isAccessible(Context context, Intent intent) {
		// Flags 0 adds no extra match filter, and an empty match list gives false.
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
