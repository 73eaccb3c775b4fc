/*
 * Opens a small window that renames the actor attached to one sentence of a use-case flow. The
 * constructor stores the sentence position and flow, lists every actor of the full description in
 * a combo box, prefills the text field with the current actor and shows the frame. Commit, or
 * Enter on it, finds the actor through the basic path when flow is 0, or through alternative path
 * flow-1 otherwise. It then writes the field's text as the actor's name, has the main menu redraw
 * that description and closes the window.
 */
import java.awt.BorderLayout;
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

/**This class is used for editing existing Actors in the basic or alternative sequences
* @see Description
* @see Sentence
* @see Actor
* */ 
public class UpdateActor extends JFrame implements ActionListener, KeyListener
{
    private MainMenu mainMenu;
    private FullDescription fullDescription;
    private Actor actor;
    /**
     * Index of the sentence within the chosen description; it is also passed to getActor, so the
     * same number selects the actor inside that sentence.
     */
    private int position;
    /**
     * 0 means the basic path; any other value n selects element n-1 of the alternative paths
     * vector, e.g. flow 2 reads element 1.
     */
    private int flow;
    private JButton btnCommit;
    private JTextField txfActor;
    private JComboBox cboActors; 
    private BadWords badWords;
    private JButton btnClose;
    private LegalWords legalWords;
    
   public void actionPerformed (ActionEvent e) 
    {
        // The combo box choice only gates the commit; the actor renamed is the one the sentence
        // returns, not the selected entry. Events from the combo box itself match no branch and do
        // nothing.
        if ( e.getSource() == btnCommit && cboActors.getSelectedIndex() != -1 )
        {
            if ( flow == 0 )
            {
                Actor modified = fullDescription.getBasicPath().getSentence(position).getActor(position);
                modified.setName(txfActor.getText());
                // The edited description is handed to the main menu for redrawing; the change
                // lives in memory only, as the message reminds.
                mainMenu.update( fullDescription.getBasicPath() );
                JOptionPane.showMessageDialog(this,"Actor updated.\nRemember to save changes.");
                dispose();       
            }
            else 
            {
                Description temp = (Description) fullDescription.getAlternativePathsVector().elementAt( flow-1 );
                Actor modified = temp.getSentence(position).getActor(position);
                modified.setName(txfActor.getText());
                mainMenu.update(temp);
                JOptionPane.showMessageDialog(this,"Actor updated.\nRemember to save changes.");
                dispose();
            }
        }
        else if ( e.getSource() == btnClose ) 
        {
            dispose();
        }
    }

    public UpdateActor( MainMenu m, FullDescription f, Actor a, int p, int fl, BadWords bW, LegalWords lW )
    {
        setTitle("Actor Modification");
        
        this.mainMenu = m;
        this.fullDescription = f;
        this.actor = a;
        this.position = p;
        this.flow = fl;
        this.badWords = bW;
        this.legalWords = lW;
                
        // BUTTONS
        JPanel buttonPane = new JPanel( new GridLayout(0,3));
        JPanel northPane = new JPanel();
        JPanel westPane = new JPanel();
        btnCommit = new JButton("Commit!");
        btnCommit.addActionListener(this);
        btnCommit.addKeyListener(this);
        buttonPane.add( btnCommit );
        buttonPane.add( new JLabel("") );
        btnClose = new JButton("Close");
        btnClose.addActionListener(this);
        btnClose.addKeyListener(this);
        buttonPane.add( btnClose );
        JLabel text = new JLabel("  Write new actor below");
        northPane.add( text );

        cboActors = new JComboBox();
        cboActors.addActionListener(this);
        cboActors.addKeyListener(this);
        for (int i = 0; i < fullDescription.getActors().getSize(); i++)
            cboActors.insertItemAt(fullDescription.getActors().getActor(i), i);

        txfActor = new JTextField( a.toString());
        txfActor.selectAll();
        txfActor.setPreferredSize( new Dimension(300,20) );
        // Needs at least one actor, since on an empty list JComboBox.setSelectedIndex(0) throws
        // IllegalArgumentException. The listener is already attached, so this fires
        // actionPerformed, which ignores combo events.
        cboActors.setSelectedIndex( 0 );
        westPane.add( cboActors );
        westPane.add( txfActor );

        txfActor.selectAll(); 
        txfActor.requestFocus();

        getContentPane().add( buttonPane, BorderLayout.SOUTH );
        getContentPane().add( text, BorderLayout.NORTH);
        getContentPane().add( westPane, BorderLayout.WEST );

        pack();
        setLocation (100,100);
        setVisible(true);  
    }
 
    public void keyPressed(KeyEvent e)
    {
        // Enter on a focused button is replayed as an action from that button, so it commits or
        // closes like a click.
        if ( e.getKeyCode() == KeyEvent.VK_ENTER )
        {
            ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");  
            actionPerformed(actionEvent);
        }
    }
    
    /**
     * Present only to satisfy KeyListener; released and typed keys are ignored.
     */
    public void keyReleased(KeyEvent e)
    {

    }
    
    public void keyTyped(KeyEvent e)
    {

    }
}
