/*
 * Entry point that either opens the viewer window or prints .CHT files as text. With no arguments
 * it wraps a CHTApplet in a Frame and calls init and start itself before showing the frame, and
 * closing the window ends the process. With arguments, each path is read through
 * AbstractCHTFileReader and the text of each code is printed to standard output.
 */
package belmetia;

import belmetia.datastructures.CHTCodeIterator;
import belmetia.exceptions.CHTFileException;
import belmetia.tools.AbstractCHTFileReader;
import belmetia.view.CHTApplet;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

public class BelmeTia {
	
	public static final String APP_NAME = "BelmeTia";
	public static final String APP_VERSION = "1.2";
	public static final String APP_COPYRIGHT = "Copyright (C) 2004 Example Author";
	public static final int APP_WIDTH = 640;
	public static final int APP_HEIGHT = 480;
	
	/**
	 * Left-pads s with zeros to size characters, so zeroPad("1F", 6) gives "00001F"; a string
	 * already size or longer is returned unchanged.
	 */
	public static String zeroPad(String s, int size) {
		StringBuffer buffer = new StringBuffer(size);
		int i = size - s.length();
		while (i-- > 0)
			buffer.append('0');
		
		buffer.append(s);
		return buffer.toString();
	}
	
	/**
	 * Without arguments the GUI is shown; otherwise each argument is
	 * read as a .CHT file and its codes are printed.
	 */
	public static void main(String args[]) {
		
		if (args.length == 0) {
			Frame mainFrame = new Frame(
					APP_NAME + " " + APP_VERSION
					);
			
			Applet mainApplet = new CHTApplet(mainFrame);
			mainApplet.init();
			mainApplet.start();
			
			mainFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			
			mainFrame.add(mainApplet);
			mainFrame.setSize(APP_WIDTH, APP_HEIGHT);
			mainFrame.show();
		}
		else {
			for (int i = 0; i < args.length; i++) {
				File inputFile = new File(args[i]);
				
				// Errors are caught per file, so a bad path is reported on standard error and the
				// remaining arguments are still read.
				try	{
					CHTCodeIterator iter = AbstractCHTFileReader.readCHTFile(inputFile);
		
					while(iter.hasMore())
						System.out.println(iter.next());
				}
				catch(CHTFileException e) {
					System.err.println("error: " + e);
				}
			}
		}
	}
}
