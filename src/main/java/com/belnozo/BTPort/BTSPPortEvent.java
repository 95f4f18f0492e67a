/*
 * Carries one run of bytes read from a BTSPPort to that port's listeners, with the port as the
 * event source. getData returns the same array the event was built with.
 */
package com.belnozo.BTPort;

import java.util.EventObject;

/**
 * The bytes that arrived on the port in one read.
 */
public class BTSPPortEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	private final byte[] data;

	public BTSPPortEvent(BTSPPort source, byte[] data) {
		super(source);
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}
}
