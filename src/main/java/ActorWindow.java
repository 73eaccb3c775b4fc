/*
 * Opens a small window for typing actor names and adding them one at a time to a shared Actors
 * list, which is then handed to the FullDescription. The three constructors build the same layout.
 * The ones given an InputDialog or an ActionAppend also set inputDialogActive, so each added actor
 * triggers updateComboBox on that opener. Enter on either button acts like clicking it through
 * keyPressed.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

  public class ActorWindow extends JFrame implements ActionListener, KeyListener
  {
    private FullDescription fullDescription;
    private Actors actors;
    private InputDialog inputDialog;
    private ActionAppend actionAppend;
    private JPanel mainPanel;
    private JButton btnAddActor;
    private JTextField txfNewActor;
    /**
     * True only when the window was built with an opener; it tells actionPerformed to refresh that
     * opener's actor combo box.
     */
    boolean inputDialogActive;
    private JButton btnClose;
    
    /**
     * Built without an opener, so added actors refresh no other window.
     */
    public ActorWindow(FullDescription fullIn, Actors actorsIn ) 
      {
      super("Actors ");
      fullDescription = fullIn;
      actors = actorsIn;

      mainPanel = new JPanel();
      
      btnAddActor = new JButton( "Add" );
      btnAddActor.addActionListener( this);
      btnAddActor.setMnemonic(KeyEvent.VK_A);
      btnAddActor.addKeyListener(this);
      
      txfNewActor = new JTextField();
      txfNewActor.setSize( 15, 150 );
      txfNewActor.setPreferredSize(new Dimension( 100, 40));
      
      btnClose = new JButton("Close");
      btnClose.addActionListener(this);
      btnClose.addKeyListener(this);
      
      // With the panel's default FlowLayout these constraints are ignored, and the field and
      // buttons sit in one row.
      mainPanel.add(txfNewActor, BorderLayout.NORTH);
      mainPanel.add(btnAddActor, BorderLayout.CENTER);
      mainPanel.add(btnClose, BorderLayout.EAST);
  
      getContentPane().add( mainPanel );
      setLocation( 100, 100);
      setVisible(true);
      pack();
      inputDialogActive = false;
      }
 
    /**
     * Keeps the InputDialog so its combo box can be refreshed after each added actor.
     */
    public ActorWindow(FullDescription fullIn, Actors actorsIn, InputDialog dialog ) 
      {
      super("Add Actors");
      fullDescription = fullIn;
      actors = actorsIn;
      inputDialog = dialog;
      
      mainPanel = new JPanel();
      btnAddActor = new JButton( "Add" );
      btnAddActor.addActionListener( this);
      btnAddActor.setMnemonic(KeyEvent.VK_A);
      btnAddActor.addKeyListener(this);
      
      txfNewActor = new JTextField();
      txfNewActor.setSize( 15, 150 );
      txfNewActor.setPreferredSize(new Dimension( 100, 40));
      
      btnClose = new JButton("Close");
      btnClose.addActionListener(this);
      btnClose.setMnemonic(KeyEvent.VK_C);
      btnClose.addKeyListener(this);
      
      mainPanel.add(txfNewActor, BorderLayout.NORTH);
      mainPanel.add(btnAddActor, BorderLayout.CENTER);
      mainPanel.add(btnClose, BorderLayout.EAST);
  
      getContentPane().add( mainPanel );
      setLocation( 100, 100);
      setVisible(true);
      pack();
      inputDialogActive = true;
      }

    /**
     * Keeps the ActionAppend so its actor combo box can be refreshed after each added actor.
     */
    public ActorWindow(FullDescription fullIn, Actors actorsIn, ActionAppend appendWindow ) 
      {
      super("Add Actors");
      fullDescription = fullIn;
      actors = actorsIn;
      actionAppend = appendWindow;
      
      mainPanel = new JPanel();
      btnAddActor = new JButton( "Add" );
      btnAddActor.addActionListener( this);
      btnAddActor.setMnemonic(KeyEvent.VK_A);
      btnAddActor.addKeyListener(this);
      
      txfNewActor = new JTextField();
      txfNewActor.setSize( 15, 150 );
      txfNewActor.setPreferredSize(new Dimension( 100, 40));
      
      btnClose = new JButton("Close");
      btnClose.addActionListener(this);
      btnClose.setMnemonic(KeyEvent.VK_C);
      btnClose.addKeyListener(this);
      
      mainPanel.add(txfNewActor, BorderLayout.NORTH);
      mainPanel.add(btnAddActor, BorderLayout.CENTER);
      mainPanel.add(btnClose, BorderLayout.EAST);
  
      getContentPane().add( mainPanel );
      setLocation( 100, 100);
      setVisible(true);
      pack();
      inputDialogActive = true;
      }

    public void actionPerformed(ActionEvent e)
    {
    if ( e.getSource() == btnAddActor)
      {
      // The field text goes into a new Actor unchanged, even when empty, and the actor is appended
      // at the end of the shared list.
      Actor newActor = new Actor( txfNewActor.getText());
      actors.addActor( newActor );
      // The whole list is handed to the full description after every addition.
      fullDescription.addActors( actors );
      txfNewActor.setText("");
      if (inputDialogActive == true)
        {
        // refresh the actor list of whichever window opened this one
        if ( inputDialog != null )
          inputDialog.updateComboBox();
        else if ( actionAppend != null )
          actionAppend.updateComboBox();
        }
      // Focus returns to the cleared field so several actors can be typed in a row.
      txfNewActor.requestFocus();

      txfNewActor.revalidate();
      }
    else if (e.getSource() == btnClose)
      dispose();
      
    }

	/**
	 * Enter on a focused button is replayed as an action event from that button, so it acts like a
	 * click.
	 */
	public void keyPressed( KeyEvent e )
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased( KeyEvent e )
  {
	}

	public void keyTyped( KeyEvent e )
  {
	}



  }
