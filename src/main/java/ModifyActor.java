import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class allows the use-case user to modify /
 * change the actors associated with certain sentences
 */
public class ModifyActor extends JFrame implements ActionListener, KeyListener {
	private MainMenu mainMenu ;
	private JComboBox cboActors ;
	private JButton btnModify ;
	private InputDialog inputDialog ;
	private JPanel mainPanel ;
	private JTextField txfNewActor ;	
	private FullDescription fullDescription ;
	private Actor actor ;
	private int position ;
	private int flow	;
	private Sentence sentence ;	
	
	/**
	 * Only the Commit button is handled, so events from the combo box do nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnModify) {
 
			if (cboActors.getSelectedIndex() != -1) {
				
				// Only flow 0 applies the change. Any other flow value leaves the data and the
				// window as they are.
				if (flow == 0) { // 0 indicate basic path
					Sentence s = fullDescription.getBasicPath().getSentence(position) ;
					// The sentence and its actor are both looked up with the same position index.
					Actor a = s.getActor(position) ;				
					a.setName(txfNewActor.getText()) ;					
					s.addActor(a) ;
					mainMenu.update(fullDescription.getBasicPath()) ;					
					JOptionPane.showMessageDialog(this, "Actor Updated.\nRemember to save changes") ;
					dispose() ;
					} // end if	(flow == 0)			
				} // end if (cboActors.getSelectedIndex() != -1)
			else {
				JOptionPane.showMessageDialog(this, "Actor Updated.\nRemember to save changes") ;
				dispose() ;				
				} // end if (cboActors.getSelectedIndex() != -1)
			} // end if (e.getSource() ==		
		} // end method		

	/**
	 * Enter closes the window without committing, even when focus is on the Commit button.
	 */
	public void keyPressed(KeyEvent e)  {
		 if (e.getKeyCode() == KeyEvent.VK_ENTER)	{
 			dispose() ;
 		} // end if
		} // end method.
	
	public void keyReleased(KeyEvent e) {} 
	public void keyTyped(KeyEvent e) {} 

	/**
	 * p is the sentence position and fl is the flow, where 0 is the basic path.
	 */
	public ModifyActor(MainMenu m, FullDescription f, Actor a, int p, int fl) {
		setTitle("Actor Modification") ;

		//stores current mainmenu
		mainMenu 	= m ;
		
		//stores current full description
		fullDescription 	= f ;
		
		//store selected actor
		actor	= a ;
		
		//store position of actor
		position	= p ;
		
		//store flow
		flow	= fl ;
		
		JPanel buttonPane = new JPanel(new GridLayout(0,3)) ;
 		JPanel northPane = new JPanel() ;
		JPanel westPane = new JPanel() ;				
			
		btnModify = new JButton ("Commit!") ;
		btnModify.addActionListener(this) ;
		btnModify.addKeyListener(this);			
		buttonPane.add(btnModify) ;
		buttonPane.add(new JLabel()) ;
		
		JLabel text = new JLabel("  Write new action below") ;
 			northPane.add(text) ;
			
		//add drop down combo menu for actor list
		cboActors	= new JComboBox() ;
		cboActors.addActionListener(this) ;
		cboActors.addKeyListener(this);
		for (int i = 0; i < fullDescription.getActors().getSize(); i++) 
			cboActors.insertItemAt(fullDescription.getActors().getActor(i).getName(),i) ;
		
		// The field starts with the actor's text, selected so that typing replaces it.
		txfNewActor = new JTextField(a.toString()) ; 
		txfNewActor.selectAll() ;
	    txfNewActor.setPreferredSize(new Dimension(300,200)) ;	    
	    
	    // Preselects the first actor that is the same object as the one at the same index in a
	    // Sentence built from the field text. If none matches, index 0 is selected.
	    int selectedActor = 0 ;
		sentence = new Sentence(txfNewActor.getText()) ;
	    for (int i = 0; i < f.getActors().getSize(); i++) {
	    	if (f.getActors().getActor(i) == sentence.getActor(i)) {
	    		selectedActor = i ;
	    		break ;
	    		} // end if
	    	} // end for 	    	
	   	cboActors.setSelectedIndex(selectedActor) ;
	    	    	    
	    westPane.add(cboActors) ; 
	    westPane.add(txfNewActor) ;
	    txfNewActor.selectAll() ;
	    txfNewActor.requestFocus() ;
	   	getContentPane().add(buttonPane,"South") ;			 	
	   	getContentPane().add(text, "North") ;
  		getContentPane().add(westPane, "West") ;
		pack() ;
		setLocation(100,100) ;
		setVisible(true) ;
		} // end constructor
	} // end class

//EOF ModfiyActor.java
