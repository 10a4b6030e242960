package belmetia.exceptions;

/**
 * Thrown by setValue for a value that does not fit in one byte. Unchecked, so the
 * code constructors can call the setters without a throws clause.
 */
public class InvalidValueException extends RuntimeException {
	
	public InvalidValueException() {
		super();
	}
}
