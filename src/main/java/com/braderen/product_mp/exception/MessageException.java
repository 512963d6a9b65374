package com.braderen.product_mp.exception;

/**
 * Выбрасывается при возникновении ошибок
 * 
 *         Ecxeption, приводящей к сообщению об ошибке пользователю 
 */
public class MessageException extends Exception {
	/**
	 * Kept alongside the superclass message so toString returns exactly this text; the no-argument
	 * constructor sets it to "" rather than leaving it null.
	 */
	public String message;

	public MessageException() {
		super();
		message = "";
	}

	public MessageException(String message) {
		super(message);
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
