import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A small window with one text field and an Add button. Each Add wraps the text in a Dependency
 * and appends it to the shared Dependencys object.
 */
public class DependencyWindow extends JFrame implements ActionListener, KeyListener
{
  // variables used throughout the program
  private FullDescription fullDescription;
  private Dependencys dependencys;
  private InputDialog inputDialog;
  private ActionAppend actionAppend;
  private JPanel mainPanel;
  private JButton btnAddDependency;
  private JTextField txfNewDependency;
  /**
   * True only for the two constructors that take a caller window. Only then is the input dialog's
   * combo refreshed.
   */
  boolean inputDialogActive;
  
  public void actionPerformed(ActionEvent e)
  {
    // if the user wishes to add a dependency do this
    if(e.getSource() == btnAddDependency)
    {
	    // Empty text still creates a Dependency. No check is made.
	    Dependency newDep = new Dependency(txfNewDependency.getText());
	
	    // add the new dependency to the vector of dependencies
	    dependencys.addDependency(newDep);   
	
	    // update the dependencys for the full description
	    fullDescription.addDependencys(dependencys);
	
	    // clear the text field of the text 
	    txfNewDependency.setText("");
	    
	    // if the input dialog is active then use this
	    // to add dpendencies
	    if(inputDialogActive && inputDialog != null)
	    {
	      // The null check is needed because the ActionAppend constructor sets the flag but leaves
	      // inputDialog null.
	      inputDialog.updateDepComboBox();
	    }
	    // Focus returns to the field so several dependencies can be typed one after another.
	    txfNewDependency.requestFocus();
	    txfNewDependency.revalidate();  
    }
    // if the user wishes to close the window do this
    else if(e.getSource() == "btnClose")
    {
      dispose();
    } 
  }
  
  // initialise variables for new Dependency window
  public DependencyWindow(FullDescription f, Dependencys d)
  {
    super("Dependencys ");
    // store references to desription and dependency objects
    fullDescription = f;
    dependencys = d;
    
    // initialise variables
    mainPanel = new JPanel();
    btnAddDependency = new JButton("Add");
    btnAddDependency.addActionListener(this);
    // The mnemonic lets Alt+A press Add from the keyboard.
    btnAddDependency.setMnemonic(KeyEvent.VK_A);
    btnAddDependency.addKeyListener(this);
    
    txfNewDependency = new JTextField();
    txfNewDependency.setSize(15,150);
    // The layout manager sizes the field from this preferred size, 90 by 40, rather than from the
    // setSize call above.
    txfNewDependency.setPreferredSize(new Dimension(90, 40));
    
    mainPanel.add(txfNewDependency,"North");
    mainPanel.add(btnAddDependency,"Center");
    
    // setup the main panel
    getContentPane().add(mainPanel);
    setLocation(100,100);
    setVisible(true);
    pack();
    
    // dependency is added from the dependency menu
    inputDialogActive = false;
  }
  
  // constructor for the alternative dependency window
  public DependencyWindow(FullDescription f, Dependencys d, InputDialog id)
  {
    super("Add Dependencys");
    
    // pass local variables
    fullDescription = f;
    dependencys = d;
    inputDialog = id;
    
    // initialise variables
    mainPanel = new JPanel();
    btnAddDependency = new JButton("Add");
    btnAddDependency.addActionListener(this);
    btnAddDependency.setMnemonic(KeyEvent.VK_A);
    btnAddDependency.addKeyListener(this);
    
    txfNewDependency = new JTextField();
    txfNewDependency.setSize(15,150);
    txfNewDependency.setPreferredSize(new Dimension(90, 40));
    
    mainPanel.add(txfNewDependency,"North");
    mainPanel.add(btnAddDependency,"Center");
    
    // setup the user interface
    getContentPane().add(mainPanel);
    setLocation(100,100);
    setVisible(true);
    pack();
    inputDialogActive = true;
  }
  
  // alternative window constructor
   public DependencyWindow(FullDescription f, Dependencys d, ActionAppend appendWindow)
  {
    super("Add Dependencys");
    
    // pass local variables
    fullDescription = f;
    dependencys = d;
    actionAppend = appendWindow;
    
    // initialise variables
    mainPanel = new JPanel();
    btnAddDependency = new JButton("Add");
    btnAddDependency.addActionListener(this);
    btnAddDependency.setMnemonic(KeyEvent.VK_A);
    btnAddDependency.addKeyListener(this);
    
    txfNewDependency = new JTextField();
    txfNewDependency.setSize(15,150);
    txfNewDependency.setPreferredSize(new Dimension(90, 40));
    
    mainPanel.add(txfNewDependency,"North");
    mainPanel.add(btnAddDependency,"Center");
    
    // setup user interface
    getContentPane().add(mainPanel);
    setLocation(100,100);
    setVisible(true);
    pack();
    inputDialogActive = true;
  }
  
  /**
   * Enter on the Add button is turned into an ActionEvent with that button as source, so it
   * behaves like a click.
   */
  public void keyPressed(KeyEvent e) 
	{
    // If enter is press then call the method associated with the button
    if (e.getKeyCode() == KeyEvent.VK_ENTER) 
    {	
    	ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
			actionPerformed(actionEvent);
    }
    else 
    return;
	}
	
	// implement interface
	public void keyReleased(KeyEvent e) {}
	
	// implement interface
	public void keyTyped(KeyEvent e) {}
}
