package belmetia.tools;

import belmetia.datastructures.CHTCodeIterator;

/**
 *  Reads a .CHT file and hands out its codes.
 */
public interface CHTFileReader {

	/**
	 *  Returns an iterator over the codes of the file read last.
	 */
	public CHTCodeIterator iterator();
	
}
