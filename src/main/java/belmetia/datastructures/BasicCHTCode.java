/*
 * Default code implementation whose constructor routes each field through the validating setters
 * and whose text form is used for display and printing.
 */
package belmetia.datastructures;

import belmetia.BelmeTia;

class BasicCHTCode extends AbstractCHTCode {

	protected BasicCHTCode(String name, int address, int value, boolean active) {
		setName(name);
		setAddress(address);
		setValue(value);
		setActive(active);
	}
	
	public String toString() {
		String address = BelmeTia.zeroPad(Integer.toHexString(getAddress()).toUpperCase(), 6);
		String value = BelmeTia.zeroPad(Integer.toHexString(getValue()).toUpperCase(), 2);
		// Padded to the eight characters of "inactive" so the names line up, e.g. "7E1234:0A is
		// active   (name)".
		String active = (isActive() ? "active  " : "inactive");
		
		return address + ':' + value + " is " + active + " (" + getName() + ')';
	}
}
