/*
 * Checked exception whose toString returns only the stored message, which is an empty string when
 * it is built without one.
 */
package com.braderen.product_mp.exception;

public class TextException extends Exception {
	public String message;

	public TextException() {
		super();
		message = "";
	}

	public TextException(String message) {
		super(message);
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
