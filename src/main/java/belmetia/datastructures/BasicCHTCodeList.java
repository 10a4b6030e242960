/*
 * Vector-backed list created through AbstractCHTCodeList.createList, plus the iterator that wraps
 * the Vector's Enumeration.
 */
package belmetia.datastructures;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

class BasicCHTCodeList extends AbstractCHTCodeList {
	
	protected BasicCHTCodeList() {
		vector = new Vector();
	}
	
	public String toString() {
		return "BasicCHTCodeList[size=" + size() + "]";
	}
	
	/**
	 * Iterator backed by an Enumeration over the list's elements.
	 */
	public static class BasicCHTCodeIterator implements CHTCodeIterator {
		
		private Enumeration enumeration;
		
		public BasicCHTCodeIterator(Enumeration e) {
			enumeration = e;
		}
			
		public boolean hasMore() {
			return enumeration.hasMoreElements();
		}
	
		/**
		 * Throws NoSuchElementException once the enumeration is exhausted, so callers check
		 * hasMore first.
		 */
		public CHTCode next() throws NoSuchElementException {
			return (CHTCode)enumeration.nextElement();
		}
		
		public String toString() {
			return "BasicCHTCodeIterator";
		}
	}
}
