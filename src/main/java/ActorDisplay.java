/*
 * Shows a window listing the name of every actor in the given Actors, with a Close button that
 * disposes it on click, on its mnemonic C or on Enter.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

  public class ActorDisplay extends JFrame implements KeyListener
  {
  
    private JList actorList;

    public ActorDisplay(Actors actors)
    {
      setTitle("Actors");
  
      JButton btnClose = new JButton("Close");
      btnClose.setMnemonic(KeyEvent.VK_C);
      
      btnClose.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          dispose();
        }
      });
  
      btnClose.addKeyListener(this);
      
      // main panel...
      JPanel mainPanel = new JPanel();
  
      // Names are copied once in Actors order, so actors added later do not appear in an open
      // window.
      Vector actorVector = new Vector(actors.getSize());
      for ( int i=0;i<actors.getSize();i++)
      {
        actorVector.add(actors.getActor(i).getName());
      }
    
      
      actorList = new JList(actorVector);
  
      // A JPanel lays out with FlowLayout by default, so these BorderLayout constraints have no
      // effect and the list and button sit side by side.
      mainPanel.add(actorList, BorderLayout.NORTH);
      mainPanel.add( btnClose, BorderLayout.EAST);
      
      getContentPane().add( mainPanel);
      setLocation(100,100);
      setVisible( true );
      pack();
    }

  	/**
  	 * Only the Close button carries this listener, so Enter closes the window while that button
  	 * has focus.
  	 */
  	public void keyPressed( KeyEvent e )
    {
  		if (e.getKeyCode() == KeyEvent.VK_ENTER)
  			dispose();
  	}

  	public void keyReleased( KeyEvent e )
    {
  	}

  	public void keyTyped( KeyEvent e )
    {
  	}
  }
