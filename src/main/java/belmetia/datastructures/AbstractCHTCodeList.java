/*
 * Keeps codes in insertion order in a Vector that the subclass constructor must create, and hands
 * out iterators that walk it through an Enumeration.
 */
package belmetia.datastructures;

import java.util.Vector;

public abstract class AbstractCHTCodeList implements CHTCodeList {
	
	protected Vector vector;
	
	public static CHTCodeList createList() {
		return new BasicCHTCodeList();
	}
	
	public void add(CHTCode code) {
		vector.addElement(code);
	}
	
	public CHTCode remove(int index) throws ArrayIndexOutOfBoundsException {
		// Fetching first means a bad index throws before anything is removed.
		CHTCode code = get(index);
		vector.removeElementAt(index);
		return code;
	}
	
	public CHTCode get(int index) throws ArrayIndexOutOfBoundsException {
		return (CHTCode)vector.elementAt(index);
	}
	
	public int size() {
		return vector.size();
	}
	
	public boolean isEmpty() {
		return vector.isEmpty();
	}
	
	public CHTCodeIterator iterator() {
		return new BasicCHTCodeList.BasicCHTCodeIterator(vector.elements());
	}
}
