/*
 * Collects the actions of one Description, each a typed sentence paired with an actor, for either
 * the basic path (t == 1) or an alternative path (t == 2). actionPerformed dispatches on the event
 * source. Add Action runs checkSentence() against the legal-word and bad-word lists, appends a
 * Sentence, refreshes MainMenu and writes the description into FullDescription through store().
 * The Actor and Dependency buttons open windows that are handed this dialog's actors and
 * dependencys lists. updateComboBox() and updateDepComboBox() rebuild the combos from those lists.
 * Closing an alternative path after data was added asks whether the path ends there and records
 * its end position.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class generates the input-dialog to collect the
 * actions associated with 'basic' and 'alternative' paths
 */
public class InputDialog extends JFrame implements ActionListener, KeyListener {

	private JButton 			btnAddSentence ;
	private JButton 			btnActors ;
	private JButton 			btnDependency ;
	private JButton 			btnStore ;
	/**
	 * Set only by the constructor, to "basic" or "alternative"; any t other than 1 or 2 leaves it
	 * null.
	 */
	private String   			type ;	
	private JTextField 		txfSentence ;
	private JTextField 		txfName ;
	private JComboBox 		cboActors ;
	private JComboBox			cmbDep;
	private Description 		description ;	
	private String 			sentence ;	
	private MainMenu 			mainMenu ;
	private FullDescription 	fullDescription ;
	private Sentence 			s ;
	private Actor 				actor ;
	private Dependency 		dependency;

	/**
	 * The combo's item i is built from getActor(i), so a selected combo index is used directly as
	 * an index into this list.
	 */
	private Actors 				actors ;
	/**
	 * Source of the dependency combo; the combo's selected index is read as an index into this
	 * list.
	 */
	private Dependencys 		dependencys ;

