/*
 * Checked exception that carries only a message and adds no state of its own.
 */
package com.belnozo.RFIDLibrary;

public class DLRFIDException extends Exception {
	private static final long serialVersionUID = 1L;

	public DLRFIDException(String message) {
		super(message);
	}
}
