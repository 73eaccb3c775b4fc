/*
 * Shows the bad-word list in a one-column table and lets the user add typed words or remove one
 * selected word. Each change goes straight to the shared BadWords and is saved through saveData,
 * with a message if saving fails. updateList then rebuilds the table. Enter on any button acts
 * like clicking it.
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

  public class BadWordsDisplay extends JFrame implements ActionListener, KeyListener
  {
    private JTextField txfWord;
    // Buttons
    private JButton btnStore;
    private BadWords badWords;
    private JButton btnClose;
    private JButton btnRemove;
    private JPanel listPanel; 
    private JTable tblBadWords;
  
    public BadWordsDisplay(BadWords words)
    {
      super("Illegal Words");
      
      badWords = words;
      JPanel myPanel = new JPanel();
      myPanel.setLayout(new BorderLayout());
      listPanel = new JPanel();
      JPanel buttonPanel = new JPanel();
      buttonPanel.setLayout(new BorderLayout());
      
      btnClose = new JButton("Close");
      btnClose.addActionListener(this);
      btnClose.addKeyListener(this);
      // Must run before the layout is finished, because it fills listPanel and creates
      // tblBadWords, which the Remove handler reads.
      updateList();
      btnStore = new JButton( "Add word" );
      btnStore.addActionListener(this);
      btnStore.addKeyListener(this);
      
      btnRemove = new JButton( "Remove word");
      btnRemove.addActionListener(this);
      btnRemove.addKeyListener(this);
      
      txfWord = new JTextField("Enter the new word");
      
      buttonPanel.setLayout( new GridLayout(0,2));
      JPanel textPanel = new JPanel();
      textPanel.add(new JLabel("New word:"));
      textPanel.add(txfWord);
      buttonPanel.add(textPanel);
      buttonPanel.add(new JLabel());
      buttonPanel.add(btnStore);
      buttonPanel.add(new JLabel());
      buttonPanel.add(btnRemove);
      buttonPanel.add(btnClose);
      myPanel.add(listPanel, "West");
      myPanel.add(new JPanel(), "Center");
      myPanel.add(new JPanel(), "East");
      myPanel.add(new JPanel(), "North");
      myPanel.add(buttonPanel, "South");
      
      getContentPane().add( myPanel );
      pack();
      setLocation( 100, 100);
      setVisible( true );
      txfWord.selectAll();
      txfWord.requestFocus();
    } 


  
    public void actionPerformed(ActionEvent e)
    {
      if ( e.getSource() == btnStore)
        {
        badWords.addWord(txfWord.getText());
        // The field is reset to its prompt and selected, so the next word typed overwrites it.
        txfWord.setText( "Enter the new word");
        txfWord.selectAll();
        txfWord.requestFocus();
        if ( !badWords.saveData() ) JOptionPane.showMessageDialog(this, "The word list could not be saved.");
        updateList();

        }
      else if ( e.getSource() == btnRemove )
        {
        int [] selectedRows = tblBadWords.getSelectedRows();
        // Exactly one selected row is required; zero or several rows only show the message.
        if ( selectedRows.length < 2 && selectedRows.length !=0 )
          {
          // The row index equals the word's index in BadWords, because updateList fills row i from
          // getWord(i).
          badWords.removeWord( tblBadWords.getSelectedRow() );
          if ( !badWords.saveData() ) JOptionPane.showMessageDialog(this, "The word list could not be saved.");
          updateList();
          }
        else 
          JOptionPane.showMessageDialog(this, "Select one word, and one word only");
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
  
  

  /**
   * Replaces the table with a new one built from the current words instead of changing the old
   * one, so any selection is lost; word i fills row i of the single column.
   */
  public void updateList()
  {
  listPanel.removeAll();
  String[][] badWordsArray = new String[badWords.getSize()][1];
  
  for (int i=0; i<badWords.getSize(); i++)
    {
    badWordsArray[i][0]=badWords.getWord(i);
    } // for i
  
  String[] heading = { "Bad words..." };
  tblBadWords = new JTable(badWordsArray, heading);
  tblBadWords.setPreferredScrollableViewportSize(new Dimension(200, 150));
  int v = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
  int h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
  JScrollPane scrollPane = new JScrollPane(tblBadWords, v, h);
  listPanel.add(scrollPane);
  
  listPanel.revalidate();
  return;
  }
  }
