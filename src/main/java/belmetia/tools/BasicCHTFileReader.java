/*
 * Reads a .CHT file as a run of 28-byte records, parses each into a code and collects them in a
 * fresh list that iterator then exposes. One shared instance is used, so readFile must come before
 * iterator, and each read replaces the list from the previous one.
 */
package belmetia.tools;

import belmetia.datastructures.AbstractCHTCode;
import belmetia.datastructures.AbstractCHTCodeList;
import belmetia.datastructures.CHTCodeIterator;
import belmetia.datastructures.CHTCodeList;
import belmetia.exceptions.CHTFileException;
import belmetia.exceptions.InvalidCHTCodeDataException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class BasicCHTFileReader extends AbstractCHTFileReader {
	
	private File current;
	private CHTCodeList list;
	
	// singleton pattern
	private static final BasicCHTFileReader INSTANCE = new BasicCHTFileReader();
	private BasicCHTFileReader() {}
	protected static BasicCHTFileReader getInstance() {return INSTANCE;}
	
	protected void readFile(File file) {
		current = file;
		list = AbstractCHTCodeList.createList();
		
		try {
			// read in the file
			FileInputStream fis = new FileInputStream(file);
			byte[] buffer;
			
			// read the 28-byte fixed-size CHTCode struct
			while (fis.available() >= 0x1C) {
				buffer = new byte[0x1C];
				fis.read(buffer, 0x00, 0x1C);
				list.add(AbstractCHTCode.parseCHTCode(buffer));
			}
			
			fis.close();
		}
		catch (InvalidCHTCodeDataException iccde) {
			throw new CHTFileException("Invalid CHT Code data encountered!");
		}
		catch (FileNotFoundException fnfe) {
			throw new CHTFileException("File '" + file.getName() + "' not found!");
		}
		catch (IOException ie) {
			throw new CHTFileException("IOException: " + ie.getMessage());
		}
	}
	
	public CHTCodeIterator iterator() {
		return list.iterator();
	}
	
	public String toString() {
		return "BasicCHTFileReader[file=" + current + "]";
	}
}