	private JButton 			btnClose;
	/**
	 * Becomes true after the first accepted action; it gates Store and the end-of-path question on
	 * close.
	 */
	private boolean 			newDataRegistered = false ;
	private BadWords 			badWords ;
	private LegalWords 		legalWords ;	
	
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == btnDependency) {
			
			// The chosen dependency is taken from the list the combo was built from, before a new
			// list replaces it for the DependencyWindow.
			int depIndex	= cmbDep.getSelectedIndex() ;
			if (depIndex != -1) {	
				dependency = dependencys.getDependency(depIndex) ;
				description.addDependency(dependency) ;
				}
			// A fresh empty list goes to DependencyWindow, while cmbDep keeps showing the old
			// entries until updateDepComboBox() runs.
			dependencys 	= new Dependencys () ;
			new DependencyWindow(fullDescription, dependencys, this) ;
			}			
			
		else if (e.getSource() == btnAddSentence) {
			// A new Sentence is made on each click, so sentences already added to the description
			// are not reused.
			s = new Sentence() ;

			sentence = txfSentence.getText() ;
			// -1 means no actor is chosen, which leads to the "Select an Actor!" message instead.
			int actorIndex	= cboActors.getSelectedIndex() ;			
			if (actorIndex != -1)	{
				// A declined word stores nothing and leaves the text in the field.
				if (!checkSentence(sentence)) return ;
				actor = actors.getActor(actorIndex) ;
				
				s.addSentence(sentence) ;
				s.addActor(actor) ;
				description.addSentence(s) ;
	
				if (type.compareTo("basic") == 0) 
					mainMenu.update(description) ;				 
	
				else if (type.compareTo("alternative") == 0) 
					mainMenu.update(description) ;
					
				// Clearing and refocusing the field only happens after a successful add, so a
				// rejected sentence stays editable.
				txfSentence.setText("") ;
				txfSentence.requestFocus() ;
				
				newDataRegistered = true ;
					
				// Actors added meanwhile are copied into FullDescription before it is stored.
				fullDescription.addActors(actors) ;
				store() ;
				mainMenu.updateComboBox() ;
	
				if  (type.compareTo("alternative") == 0) {
					// Finds this path by identity in the alternative-path vector. MainMenu's combo
					// position is one more than the vector index, so index 1 selects position 2.
					for (int i = 0; i < fullDescription.getNumberOfAlternativePaths(); i++) {
						AlternativeFlow temp = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(i) ;					
						if (temp == description) {
							mainMenu.selectComboPos(i+1) ;
							break ;
							}
						} // end for (int i = 0; fullDescription.ge..
					} // end if  (type.compareTo("alternative") == 0) .. 
				} // end if (actorIndex != -1)	
			else 	JOptionPane.showMessageDialog(this,"Select an Actor!") ;
			} // end if (e.getSource() == btnAddSentence)
			
		else if (e.getSource() == btnStore) {
			// Store only works after at least one action was added through this dialog.
			if (newDataRegistered) {
				fullDescription.addActors(actors) ;
				store() ;				
					}
			else JOptionPane.showMessageDialog(this,"No data added or saved.") ;
			} // end else if (e.getSource() == btnStore)
			
		else if (e.getSource() == btnActors) 
				new ActorWindow(fullDescription, actors,this) ;
				
		else if (e.getSource() == btnClose) {
			if (type == "basic") dispose() ;
		
			else 	{
				if (newDataRegistered) {
					// An invisible helper frame at 100,100 parents the two dialogs and is disposed
					// afterwards.
					JFrame temp	= new JFrame() ;
					temp.setVisible(false) ;
					temp.setLocation(100, 100) ;
		
					Object[] options = {"Yes", "No"};					
					int n = JOptionPane.showOptionDialog(temp,
								"Process ends?",
								"Finish process here?",
								JOptionPane.YES_NO_OPTION,
								JOptionPane.QUESTION_MESSAGE,
								null,
								options,
								options[0]);	
	 
	 				AlternativeFlow alt = (AlternativeFlow) description ;
	 				// Yes stores 999 as the end position and No makes the end equal to the start.
	 				// Closing the option dialog returns CLOSED_OPTION, which matches neither
	 				// branch and leaves the end position unchanged.
	 				if (n == JOptionPane.YES_OPTION) alt.setEndPos(999) ;
	 				else if (n == JOptionPane.NO_OPTION) alt.setEndPos(alt.getStartPos()) ;									 					
		
		 			JOptionPane.showMessageDialog(temp,"This is the end.. ") ;			
						temp.dispose() ;																				
					} // end if (newDataRegistered)
				dispose() ;																			
				} // end else
			} // end else if (e.getSource() == btnClose)
			
		else if (e.getSource() == cboActors) {
			// Choosing an actor selects the existing text, so typing replaces it.
			txfSentence.selectAll() ;
			txfSentence.requestFocus() ;
			}
		}

	/**
	 * Writes the description into FullDescription as the basic or alternative path. It adds the
	 * path when getSentences() is 0 and updates it otherwise. A type that is neither value does
	 * nothing.
	 */
	public void store() {
	
		if (type.compareTo("basic") == 0) {
				
			if (description.getSentences() == 0)	fullDescription.addBasicPath(description) ;
			
			else  fullDescription.updateBasicPath(description) ;
			
			} // end if (type.compareTo("basic") == 0)
		
		else if (type.compareTo("alternative") == 0) {
			if (description.getSentences() == 0)	{
					fullDescription.addAlternativePath(description) ;
					} // end if (description.getSentences() == 0)
			else  fullDescription.updateAlternativePath(description) ;

			} // end else if (type.compareTo("alternative") == 0)
		} // end method

	public void updateComboBox() {
		// Items are inserted at their list index, so combo index i matches actors.getActor(i).
		cboActors.removeAllItems() ;
		for (int i = 0; i < actors.getSize(); i++) {
			cboActors.insertItemAt(actors.getActor(i).getName(),i) ;
			} // end for
		cboActors.revalidate() ;
		} // end method	
