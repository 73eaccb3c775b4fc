import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

// The class ConditionsWindow is responsible for displaying the window
// that enables pre and post conditions to be stored for 
// both the main path and alternative paths
public class ConditionsWindow extends JFrame implements ActionListener, KeyListener
{
	
	// Instance variables	
	private FullDescription fullDescription;
	/**
	 * The txf fields, btnStore and btnClose are built only by the FullDescription constructor. The
	 * txt fields, btnAdd and buttonClose are built only by the AlternativeFlow constructor. The
	 * other set stays null.
	 */
	private JTextField txfPreCondition;
	private JTextField txfPostCondition;
	private JButton btnClose;
	private JButton btnStore;
	private Description d;
	private AlternativeFlow alternativeFlow;
	private JButton btnAdd;
	private JTextField txtPreCondition;
	private JTextField txtPostCondition;
	private JButton buttonClose;
	
	
	// method that is responsible for all of the action events as defined
	// by the actions of the user
	public void actionPerformed(ActionEvent e)
	{
		
		
		//  if the user wants to store the pre and post conditions for the main path
		if(e.getSource() == btnStore)
		{
			// FullDescription keeps one pre and one post condition, so this replaces the earlier
			// text. An empty field stores an empty string.
			fullDescription.addPreCondition(txfPreCondition.getText());
			fullDescription.addPostCondition(txfPostCondition.getText());
			// display to the user so they know what is happening..
			JOptionPane.showMessageDialog(this, "Dependencies appended");
			
		}
		//  if the user wants to store the pre and post conditions for the alternative path
		else if(e.getSource() == btnAdd)
		{
			alternativeFlow.addPreCondition(txtPreCondition.getText());
			alternativeFlow.addPostCondition(txtPostCondition.getText());
			// display to the user so they know what is happening..
			JOptionPane.showMessageDialog(this, "Dependencies appended");
			
		}
		//  if the user wants to close the frame down
		else if(e.getSource() == btnClose || e.getSource() == buttonClose)
		{
			
			// Text that was edited but not appended is discarded when the window is disposed.
			dispose();
			
		}
		
	}
	
	// constructor receives details about the alternative path
	// then constructs the window
	public ConditionsWindow(AlternativeFlow a)
	{
	 // Title of the form
	  setTitle("Branch Dependencies");
	  // allows us to close the frame
	  addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent e)
		 {dispose();}} );
	  
	  // details of the alternative flow
	  alternativeFlow = a;
	  
	  // initialise variables
	  JPanel myPanel = new JPanel();
	  // Three columns with an empty label in the middle place Append and Close in the two outer
	  // cells.
	  JPanel btnPanel = new JPanel(new GridLayout(0,3));
	  
	  // set the layout manager of the window
	  myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.Y_AXIS));
	  
	  // get pre condition from a 
	  myPanel.add(new JLabel("Pre condition         "));
	  // display to the user and prepare to receive the new pre condition
	  txtPreCondition = new JTextField("");
	  // The field is seeded with the current value, so pressing Append without editing writes the
	  // same text back.
	  txtPreCondition.	setText(alternativeFlow.getPreCondition()); 
	  myPanel.add(txtPreCondition);
	  
	  // get post condition from a 
	  myPanel.add(new JLabel("Post condition         "));
	  // display to the user and prepare to receive the new post condition
	  txtPostCondition = new JTextField("");
	  txtPostCondition.setText(alternativeFlow.getPostCondition());
	  myPanel.add(txtPostCondition);
		
	  // display to the user and prepare to receive the new pre and post
	  // conditions
	  myPanel.add(new JLabel("          "));
	  btnAdd = new JButton("Append");
	  btnAdd.addActionListener(this);
	  // The key listener lets Enter on the focused button run the same action as a click. See
	  // keyPressed.
	  btnAdd.addKeyListener(this);
	  btnPanel.add(btnAdd);
	  btnPanel.add(new JLabel());
	  buttonClose = new JButton("Close");
	  buttonClose.addActionListener(this);
	  buttonClose.addKeyListener(this);
	  btnPanel.add(buttonClose);
	  
	  
	  // set the layout and size of the frame...
	   getContentPane().add(myPanel,"Center");
	  getContentPane().add(btnPanel, "South");
	  setLocation(100,100);
	  setVisible(true);
	  // pack runs after the frame is shown and resizes it to the preferred size of its panels.
	  pack();
	}
	
	// alternative constructor
	public ConditionsWindow(FullDescription f)
	{
		// setup the window
		super("Main Path Dependencies");
		// A JFrame only hides on close by default, so this listener disposes the window instead.
		addWindowListener(new WindowAdapter(){public void windowClosing(WindowEvent e)
										{dispose();}} );
		
		fullDescription = f;
		JPanel mainPanel = new JPanel();
		JPanel buttonPanel = new JPanel(new GridLayout(0,3));
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		// get pre condition from f 
		mainPanel.add(new JLabel("Pre condition         "));
		// prepare the window to show the pre condition and to receive
		// a new one if the user wants to change it...
		txfPreCondition = new JTextField("");
		txfPreCondition.	setText(fullDescription.getPreCondition()); 
		mainPanel.add(txfPreCondition);
		
		// get post condition from f
		mainPanel.add(new JLabel("Post condition         "));
		// prepare the post condition
		txfPostCondition = new JTextField("");
		txfPostCondition.setText(fullDescription.getPostCondition());
		mainPanel.add(txfPostCondition);
		
		// setup the buttons...
		mainPanel.add(new JLabel("          "));
		btnStore = new JButton("Append");
		btnStore.addActionListener(this);
		btnStore.addKeyListener(this);
		buttonPanel.add(btnStore);
		buttonPanel.add(new JLabel());
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPanel.add(btnClose);
		
		getContentPane().add(mainPanel,"Center");
		getContentPane().add(buttonPanel, "South");
		setLocation(100,100);
		setVisible(true);
		pack();
	}
	
	/**
	 * Enter is turned into an ActionEvent whose source is the focused component. actionPerformed
	 * matches it by source exactly as it matches a click. Other keys are ignored.
	 */
	public void keyPressed(KeyEvent e) 
	{
    // If enter is press then call the method associated with the button
    if (e.getKeyCode() == KeyEvent.VK_ENTER) 
    {	
    	// The id 0 and the empty command are never read. Only getSource matters.
    	ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
			actionPerformed(actionEvent);
    }
    else 
    return;
	}
	
	
	// implement the interface...
	public void keyReleased(KeyEvent e) {}
	
	
	// implement the interface...
	public void keyTyped(KeyEvent e) {}
	
	
}
