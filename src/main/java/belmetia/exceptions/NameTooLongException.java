package belmetia.exceptions;

/**
 * Thrown by setName for a name longer than 18 characters. Unchecked, so the
 * code constructors can call the setters without a throws clause.
 */
public class NameTooLongException extends RuntimeException {
	
	public NameTooLongException() {
		super();
	}
}
