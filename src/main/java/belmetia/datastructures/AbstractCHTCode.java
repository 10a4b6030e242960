/*
 * Holds one code, made of a name, a 24-bit address, an 8-bit value and an active flag, and decodes
 * it from a raw record. parseCHTCode pulls the fields out of a byte array and builds a
 * BasicCHTCode, whose constructor checks them through the setters below.
 */
package belmetia.datastructures;

import belmetia.exceptions.InvalidAddressException;
import belmetia.exceptions.InvalidCHTCodeDataException;
import belmetia.exceptions.InvalidValueException;
import belmetia.exceptions.NameTooLongException;

public abstract class AbstractCHTCode implements CHTCode {

	private boolean active = false;
	private int address;
	private int value;
	private String name;
	
	public static CHTCode createCHTCode(String name, int address, int value, boolean active) {
		return new BasicCHTCode(name, address, value, active);
	}
	
	/**
	 * Parses a raw CHT code record: byte 0 is the active flag, byte 1 the
	 * value, bytes 2-4 the little-endian address and bytes 8-25 the name.
	 */
	public static CHTCode parseCHTCode(byte[] data) throws InvalidCHTCodeDataException {
		boolean active = true;	// default
		String name = "";
		int address = 0;
		int value = 0;
		
		// parse the data into the necessary fields
		try	{
			if(data[0] == 0x04)
				active = false;
			
			// Bytes 4, 3 and 2 are shifted in from the most significant end, so 34 12 7E at
			// indexes 2 to 4 give address 0x7E1234; three bytes always fit the setAddress range.
			for(int i = 0x04; i > 0x01; --i)
				address = (address << 0x08) | (data[i] & 0xFF);
				
			value = data[0x01] & 0xFF;
			
			// Copies at most 18 bytes, from index 8 to 25, and stops at the first zero byte, which
			// matches the setName limit of 0x12 characters.
			for(int i = 0x08; i < 0x1A && data[i] != 0x00; ++i)
				name += (char)data[i];
	
			return new BasicCHTCode(name, address, value, active);
		}
		catch (ArrayIndexOutOfBoundsException e) {
			throw new InvalidCHTCodeDataException();
		}
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean b) {
		active = b;
	}
	
	public int getAddress() {
		return address;
	}
	
	/**
	 * Rejects any bit in the top byte, keeping addresses within 0 to 0xFFFFFF.
	 */
	public void setAddress(int a) throws InvalidAddressException {
		if ((0xFF000000 & a) != 0)
			throw new InvalidAddressException();
		
		address = a;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Only 0 to 255 passes; negative values fail as well because their high bits are set.
	 */
	public void setValue(int v) throws InvalidValueException {
		if ((v & 0xFFFFFF00) != 0)
			throw new InvalidValueException();
		
		value = v;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String s) throws NameTooLongException {
		if (s.length() > 0x12)
			throw new NameTooLongException();
		
		name = s;
	}
}
