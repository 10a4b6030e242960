package belmetia.datastructures;

/**
 *  A single cheat code: an active flag, a one-byte value, a 24-bit
 *  address and a name of at most 18 characters.
 */
public interface CHTCode {

	public boolean isActive();
	
	public void setActive(boolean b);
	
	public int getAddress();
	
	public void setAddress(int a);
	
	public int getValue();
	
	public void setValue(int v);
	
	public String getName();
	
	public void setName(String s);
	
}
