/*
 * Tests the command-line entry point, the record parser, the setters' range checks, the file
 * reader and the code list. The tests build records byte by byte, in memory or in temporary files.
 * The record helper lays out the 28-byte format the parser reads. writeTwoCodes turns two such
 * records into a file whose printed form is TWO_CODES, which the applet test also uses.
 */
package belmetia;

import belmetia.datastructures.AbstractCHTCode;
import belmetia.datastructures.AbstractCHTCodeList;
import belmetia.datastructures.CHTCode;
import belmetia.datastructures.CHTCodeIterator;
import belmetia.datastructures.CHTCodeList;
import belmetia.exceptions.InvalidAddressException;
import belmetia.exceptions.InvalidCHTCodeDataException;
import belmetia.exceptions.InvalidValueException;
import belmetia.exceptions.NameTooLongException;
import belmetia.tools.AbstractCHTFileReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BelmeTiaTest {
	
	/**
	 * The lines printed for the file that writeTwoCodes makes.
	 */
	public static final String[] TWO_CODES = {
			"7E0DBE:63 is active   (Infinite lives)",
			"7E1F2A:09 is inactive (ABCDEFGHIJKLMNOPQR)"
			};
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * One 28-byte record; bytes of the name past 20 are left out.
	 */
	static byte[] record(int flag, int value, int address, String name) {
		// Bytes 5 to 7 stay zero, and the name starts at offset 8, so it may take the last 20 of
		// the 28 bytes.
		byte[] data = new byte[0x1C];
		data[0] = (byte)flag;
		data[1] = (byte)value;
		// The address is stored low byte first over three bytes: 0x7E0DBE goes in as BE, 0D, 7E at
		// offsets 2, 3 and 4.
		data[2] = (byte)address;
		data[3] = (byte)(address >> 8);
		data[4] = (byte)(address >> 16);
		byte[] chars = name.getBytes();
		// Capping the copy at 20 keeps a long name inside the array, where arraycopy would
		// otherwise throw; a shorter name leaves zero bytes after it.
		System.arraycopy(chars, 0, data, 8, Math.min(chars.length, 20));
		return data;
	}
	
	/**
	 * Writes an active code and an inactive one whose 20-byte name fills bytes 8 to 27.
	 */
	public static File writeTwoCodes(File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		// Flag 0x00 is expected to print as active and 0x04 as inactive; the second name has 20
		// bytes but prints cut to 18 characters, as TWO_CODES shows.
		out.write(record(0x00, 0x63, 0x7E0DBE, "Infinite lives"));
		out.write(record(0x04, 0x09, 0x7E1F2A, "ABCDEFGHIJKLMNOPQRST"));
		out.close();
		return file;
	}
	
	@Test
	public void commandLinePrintsEveryCodeAndGoesOnAfterABadFile() throws IOException {
		String a = writeTwoCodes(folder.newFile("a.cht")).getPath();
		String missing = new File(folder.getRoot(), "missing.cht").getPath();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream oldOut = System.out;
		PrintStream oldErr = System.err;
		// The old streams are put back in the finally block, so a throwing main does not leave
		// later tests writing into these buffers.
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		try {
			// The missing file sits between two good copies, so the expected output shows main
			// reporting it on the error stream and still reading the last copy.
			BelmeTia.main(new String[] {a, missing, a});
		}
		finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		
		String twice = TWO_CODES[0] + "\n" + TWO_CODES[1] + "\n";
		assertEquals(twice + twice, out.toString());
		assertEquals("error: CHTFileException: File 'missing.cht' not found!\n", err.toString());
	}
	
	@Test
	public void zeroPadPadsButNeverCuts() {
		// Pads on the left up to the width: "1F" gets four zeros to reach 6, while a string
		// already longer comes back whole.
		assertEquals("00001F", BelmeTia.zeroPad("1F", 6));
		assertEquals("1234567", BelmeTia.zeroPad("1234567", 6));
	}
	
	@Test
	public void recordLayout() throws InvalidCHTCodeDataException {
		// Expected: flag 0x04 reads as inactive, and the name ends at its first zero byte, so
		// "AB\0CD" yields "AB".
		CHTCode code = AbstractCHTCode.parseCHTCode(record(0x04, 0xFF, 0x123456, "AB\0CD"));
		assertFalse(code.isActive());
		assertEquals(0xFF, code.getValue());
		assertEquals(0x123456, code.getAddress());
		assertEquals("AB", code.getName());
		
		assertTrue(AbstractCHTCode.parseCHTCode(record(0x05, 0, 0, "")).isActive());
		assertEquals("ABCDEFGHIJKLMNOPQR",
				AbstractCHTCode.parseCHTCode(record(0, 0, 0, "ABCDEFGHIJKLMNOPQRST")).getName());
		
		try {
			// Eight bytes end just where the name would begin, so the parser must reject them with
			// the checked exception.
			AbstractCHTCode.parseCHTCode(new byte[0x08]);
			fail("a record without a name byte was parsed");
		}
		catch (InvalidCHTCodeDataException e) {
		}
	}
	
	@Test
	public void settersCheckTheirRanges() {
		// These are the largest values each check accepts: 0xFFFFFF, 0xFF and 18 characters; each
		// try below goes one past its limit.
		CHTCode code = AbstractCHTCode.createCHTCode("ABCDEFGHIJKLMNOPQR", 0xFFFFFF, 0xFF, true);
		try {
			code.setAddress(0x1000000);
			fail("address over 24 bits");
		}
		catch (InvalidAddressException e) {
		}
		try {
			code.setValue(0x100);
			fail("value over one byte");
		}
		catch (InvalidValueException e) {
		}
		try {
			AbstractCHTCode.createCHTCode("ABCDEFGHIJKLMNOPQRS", 0, 0, true);
			fail("name of 19 characters");
		}
		catch (NameTooLongException e) {
		}
	}
	
	@Test
	public void readerLeavesOutAPartRecord() throws IOException {
		File file = folder.newFile("part.cht");
		FileOutputStream out = new FileOutputStream(file);
		out.write(record(0x00, 0x63, 0x7E0DBE, "Infinite lives"));
		// 27 zero bytes are one short of a record, so the reader is expected to yield only the
		// first code.
		out.write(new byte[0x1B]);
		out.close();
		CHTCodeIterator iter = AbstractCHTFileReader.readCHTFile(file);
		assertEquals(TWO_CODES[0], iter.next().toString());
		assertFalse(iter.hasMore());
	}
	
	@Test
	public void listRemoveOfABadIndexLeavesTheList() {
		CHTCodeList list = AbstractCHTCodeList.createList();
		CHTCode first = AbstractCHTCode.createCHTCode("first", 0, 0, true);
		CHTCode second = AbstractCHTCode.createCHTCode("second", 0, 0, true);
		list.add(first);
		list.add(second);
		try {
			// Index 2 equals the size, the first index out of range, and the failed call must not
			// shrink the list.
			list.remove(2);
			fail("index 2 of 2 was removed");
		}
		catch (ArrayIndexOutOfBoundsException e) {
		}
		assertEquals(2, list.size());
		
		// Removing index 0 is expected to shift the second code down to index 0.
		assertEquals(first, list.remove(0));
		assertEquals(second, list.get(0));
		assertEquals(1, list.size());
	}
}
