import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class EnhancedInternalFr extends JInternalFrame implements ActionListener, KeyListener
{
	/**
	 * Shared by all instances. Each new frame is placed 150 pixels below the previous one, so the
	 * third frame sits at y = 300. reset() starts again at the top.
	 */
	static private int openFrameCount = 0;
    	private static final int xOffset = 0, yOffset = 150;
    	private MyButton btnTextClicked;
	private JPanel myPanel;
	private JPanel myP;
   	private RunEnhanced runEnhanced;
	/**
	 * The buttons this frame shows. A click in this frame empties it with the panel, and the
	 * buttons of other frames stay.
	 */
	private Vector btnVector;
	private JButton buttonBasic;
	  private JButton buttonAlt;
	  private FullDescription fullDescription;
	  private int basicActions;
	  private int altActions; 
	  private AlternativeFlow altP;
	  private JTextArea text;
	
	// constructor 
	public EnhancedInternalFr(String title, RunEnhanced enact )
	{
		// setup and instantiate variables
		super(title, true, false, false, false);
        	runEnhanced = enact;
       		myPanel = new JPanel();
        	getContentPane().add(myPanel);
		setSize(600, 150);
		//Set the window's location.
                setLocation(xOffset * openFrameCount, yOffset * openFrameCount);
		btnVector = new Vector();
		setVisible(true);
		openFrameCount++;
	}
    
	// This constructor sets up the Control frame, which lists the paths of the description
    public EnhancedInternalFr(String title, FullDescription f)
    {
    	// runEnhanced and myPanel are set only by the other constructor; addButton relies on both.
    	super(title, true, false, false, false);
    	fullDescription = f;
        
    	myP = new JPanel();

	    buttonBasic = new JButton("Basic Path");
	    buttonAlt = new JButton("Alternative Paths");
	
	    buttonBasic.addActionListener(this);
	    buttonAlt.addActionListener(this);
			
	    myP.add(buttonBasic);
	    myP.add(buttonAlt);
	    
		text = new JTextArea(10,50);
	    
		myP.add(text);
			   
    	getContentPane().add(myP);
		setSize(600, 150);
        	setLocation(xOffset * openFrameCount, yOffset * openFrameCount);
      	setVisible(true);
		openFrameCount++;
    }
	
	// this method is responsible for all the actions that occur from the
	// users interaction with the UI. The clicked button is passed on to
	// the runtime.
	 public void actionPerformed(ActionEvent e)
    	{
		// The Control frame's buttons write the paths into the text area, one action a line.
		if (e.getSource() == buttonBasic)
		{
			Description basic = fullDescription.getBasicPath();
			basicActions = basic.getSentences();
			text.setText("");
			for (int i=0; i<basicActions; i++)
				text.append((i+1) + " " + basic.getSentence(i).getActor(i).getName() + " " + basic.getSentence(i) + "\n");
			return;
		}
		if (e.getSource() == buttonAlt)
		{
			text.setText("");
			for (int y=0; y<fullDescription.getNumberOfAlternativePaths(); y++)
			{
				altP = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(y);
				altActions = altP.getSentences();
				text.append("Alternative Path " + (y+1) + "\n");
				for (int i=0; i<altActions; i++)
					text.append(altP.getStartPos() + "." + (i+1) + " " + altP.getSentence(i).getActor(i).getName() + " " + altP.getSentence(i) + "\n");
			}
			return;
		}
		// Buttons are matched by identity. If none matches, the previous btnTextClicked is passed
		// on again.
		for ( int i=0; i<btnVector.size(); i++)
		{
			if ( btnVector.get(i) == e.getSource() )
				btnTextClicked = (MyButton)btnVector.get(i);
		}
		// The buttons are cleared before the runtime is told, so buttons that buttonClicked adds
		// through addButton are not wiped.
		btnVector.removeAllElements();
		myPanel.removeAll();
		myPanel.repaint();
		// revalidate recomputes the layout after the buttons are removed.
		myPanel.revalidate();
       	runEnhanced.buttonClicked(btnTextClicked);
    	}
    	
	// method used to add a button to the program....
    	public void addButton( MyButton b )
    	{
        	btnVector.add(b);
		// Each button gets this frame as listener, so Enter works through keyPressed as well as
		// clicks.
		b.addActionListener(this);
		b.addKeyListener(this);
		myPanel.add(b);
		myPanel.revalidate();
		repaint();
	}
	
	// methods defined to implement interface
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
	
	
	// methods defined to implement interface
	public void keyReleased(KeyEvent e) {}
	
	// methods defined to implement interface
	public void keyTyped(KeyEvent e) {}
	
	// method called to reset the count of open frames
	public static void reset()
	{
		openFrameCount = 0;
	}
}
