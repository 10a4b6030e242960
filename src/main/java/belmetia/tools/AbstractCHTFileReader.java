package belmetia.tools;

import belmetia.datastructures.CHTCodeIterator;

import java.io.File;

public abstract class AbstractCHTFileReader implements CHTFileReader {

	/**
	 * Reads the given .CHT file and returns an iterator over its codes.
	 */	
	public static CHTCodeIterator readCHTFile(File file) {
		// One shared reader: each call replaces the list from the previous file, so calls must not
		// overlap.
		BasicCHTFileReader reader = BasicCHTFileReader.getInstance();
		reader.readFile(file);
		return reader.iterator();
	}
	
	public abstract CHTCodeIterator iterator();
	
}
