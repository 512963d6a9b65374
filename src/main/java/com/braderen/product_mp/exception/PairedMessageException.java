package com.braderen.product_mp.exception;

/**
 *         Ecxeption, приводящий к 
 *         сообщению об ошибке пользователю. сообщение о ошибке имеет 2 части 
 */
public class PairedMessageException extends Exception {
	/**
	 * Both parts default to "" so the no-argument constructor never yields null from
	 * getMessageText or getDetail.
	 */
	protected String message = "";
	protected String detail = "";

	public PairedMessageException() {
		super();
	}

	public PairedMessageException(String message, String detail) {
		super(message);
		this.message = message;
		this.detail = detail;
	}

	/**
	 * Returns only the first part; the detail is reachable only through getDetail.
	 */
	@Override
	public String toString() {
		return message;
	}

	public String getMessageText() {
		return message;
	}

	public String getDetail() {
		return detail;
	}

}
