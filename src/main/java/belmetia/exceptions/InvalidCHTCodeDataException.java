package belmetia.exceptions;

/**
 * Thrown by parseCHTCode when a record is too short to hold a whole code.
 */
public class InvalidCHTCodeDataException extends Exception {
	
	public InvalidCHTCodeDataException() {
		super();
	}
}
