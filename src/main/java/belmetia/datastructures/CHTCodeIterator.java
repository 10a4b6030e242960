package belmetia.datastructures;

import java.util.NoSuchElementException;

/**
 *  Iterates over a CHTCodeList.
 */
public interface CHTCodeIterator {

	/**
	 *  Returns true if more <code>CHTCode</code>s
	 *  exist to be returned.
	 *  
	 *	@return boolean flag indicating more
	 *		<code>CHTCode</code>s to be returned
	 */
	public boolean hasMore();
	
	/**
	 *  Returns the next <code>CHTCode</code>.
	 *  
	 *	@return next <code>CHTCode</code>
	 *	@exception NoSuchElementException raised if
	 *		no more <code>CHTCode</code>s exist
	 */
	public CHTCode next() throws NoSuchElementException;
	
}
