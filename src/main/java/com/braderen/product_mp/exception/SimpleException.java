/*
 * Checked exception that carries only an optional message and no other state.
 */
package com.braderen.product_mp.exception;

public class SimpleException extends Exception {
	public SimpleException() {
		super();
	}

	public SimpleException(String message) {
		super(message);
	}
}
