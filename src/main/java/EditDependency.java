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

// The EditDependency class is responsible for editing dependencies used by the user in the action description
// window passed to the class.
public class EditDependency extends JFrame implements ActionListener, KeyListener
{
	// instance variables
	private MainMenu mainMenu;
	private FullDescription fullDescription;
	private Sentence sentence;
	private Dependency dependency;
	private Actor a;
	private int position;
	private int flow;
	private JButton btnAddSentence;
	private JButton btnAddDependency;
	private JTextField txfSentence;
	private JComboBox cboActors;
	private JTextField txfDepends;
	private JButton btnClose;
	
	// method responsible for all events described as a result of
	// user interaction with the window
	public void actionPerformed(ActionEvent e)
	{
		// The user clicks this button to update the modification of the dependency
		if(e.getSource() == btnAddDependency)
		{
			// if the actor has been chose then execute commands
			if(cboActors.getSelectedIndex() != -1)
			{
				// get the index of the flow that is being edited
				if(flow == 0)
				{
					// flow 0 is the basic path. Any other value is a 1-based index into the
					// alternative paths.
					Sentence modified = fullDescription.getBasicPath().getSentence(position);
					Dependency deps = new Dependency(txfDepends.getText());
					fullDescription.addDependency(deps);
					// The combo index equals the actor index because the constructor inserts each
					// actor's name at its own index.
					modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
					// The edited description is passed back to mainMenu.
					mainMenu.update( fullDescription.getBasicPath());
					
					JOptionPane.showMessageDialog(this, "Dependency changed.\nSave changes and then enact!.");
					dispose();
				}
				// otherwise an alternative path is being edited
				else
				{
					// flow-1 because flow 0 is the basic path. A flow beyond the number of
					// alternative paths throws.
					Description temp = (Description)fullDescription.getAlternativePathsVector().elementAt(flow-1);
					Sentence modified = temp.getSentence(position);
					Dependency deps = new Dependency(txfDepends.getText());
					fullDescription.addDependency(deps);
					modified.addActor(fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
					mainMenu.update(temp);
					
					JOptionPane.showMessageDialog(this, "Dependency changed.\nSave changes and then enact.");
					dispose();
				}
			}
			
		}
		// move the focus to the dependency box once an actor is chosen
		else if(e.getSource() == cboActors)
		{
			// Selecting all lets typing replace the old dependency text at once.
			txfDepends.selectAll();
			txfDepends.requestFocus();
		}
		else if(e.getSource() == btnClose)
		{
			dispose();
		}
	}
	
	// constructor for the Edit dependency class
	public EditDependency(MainMenu m, FullDescription f, Sentence s, Dependency d, int p, int fl)
	{
		// define window
		setTitle("Dependency Modification");
		mainMenu = m;
		fullDescription = f;
		sentence = s;
		dependency = d;
		position = p;
		flow = fl;
		// initialise variables
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		JPanel northPane = new JPanel();
		JPanel westPane = new JPanel();
		btnAddDependency = new JButton("Commit!");
		btnAddDependency.addActionListener(this);
		btnAddDependency.addKeyListener(this);
		buttonPane.add(btnAddDependency);
		buttonPane.add(new JLabel());
		
		// close button
		btnClose = new JButton("Close");
		btnClose.addActionListener(this);
		btnClose.addKeyListener(this);
		buttonPane.add(btnClose);
		
		// display text
		JLabel text = new JLabel("  Write new dependency for the action in the small box");
		northPane.add(text);
		
		
		// display Actors and dependency to the user...
		cboActors = new JComboBox();
		cboActors.addActionListener(this);
		cboActors.addKeyListener(this);
		// Item i is inserted at index i, so combo index i always names actor i.
		for ( int i=0; i<f.getActors().getSize(); i++)
		{
			cboActors.insertItemAt(f.getActors().getActor(i).getName(), i);
		}
		txfSentence = new JTextField(s.toString());
		txfSentence.selectAll();
		txfSentence.setPreferredSize(new Dimension(200, 20));
		// s and d must not be null, because they seed the two fields.
		txfDepends = new JTextField(d.getDepedency());
		txfDepends.selectAll();
		txfDepends.setPreferredSize(new Dimension(35, 20));
		int selectedActor =0;
		for ( int i=0; i<f.getActors().getSize(); i++)
		{
			// This is a reference comparison. The first i where the sentence's actor at i is the
			// same object as actor i is preselected. If none matches, index 0 is used.
			if ( (f.getActors().getActor(i)) == s.getActor(i) )
			{
				 selectedActor = i;
				 break;
			}
			
		}
		// With no actors the combo is empty and setSelectedIndex(0) throws
		// IllegalArgumentException.
		cboActors.setSelectedIndex(selectedActor);
		westPane.add(cboActors);
		westPane.add(txfSentence);
		westPane.add(txfDepends);
		txfDepends.selectAll();
		txfDepends.requestFocus();

		// size the window
		getContentPane().add(buttonPane, "South");
		// A component has only one parent, so adding text here takes it out of northPane.
		getContentPane().add(text, "North");
		getContentPane().add(westPane, "West");
		pack();
		setLocation(100,100);
		setVisible(true);
	}
	
	// method responsible for keyboard events..
	public void keyPressed(KeyEvent e) 
	{
    // If enter is press then call the method associated with the button
    if (e.getKeyCode() == KeyEvent.VK_ENTER) 
    {	
    	// The actor combo also has this listener, so Enter on it moves focus to the dependency
    	// field.
    	ActionEvent actionEvent = new ActionEvent(e.getSource(), 0,"");
			actionPerformed(actionEvent);
    }
    else 
    return;
	}
	
	// method responsible for keyboard events..
	public void keyReleased(KeyEvent e) {}
	
	// method responsible for keyboard events..
	public void keyTyped(KeyEvent e) {}
	}