public void updateDepComboBox() {
		// As with actors, combo index i matches dependencys.getDependency(i), which the Dependency
		// button relies on.
		cmbDep.removeAllItems() ;
		for (int i = 0; i < dependencys.getSize(); i++) {
			cmbDep.insertItemAt(dependencys.getDependency(i).getDepedency(),i) ;
			} // end for
		cmbDep.revalidate() ;
		} // end method

		
	public InputDialog (Actors a,Description d, MainMenu program, int t, FullDescription f, BadWords bw, LegalWords lW) {
			
		if (t == 1) 		type = "basic" ;			
		else if (t == 2)	type = "alternative" ;
		
		// Closing from the title bar repeats the Close button's logic with different wording. The
		// listener only runs on close, when the fields assigned below are already set.
		this.addWindowListener(new WindowAdapter (){
			public void windowClosing(WindowEvent e)	{

				if (type == "basic") dispose() ;			
				else 	{
					if (newDataRegistered) {
						JFrame temp	= new JFrame() ;
						temp.setVisible(false) ;
						temp.setLocation(100, 100) ;
			
						Object[] options = {"Yes", "No"};					
						int n = JOptionPane.showOptionDialog(temp,
									"Actions finished?",
									"Actions continue?",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE,
									null,
									options,
									options[0]);	
		 
		 				AlternativeFlow alt = (AlternativeFlow) description ;
		 				if (n == JOptionPane.YES_OPTION) alt.setEndPos(999) ;
		 				else if (n == JOptionPane.NO_OPTION) alt.setEndPos(alt.getStartPos()) ;									 					
			 			JOptionPane.showMessageDialog(temp,"End point will be remembered!") ;			
							temp.dispose() ;																				
						} // end if (newDataRegistered)
					dispose() ;																			
					} // end else
		} } ); // end addWindowListener
		
		badWords 	= bw ;
		legalWords 	= lW ;	
		
		description 	= d ;		
		mainMenu 	= program ;
		fullDescription 	= f ;
		actors 		= a ;
		setTitle("Type Use Case") ;
		JPanel buttonPane = new JPanel() ;
 		JPanel northPane = new JPanel() ;
		JPanel westPane = new JPanel() ;				
		JPanel mainPanel = new JPanel() ;
		
		btnAddSentence = new JButton("Add Action") ;
		btnAddSentence.setToolTipText("Click too add action") ;
		btnAddSentence.addActionListener(this) ;			
		btnAddSentence.addKeyListener(this);
		btnActors = new JButton("Add Actor") ;
		btnActors.setToolTipText("Click to add actor") ;
		btnActors.addActionListener(this) ;	
		btnActors.addKeyListener(this);
		btnDependency = new JButton("Dependency") ;
		btnDependency.addActionListener(this) ;		
		btnDependency.addKeyListener(this);	
		btnClose = new JButton("Close") ;
		btnClose.addActionListener(this) ;	
		btnClose.addKeyListener(this);
		buttonPane.add(btnAddSentence) ;
		buttonPane.add(btnActors) ;
		buttonPane.add(btnDependency) ;
		buttonPane.add(btnClose) ;															
		
		JLabel text = new JLabel("") ;
 			northPane.add(text) ;
			
		//add drop down combo menu for actor list
		cmbDep	= new JComboBox() ;
		cmbDep.addActionListener(this);
		cboActors	= new JComboBox() ;
		cboActors.setToolTipText("Choose an actor") ;
		cboActors.addActionListener(this) ;
		for (int i = 0; i < actors.getSize() ; i++) {
			cboActors.insertItemAt(actors.getActor(i).getName(),i) ;
			} // end for
		// The dependency list is taken from FullDescription before the combo is filled, so the
		// combo indexes refer to that list.
		dependencys	= fullDescription.getDependencys() ;
		updateDepComboBox() ;
		
		 // The placeholder is preselected so the first keystrokes replace it.
		 txfSentence = new JTextField("Type here") ;
	    txfSentence.selectAll() ;
	    txfSentence.requestFocus() ;
	    txfSentence.setPreferredSize(new Dimension(300,40)) ;
	    
	    westPane.add(cboActors) ; 
	    westPane.add(txfSentence) ;
	    westPane.add(cmbDep);
	    	    	    
	   	getContentPane().add(buttonPane,"South") ;			 	
	   	getContentPane().add(text, "North") ;
  		getContentPane().add(westPane, "West") ;
  		
		pack() ;
		setLocation(100,100) ;
		setVisible(true) ;
		} // end constructor
 	
	/**
	 * Checks each word from SplitSentence and returns false as soon as the user declines one. An
	 * empty sentence returns true. With grammar on, a word longer than two letters that equals the
	 * selected actor's name, ignoring case, must appear in legalWords, or the user is asked. An
	 * empty legalWords skips that question. Every word, even with grammar off, is checked against
	 * badWords unless it is also a legal word. Answering Yes accepts the word for this call only
	 * and adds nothing to either list. Example: "clerk enters id" with actor "clerk" looks "clerk"
	 * up in legalWords, while "id" skips the actor check but still meets the bad-word check.
	 */
	public boolean checkSentence(String w) {
	Object[] options = {"Yes", "No"};
		SplitSentence splitSentence = new SplitSentence(w);
		

		boolean wordOk = true;
		int i = 0;
		while (i<splitSentence.getSize()) {
			wordOk = true;
			String checkWord = splitSentence.getWord(i);
			int length = checkWord.length();
			
			// A word matching the selected actor is checked against the legal words
			if(mainMenu.getGrammarStatus()){	
			if(length>2){
			if(!checkWord.equalsIgnoreCase((String)this.cboActors.getSelectedItem())){
				wordOk = true;
			} else{
				int counter = 0;
				while(counter<this.legalWords.getSize()){
					if(checkWord.compareToIgnoreCase(legalWords.getWord(counter))==0){
						wordOk = true;
						break;
					} else if(counter==this.legalWords.getSize()-1){
						int n = JOptionPane.showOptionDialog(this,
										"The Word: " + "'" + checkWord + "' not allowed." + "\n"+ "Allow this word?",
										"Allow word?",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE,
										null,
										options,
										options[0]);

				if (n == JOptionPane.YES_OPTION){
				  wordOk = true;
				}
				else {
				  wordOk = false;
				  // This only leaves the legal-word loop; the check on wordOk below then ends the
				  // word loop.
				  break;
				}
						
					
					}
					counter++;
				}
			}
			}
				}
				
			
			// A word refused above is not asked about again
			if (!wordOk) break;
			// A word in the bad words vector is rejected unless it is also a legal word
			int y =0;
			while (y<this.badWords.getSize()) {
				if (checkWord.compareToIgnoreCase(this.badWords.getWord(y))==0) {
					wordOk = false;
					int x = 0;
					while(x<this.legalWords.getSize()){
						String legalWord = this.legalWords.getWord(x);
						if(legalWord.compareToIgnoreCase(checkWord)==0){
							wordOk = true;
							break;
						}
						x++;
					}
					if(! wordOk){
					
					
					int n = JOptionPane.showOptionDialog(this,
										"'" + checkWord + "' is not allowed." + "\n" + "Do you want to allow this word?",
										"Allow word?",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.QUESTION_MESSAGE,
										null,
										options,
										options[0]);

				if (n == JOptionPane.YES_OPTION){
				  wordOk = true;
				}
				else {
				  wordOk = false;
				  // This leaves the bad-word loop; the check that follows ends the word loop.
				  break;
				}
				}
				}
				y++;
				}
				if(!wordOk){
					break;
				}
				i++;
				
			
			}
			
		
		
		return wordOk;

	
	}
	
	/**
	 * Enter is replayed as an action event with ID 0 and an empty command; actionPerformed looks
	 * only at the source.
	 */
	public void keyPressed(KeyEvent e)  {
		 // Enter on Add Action, Add Actor, Dependency or Close reaches the same branch in
		 // actionPerformed as a click on that button.
		 if (e.getKeyCode() == KeyEvent.VK_ENTER)	{
 			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
 			actionPerformed(actionEvent);
 		} // end if
			} // end method		

	public void keyReleased(KeyEvent e) {} 
	public void keyTyped(KeyEvent e) {} 
	}

//EOF InputDialog.java
