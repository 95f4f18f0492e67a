/*
 * Callbacks a reader uses to report connection changes, the start and end of initialization, and
 * the outcome of auto-configuration.
 */
package ibox.pro.sdk.external.hardware.reader;

public interface ReaderListener {

	void onConnectionChanged(boolean connected);

	void onStartInit();

	void onStopInit(boolean success, String error);

	void onAutoConfigError();

	void onAutoConfigFinished(String config, boolean isDefault);
}
