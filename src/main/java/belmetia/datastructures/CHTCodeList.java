/*
 * Declares an ordered list of codes with appending, index-based get and remove that may throw for
 * a bad index, and iteration.
 */
package belmetia.datastructures;

/**
 *  An ordered list of <code>CHTCode</code>s.
 */
public interface CHTCodeList {

	public void add(CHTCode code);
	
	public CHTCode remove(int index) throws ArrayIndexOutOfBoundsException;
	
	public CHTCode get(int index) throws ArrayIndexOutOfBoundsException;
	
	public int size();
	
	public boolean isEmpty();
	
	public CHTCodeIterator iterator();
	
}
