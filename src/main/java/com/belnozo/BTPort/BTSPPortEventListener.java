/*
 * Callback interface that BTSPPort listeners implement. onDataEvent is called once for each run of
 * bytes the polling thread reads.
 */
package com.belnozo.BTPort;

import java.util.EventListener;

public interface BTSPPortEventListener extends EventListener {
	void onDataEvent(BTSPPortEvent event);
}
