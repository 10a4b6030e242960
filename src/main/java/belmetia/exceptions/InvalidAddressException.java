package belmetia.exceptions;

/**
 * Thrown by setAddress for an address that does not fit in 24 bits. Unchecked, so the
 * code constructors can call the setters without a throws clause.
 */
public class InvalidAddressException extends RuntimeException {
	
	public InvalidAddressException() {
		super();
	}
}
