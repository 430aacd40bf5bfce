/*
 * Checked exception that carries only a message, for a file or attachment that cannot be
 * converted.
 */
package de.zalronix.customer.commons.exception;

public class CantConvertException extends Exception {

	private static final long serialVersionUID = 5257762983738268496L;

	public CantConvertException(String exceptionMessage) {
		super(exceptionMessage);
	}
}
