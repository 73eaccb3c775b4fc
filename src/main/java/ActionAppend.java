/*
 * Opens a window where the user types one action sentence at a time for a chosen actor and inserts
 * it into a basic or alternative use-case flow. Each sentence first passes checkSentence, which
 * may question words against the legal and bad word lists. An accepted sentence is wrapped in a
 * Sentence with its Actor and inserted into the shared Description at the running position
 * selectedPos. The Description is then pushed into the FullDescription through store(), and the
 * MainMenu is refreshed. An ActorWindow opened from here calls updateComboBox back after each
 * actor it adds. Closing an alternative flow after new data asks where the flow ends and records
 * that on the AlternativeFlow.
 */
import java.awt.BorderLayout;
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
 * Serves as its own action and key listener for every control, so handlers tell the controls apart
 * only by comparing the event source.
 */
public class ActionAppend extends JFrame implements ActionListener, KeyListener 
  {
  private JButton btnAddSentence, btnActors, btnReset, btnStore;
  /**
   * Holds "basic" for flowType 1 or "alternative" for flowType 2; any other flowType leaves it
   * unset.
   */
  private String type;
  private JTextField txfSentence, txfName;
  private JComboBox cboActors, choice, cmbName;
  private Description description; 
  private String sentence;
  /**
   * Marks the position after which the next sentence goes; it starts at the constructor's pos and
   * grows by one per stored sentence.
   */
  private int selectedPos;
  private MainMenu mainMenu;
  private FullDescription fullDescription;
  private Sentence s;
  private Actor actor;
  private Actors actors;
  private JButton btnClose;
  /**
   * Set once a sentence has been stored; it decides whether closing an alternative flow asks for
   * an end point.
   */
  private boolean newDataRegistered = false;
  private BadWords badWords;
  private LegalWords legalWords;

  /**
   * Also reached from keyPressed with a synthetic event whose only meaningful part is its source.
   */
  public void actionPerformed(ActionEvent e) 
    {
    if (e.getSource() == btnReset) 
      {
      txfSentence.setText( "");
      txfSentence.requestFocus();
      } 
    else if (e.getSource() == btnAddSentence) 
      {
      s = new Sentence();
      sentence = txfSentence.getText();
      // An index of -1 means no actor is selected in the combo box, and the sentence is then
      // refused with a message.
      int actorIndex = cboActors.getSelectedIndex();
      if ( actorIndex != -1 )
        {
        // A declined word stores nothing and leaves the text in the field.
        if ( checkSentence( sentence ) == false )
          return;
        actor = actors.getActor(actorIndex);
      
        // Save this sentence..    
        s.addSentence( sentence );
        s.addActor( actor );
      
        // selectedPos moves on after each insert, so the actions stand in the order typed.
        description.addSentence( s, selectedPos+1);
        // Starting from pos 3, the first sentence is inserted at 4 and the second at 5.
        selectedPos++;
        // Both flow types refresh the main menu in the same way.
        if ( type.compareTo( "basic") == 0)
          {
          mainMenu.update( description);
          } 
        else if ( type.compareTo("alternative") == 0)
          {
          mainMenu.update( description );
          }
      
        // Reset text field
        txfSentence.setText( "");
        txfSentence.requestFocus();
        newDataRegistered = true;
        // The actor list may have grown through ActorWindow, so the full description receives the
        // current list before the flow is stored.
        fullDescription.addActors(actors);

        store();
        mainMenu.updateComboBox();   
        // For an alternative flow, this Description is looked up by reference among the stored
        // alternative paths and selected in the main menu; the combo position is the path index
        // plus one, so path 0 shows at position 1.
        if ( type.compareTo("alternative") == 0 )
          {
          for ( int i=0;i<fullDescription.getNumberOfAlternativePaths(); i++)
            {
            AlternativeFlow temp = (AlternativeFlow) fullDescription.getAlternativePathsVector().get(i);
            if ( temp == description )
              {
              mainMenu.selectComboPos( i+1 );
              return;
              }
              
            } // for int i
          
          } // if type is alternative
        } // Actor Index != -1
      else JOptionPane.showMessageDialog(this, "Select an Actor!");  
      } 
    else if (e.getSource() == btnStore) 
      {
      if ( newDataRegistered == true)
        {
        // update actors..
        fullDescription.addActors(actors);
        store();
        }
      else
        JOptionPane.showMessageDialog(this, "No data added or saved.");

      } 
    else if (e.getSource() == btnActors) 
      {
      // The ActorWindow is given this window so it can call updateComboBox after each actor it
      // adds.
      new ActorWindow(fullDescription, actors, this);
      }
    else if (e.getSource() == btnClose)
      {
      // A basic flow just closes; an alternative flow with stored sentences first asks whether the
      // process ends here.
      if ( type == "basic" )
        this.dispose();
      else 
        {
        // remember last point..
        if ( newDataRegistered == true )
          {
          // An invisible helper frame places the dialogs and is disposed once they have been
          // answered.
          JFrame temp = new JFrame();
          temp.setVisible(false);
          temp.setLocation( 100, 100);
          Object[] options = {"Yes","No"};
           int n = JOptionPane.showOptionDialog(temp, "Process ends?","Finish process here?", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null, options, options[0] );
           AlternativeFlow alt = (AlternativeFlow) description;
           // Yes sets the end to 999, No sets it back to the start position; closing the dialog
           // returns -1 and leaves endPos unchanged.
           if ( n == JOptionPane.YES_OPTION )
            alt.setEndPos( 999 );
           else if ( n == JOptionPane.NO_OPTION )
            alt.setEndPos( alt.getStartPos());
        
          JOptionPane.showMessageDialog(temp, "This is the end.. ");
          temp.dispose();
          }
        this.dispose();
        }
      }
    else if ( e.getSource() == cboActors )
      {
      // Choosing an actor selects the current text, so the next sentence typed overwrites it.
      txfSentence.selectAll();
      txfSentence.requestFocus();
      
      }
    }

  /**
   * Adds the description to the full description while it holds no sentences and updates it
   * otherwise; type chooses the basic or alternative list, and any other type stores nothing.
   */
  public void store() 
    {
    if ( type.compareTo("basic") == 0 )
      {
      if ( description.getSentences() == 0 )
        {
        fullDescription.addBasicPath( description);
        }
      else 
        {
        fullDescription.updateBasicPath( description);
        }

      } 
    else if ( type.compareTo("alternative") == 0 )
      {
      if ( description.getSentences() == 0 )
        {
        fullDescription.addAlternativePath( description);
        }
      else
        {
        fullDescription.updateAlternativePath( description);
        }
      }
    }

  /**
   * Rebuilds the choices in Actors order, so a combo index stays equal to the index that
   * actionPerformed passes to getActor.
   */
  public void updateComboBox() 
    {
    //Get Actor Names
    cboActors.removeAllItems();
    for ( int i=0;i<actors.getSize(); i++)
      {
      cboActors.insertItemAt( actors.getActor(i).getName(),i );
      }
    cboActors.revalidate();
    }

  public void updateNameComboBox() 
    {
    cmbName.removeAllItems();
    for ( int i=0;i<actors.getSize(); i++)
      {
      cmbName.insertItemAt( actors.getActor(i).getName(),i );
      }
    cmbName.revalidate();
    }


  /**
   * flowType 1 makes a basic flow and 2 an alternative one; pos is the position after which the
   * first typed sentence is inserted, and the window is built and shown at once.
   */
  public ActionAppend(Actors actorsIn, Description descriptionIn, MainMenu program, int flowType, int pos, FullDescription fullIn, BadWords badWordsIn, LegalWords legalWordsIn) 
    {
    if ( flowType == 1 )
      type = "basic";
    else if ( flowType == 2 )
      type = "alternative";
      
    // Closing from the window frame repeats the Close button's handling, including the end-point
    // question for an alternative flow with new data.
    addWindowListener(new WindowAdapter() 
      {
      public void windowClosing(WindowEvent e) 
        {
        if ( type == "basic")
          dispose();
        else 
          {
          // remember last point..
          if ( newDataRegistered == true )
            {
            JFrame temp = new JFrame();
            temp.setVisible(false);
            temp.setLocation( 100, 100);
            Object[] options = {"Yes","No"};
             int n = JOptionPane.showOptionDialog(temp, "Actions finished?","Actions continue?", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null, options, options[0] );
             AlternativeFlow alt = (AlternativeFlow) description;
             if ( n == JOptionPane.YES_OPTION )
              alt.setEndPos( 999 );
             else if ( n == JOptionPane.NO_OPTION )
              alt.setEndPos( alt.getStartPos());
          
            JOptionPane.showMessageDialog(temp, "End point will be remembered!");
            temp.dispose();
            }
          dispose();
          }
        }
      });
      
    // Only references are stored, so every change made here lands in the caller's objects.
    badWords = badWordsIn;
    legalWords = legalWordsIn;
    description = descriptionIn;
    mainMenu = program;
    selectedPos = pos;
    fullDescription = fullIn;
    actors = actorsIn;
    // Frame  
    setTitle( "Type Use Case" );

    // Panels
    JPanel buttonPane = new JPanel();
    JPanel northPane = new JPanel();
    JPanel westPane = new JPanel();
    JPanel centrePane = new JPanel();
 
    // Buttons
    btnAddSentence = new JButton( "Add Action" );
    btnAddSentence.setToolTipText( "Click too add action" );
    btnAddSentence.addActionListener( this );
    btnAddSentence.addKeyListener( this );
    
    btnActors = new JButton( "Add Actor" );
    btnActors.setToolTipText( "Click to add actor" );
    btnActors.addActionListener( this );
    btnActors.addKeyListener( this );

    btnReset = new JButton( "Clear" );
    btnReset.addActionListener( this );
    btnReset.addKeyListener( this );

    btnClose = new JButton( "Close");
    btnClose.addActionListener( this );
    btnClose.addKeyListener( this );
  
    // Stick on buttons
    buttonPane.add( btnAddSentence );
    buttonPane.add( btnActors );
    buttonPane.add(btnReset);
    buttonPane.add( btnClose );
    
    // North
    JLabel text = new JLabel("");
    northPane.add( text );
  
    // West
    cboActors = new JComboBox();
    cboActors.setToolTipText("Choose an actor");
    cboActors.addActionListener(this);
  
    //Get Actor Names
    for ( int i=0;i<actors.getSize(); i++)
      {
      cboActors.insertItemAt( actors.getActor(i).getName(),i );
      }
      
    // The placeholder text is selected, so the first keystroke replaces it.
    txfSentence = new JTextField( "Type here" );
    txfSentence.selectAll();
    txfSentence.setPreferredSize(new Dimension( 300, 40 ));
    westPane.add(cboActors);
    westPane.add(  txfSentence );
      
    // Big picture..
    getContentPane().add( buttonPane, BorderLayout.SOUTH );
    getContentPane().add( text, BorderLayout.NORTH );
    getContentPane().add( westPane, BorderLayout.WEST);
  
    pack();
    setLocation( 100, 100 );
    setVisible(true);

    }

  /**
   * Returns true when every word either raises no question or is allowed by a Yes; the first No
   * stops the check and returns false, and when SplitSentence yields no words the result is true.
   */
  public boolean checkSentence( String text)
    {

    Object[] options = {"Yes","No"};
    SplitSentence splitSentence = new SplitSentence( text);
    boolean wordOk = true;
    for ( int i=0; i<splitSentence.getSize(); i++)
      {
      // Reset for each word, so a Yes given for one word carries no verdict to the next.
      wordOk = true;
      String checkWord = splitSentence.getWord(i);
      int length = checkWord.length();

      // grammar & word checker
      if (mainMenu.getGrammarStatus() == true )
        { 
        if ( length > 2 ) 
          if ( checkWord.equalsIgnoreCase( (String) cboActors.getSelectedItem() ) == true )
            {
  
            // The prompt comes only when the search reaches the last entry without a match; with
            // legal words "run" and "walk", the word "jump" misses at 0, then misses at 1, which
            // is the last, and is asked about. An empty legal list asks nothing.
            for ( int counter = 0; counter < legalWords.getSize(); counter++)
              {
              if ( checkWord.compareToIgnoreCase(legalWords.getWord(counter)) == 0 )
                break;
              if ( counter == legalWords.getSize()-1)
                {
                int n = JOptionPane.showOptionDialog(this, "The Word: '"+checkWord+"' not allowed.\n"+"Allow this word?","Allow word?", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null, options, options[0] );
                if ( n != JOptionPane.YES_OPTION )
                  {
                  wordOk = false;
                  break;
                  }
                else if ( n == JOptionPane.YES_OPTION )
                  wordOk = true; 
      
                }  // if not found at end of search          
              } // for counter
            }
          } // if true
                
          
          // A word refused above is not asked about again.
          if (wordOk == false)
            break;
          // The bad-word check runs whatever the grammar status: a listed bad word is refused
          // unless it is also a legal word, and otherwise the user is asked.
          for ( int y=0;y<badWords.getSize(); y++)
            {
            if ( checkWord.compareToIgnoreCase( badWords.getWord(y)) == 0 ) 
              {
              wordOk = false;
              // Scans the whole legal list, and any match restores wordOk.
              for ( int x = 0; x < legalWords.getSize(); x++)
                {
                String legalWord = legalWords.getWord( x );
                if ( legalWord.compareToIgnoreCase( checkWord) == 0 )
                  wordOk = true;
                }

              if ( wordOk == false )
                {
                int n = JOptionPane.showOptionDialog(this, "'"+checkWord+"' is not allowed.\n"+"Do you want to allow this word?","Allow word?", JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null, options, options[0] );
                if ( n == JOptionPane.YES_OPTION )
                  wordOk = true;
                else
                  {
                  wordOk = false;
                  break;
                  }
                }
              }
            }
          // The break above leaves only the bad-word loop; this one stops checking the rest of the
          // sentence.
          if (wordOk == false)
            break;
          
      }
  return wordOk;
    }

	/**
	 * Enter on a focused button becomes an action event with that button as source, so it acts
	 * like a click; actionPerformed ignores the id 0 and the empty command.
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
