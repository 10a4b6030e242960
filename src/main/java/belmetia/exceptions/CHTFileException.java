/*
 * Unchecked error for failures reading a .CHT file; toString adds the message only when it is
 * non-empty.
 */
package belmetia.exceptions;

public class CHTFileException extends RuntimeException {
	
	public CHTFileException() {
		super();
	}
	
	public CHTFileException(String s) {
		super(s);
	}
	
	public String toString() {
		if(getMessage() != null && getMessage().length() > 0)
			return "CHTFileException: " + getMessage();
		else
			return "CHTFileException";
	}
}
