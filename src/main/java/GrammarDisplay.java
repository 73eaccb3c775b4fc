/*
 * Shows a small window whose checkbox both mirrors and sets the grammar-check flag held by
 * MainMenu. The constructor reads MainMenu.getGrammarStatus() to preset the box. Each toggle
 * writes the box's new state straight back through setGrammarStatus(), so there is no separate
 * save step. Clicking Close, or pressing Enter while the Close button has focus, disposes the
 * window without touching the flag.
 */
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class shows the jframe window 
 * to check to toggle grammar check ON or OFF
 */
public class GrammarDisplay extends JFrame implements ActionListener, KeyListener{

	private JCheckBox checkBox ;
	private MainMenu mainMenu ;
		
	public GrammarDisplay (MainMenu mW) {
		super("Grammar check, on or off?");
		
		mainMenu	= mW ;	
		JPanel textPanel	= new JPanel() ;
						
		textPanel.setLayout(new GridLayout(0,1)) ;
		
		textPanel.add(new JLabel("This version of Usenact tests the grammar in the descriptions,")) ;
		textPanel.add(new JLabel("but this demands that the descriptions are written in English.")) ;
		textPanel.add(new JLabel()) ;
		textPanel.add(new JLabel("If you want to turn-off the grammar check, then "+
						"'un-tick' the box:")) ;
		checkBox	= new JCheckBox("Grammar check on") ;
		checkBox.addActionListener(this) ;
		// A new JCheckBox starts unticked, so it only needs setting when the flag is already on.
		if (mainMenu.getGrammarStatus())	checkBox.setSelected(true) ;		
		textPanel.add(checkBox) ;	
		
		JButton btnClose	= new JButton("Close") ;
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 	{
					dispose() ; } });
	
		// Pressing Enter on the Close button closes the window as a click would.
		btnClose.addKeyListener(this);
		
		JPanel mainPanel	= new JPanel() ;
		mainPanel.add(textPanel, "North") ;
		mainPanel.add(btnClose, "East") ;
		
		getContentPane().add(mainPanel) ;
		
	
		setLocation(100,100) ;
		setVisible(true) ;
		
		pack() ;
		}
	
	/**
	 * Only the checkbox is registered with this listener, because Close uses its own anonymous
	 * listener, so no source check is needed here.
	 */
	public void actionPerformed(ActionEvent e) {
		if (checkBox.isSelected())	mainMenu.setGrammarStatus(true) ;
		else						mainMenu.setGrammarStatus(false) ;
		}

	public void keyPressed(KeyEvent e) 
		 {
		 // Every other key is ignored.
		 if (e.getKeyCode() == KeyEvent.VK_ENTER)
			dispose() ;
		}
		
	public void keyReleased(KeyEvent e) {} 
	public void keyTyped(KeyEvent e) {} 
	}

// EOF GramarDisplay.java
