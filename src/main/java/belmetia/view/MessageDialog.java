package belmetia.view;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *  A modal dialog that shows one message until its button or its
 *  window's close box is pressed.
 */
public class MessageDialog extends Dialog {
	
	public MessageDialog(Frame owner, String title, String message) {
		super(owner, title, true);
		
		add(new Label(message), BorderLayout.CENTER);
		
		Button okButton = new Button("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		
		Panel buttonPanel = new Panel();
		buttonPanel.add(okButton);
		add(buttonPanel, BorderLayout.SOUTH);
		
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		
		// Sized to the preferred size of the label, so the whole message shows.
		pack();
		setLocationRelativeTo(owner);
	}
}
