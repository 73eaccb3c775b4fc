/*
 * Edits the LegalWords list through a one-column table. Add passes the text field to addWord().
 * Remove deletes the single selected row by its index. Each change is followed by saveData() and
 * updateList(). updateList() discards the old table and builds a new one, so tblLegalWords always
 * points at the table currently shown, and the Remove branch reads its selection from it.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * This class shows the legal words window
 * to add words to the known-good dictionary
*/

public class LegalWordsDisplay extends JFrame implements ActionListener, KeyListener {

	private LegalWords legalWords ;
	private JTextField txfWord ;
	private JButton btnStore ;
	private JButton btnClose ;
	private JButton btnRemove ;
	private JPanel listPanel ;
	private JTable tblLegalWords ;
	
	/**
	 * Builds the window around the given LegalWords. Every add or remove is saved to the file at
	 * once, and a failed save is reported.
	 */
	public LegalWordsDisplay(LegalWords lW) {
		super("Allowed words") ;
		
		legalWords = lW ;
		
		JPanel myPanel	= new JPanel() ;
		myPanel.setLayout(new BorderLayout()) ;
		
		listPanel 			= new JPanel() ;		
		JPanel buttonPanel = new JPanel() ;		
		buttonPanel.setLayout(new BorderLayout()) ;
		btnClose				= new JButton("Close") ;
		btnClose.addActionListener(this) ;
		btnClose.addKeyListener(this);
					
		// The table must exist before pack() sizes the window and before the Remove branch reads
		// tblLegalWords.
		updateList() ;
		
		btnStore				= new JButton("Add word") ;
		btnStore.addActionListener(this) ;
		btnStore.addKeyListener(this);
		btnRemove			= new JButton("Remove word") ;
		btnRemove.addActionListener(this) ;
		btnRemove.addKeyListener(this);
		txfWord				= new JTextField("Enter the new word") ;

		buttonPanel.setLayout(new GridLayout(0,2)) ;
		
		JPanel textPanel = new JPanel() ;
		textPanel.add(new JLabel("New word:")) ;
		textPanel.add(txfWord) ;
		buttonPanel.add(textPanel) ;
		buttonPanel.add(new JLabel()) ;		
		buttonPanel.add(btnStore) ;		
		buttonPanel.add(new JLabel()) ;		
		buttonPanel.add(btnRemove) ;
		buttonPanel.add(btnClose) ;
				
		// add components to center main panel
		myPanel.add(listPanel,"West") ;
		myPanel.add(new JPanel(),"Center") ;
		myPanel.add(new JPanel(), "East") ;
		myPanel.add(new JPanel(), "North") ;		
		myPanel.add(buttonPanel, "South") ;
		
		getContentPane().add(myPanel) ;
	
		pack() ;	
		setLocation(100, 100) ;
		setVisible(true) ;
		// Focus is requested after the window is visible, and the placeholder is selected so
		// typing replaces it.
		txfWord.selectAll() ;
		txfWord.requestFocus() ;
		} // end constructor
		
	/**
	 * Enter on any of the buttons acts as a click on that button.
	 */
	public void keyPressed(KeyEvent e)  {
 		if (e.getKeyCode() == KeyEvent.VK_ENTER)	{
 			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
 			actionPerformed(actionEvent);
 		} // end if
 		} // end method
 	 	
	public void keyReleased(KeyEvent e) {} 
	public void keyTyped(KeyEvent e) {} 

	public void actionPerformed(ActionEvent e) {		
	
		if (e.getSource() == btnStore) 				{
			// The field's text goes to addWord() as typed, including the placeholder if it was not
			// changed; this method adds no check of its own.
			legalWords.addWord(txfWord.getText()); 
			txfWord.setText("Enter the new word") ;
			txfWord.selectAll() ;
			txfWord.requestFocus() ;					
			if (!legalWords.saveData()) JOptionPane.showMessageDialog(this, "The word list could not be saved.") ;
			updateList();
			}	
		
		 else if (e.getSource() == btnRemove)	{
		 	int[] selectedRows = tblLegalWords.getSelectedRows() ;
			// Removal accepts exactly one selected row. Zero or several rows only show the
			// message.
			if ((selectedRows.length >= 2) || (selectedRows.length == 0))
				JOptionPane.showMessageDialog(this, "Select one word, and one word only") ;
			else 	{
				// A plain JTable has no sorter, so the selected view row equals the row
				// updateList() filled from getWord(i), which is the list index passed here.
				legalWords.removeWord(tblLegalWords.getSelectedRow()) ;
				if (!legalWords.saveData()) JOptionPane.showMessageDialog(this, "The word list could not be saved.") ;
				updateList();
				}			
			}						

		else if (e.getSource() == btnClose) 					
			dispose() ;			
		} // end method 
		
	public void updateList() {
		
		// Removing the old scroll pane first keeps only one table on the panel.
		listPanel.removeAll() ;
		
		// One row per word and a single column. An empty list gives a table with just the heading.
		String[][] legalWordsArray = new String[legalWords.getSize()][1] ;
		for (int i = 0; i < legalWords.getSize(); i++) {
			legalWordsArray[i][0] = legalWords.getWord(i) ;
			} // end for
		
		String[]  heading = { "Allowed words..." } ;
		
		tblLegalWords	= new JTable(legalWordsArray, heading) ; 

		tblLegalWords.setPreferredScrollableViewportSize(new Dimension(200,150));			
		int v = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
		int h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;		
		JScrollPane scrollPane = new JScrollPane(tblLegalWords,v,h) ;
		listPanel.add(scrollPane) ;		
		
		// revalidate() makes the layout take in the new scroll pane.
		listPanel.revalidate() ;
		} // end method
	} // end class

// EOF LegalWordsDisplay.java
