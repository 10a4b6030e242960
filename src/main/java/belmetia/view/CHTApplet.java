/*
 * GUI that lists the codes of a loaded .CHT file and can save that listing as text. initComponents
 * builds a three-row layout, and the Open and Save buttons call openButtonAction and
 * saveButtonAction. Both actions share one file dialog that is built on first use and owned by the
 * given frame. Loaded codes are kept only as display strings in codeList, which is what a save
 * writes out.
 */
package belmetia.view;

import belmetia.BelmeTia;
import belmetia.datastructures.CHTCodeIterator;
import belmetia.exceptions.CHTFileException;
import belmetia.tools.AbstractCHTFileReader;

import java.applet.Applet;
import java.awt.Button;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 *  This Applet class is intended to be the main GUI of BelmeTia,
 *  as to be used by web pages, and as a common framework for the
 *  BelmeTia GUI.
 */
public class CHTApplet extends Applet {
	
	private Frame frame;
	private FileDialog dialog;
	private Panel buttonPanel;
	private List codeList;
	private ScrollPane codeScroller;
	private Label copyrightLabel;
	private Label nameLabel;
	private Button openButton;
	private Button saveButton;
	private Panel textPanel;
	
	/**
	 * Without a host frame, a new Frame that is never shown serves as owner for the file and
	 * message dialogs.
	 */
	public CHTApplet() {
		frame = new Frame();
	}
	
	public CHTApplet(Frame f) {
		frame = f;
	}
	
	/**
	 * Must be called before the applet is shown, since every component field is created here.
	 */
	public void init() {
		initComponents();
	}
	
	private void initComponents() {
		buttonPanel = new Panel();
		openButton = new Button();
		saveButton = new Button();
		textPanel = new Panel();
		nameLabel = new Label();
		copyrightLabel = new Label();
		codeScroller = new ScrollPane();
		codeList = new List();
		
		setLayout(new GridBagLayout());
		
		openButton.setLabel("Open");
		openButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openButtonAction();
			}
		});
		buttonPanel.add(openButton);
		
		saveButton.setLabel("Save");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveButtonAction();
			}
		});
		buttonPanel.add(saveButton);
		
		// Row 0 holds the buttons and row 2 the code list; their weighty values of 0.05 and 0.95
		// give nearly all extra height to the list, while both stretch across the full width.
		GridBagConstraints buttonConstraints = new GridBagConstraints();
		buttonConstraints.gridx = 0;
		buttonConstraints.gridy = 0;
		buttonConstraints.fill = GridBagConstraints.HORIZONTAL;
		buttonConstraints.insets = new Insets(5, 5, 5, 5);
		buttonConstraints.weightx = 1.0;
		buttonConstraints.weighty = 0.05;
		
		add(buttonPanel, buttonConstraints);
		
		textPanel.setLayout(new GridBagLayout());
		
		nameLabel.setText(BelmeTia.APP_NAME + ' ' + BelmeTia.APP_VERSION);
		
		GridBagConstraints nameConstraints = new GridBagConstraints();
		nameConstraints.gridx = 0;
		nameConstraints.gridy = 0;
		
		textPanel.add(nameLabel, nameConstraints);
		
		copyrightLabel.setText(BelmeTia.APP_COPYRIGHT);
		
		GridBagConstraints copyrightConstraints = new GridBagConstraints();
		copyrightConstraints.gridx = 0;
		copyrightConstraints.gridy = 1;
		
		textPanel.add(copyrightLabel, copyrightConstraints);
		
		// The label panel sits in row 1 with no fill or weight, so it keeps its preferred size and
		// stays centred.
		GridBagConstraints textConstraints = new GridBagConstraints();
		textConstraints.gridx = 0;
		textConstraints.gridy = 1;
		
		add(textPanel, textConstraints);
		
		// A fixed-width font keeps the padded address, value and status columns of each code
		// aligned.
		codeList.setFont(new Font("Monospaced", Font.PLAIN, 14));
		
		codeScroller.add(codeList);
		
		GridBagConstraints codeConstraints = new GridBagConstraints();
		codeConstraints.gridx = 0;
		codeConstraints.gridy = 2;
		codeConstraints.fill = GridBagConstraints.BOTH;
		codeConstraints.insets = new Insets(5, 5, 5, 5);
		codeConstraints.weightx = 1.0;
		codeConstraints.weighty = 0.95;
		add(codeScroller, codeConstraints);
	}
	
	/**
	 * Built on first use and then reused by both buttons, so each action sets the mode it needs
	 * before showing it.
	 */
	private void buildFileDialog() {
		dialog = new FileDialog(frame, ".CHT Files");
	}
	
	private void openButtonAction() {
		if (dialog == null)
			buildFileDialog();
		
		dialog.setMode(FileDialog.LOAD);
		dialog.show();
		
		// getFile is null when the user cancels the dialog.
		if (dialog.getFile() == null)
			return;		
		
		File inputFile = new File(dialog.getDirectory() + File.separator + dialog.getFile());
		
		try	{
			// read in the file, set it to view
			CHTCodeIterator iter = AbstractCHTFileReader.readCHTFile(inputFile);
			// Cleared only after the read succeeds, so a failed open keeps the previous listing on
			// screen.
			codeList.removeAll();
			
			while(iter.hasMore())
				codeList.add(iter.next().toString());
		}
		catch (CHTFileException cfe) {
			new MessageDialog(frame, ".CHT File Error", cfe.getMessage()).show();
		}
	}
	
	private void saveButtonAction() {
		if (dialog == null)
			buildFileDialog();
		
		dialog.setMode(FileDialog.SAVE);
		dialog.show();
		
		if (dialog.getFile() == null)
			return;
		
		File outputFile = new File(dialog.getDirectory() + File.separator + dialog.getFile());
		PrintWriter writer;
		
		try {
			writer = new PrintWriter(new FileWriter(outputFile));
			// Writes the displayed text lines one per line, not the binary record format.
			String[] codes = codeList.getItems();
			
			for (int i = 0; i < codes.length; ++i)
				writer.println(codes[i]);
			
			writer.flush();
			writer.close();
		}
		catch (IOException ioe) {
			// An error opening the output file is reported in a dialog.
			new MessageDialog(frame, "IO Error", ioe.getMessage()).show();
		}
	}
	
	public String toString() {
		return "CHTApplet";
	}

}
