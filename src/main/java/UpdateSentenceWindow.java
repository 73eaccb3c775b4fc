/*
 * Opens a window for rewriting one sentence of a use-case flow and reassigning its actor. The
 * constructor lists actor names in a combo box, preselects an actor and prefills the text field
 * with the sentence's current text. On Commit, or Enter on it, the new text first goes through
 * checkSentence, which may ask the user about suspect words. Only if every word is accepted does
 * the sentence at the given position, in the basic path (flow 0) or alternative path flow-1, get
 * the new text and the chosen actor. The main menu then redraws that description and the window
 * closes.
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

/**This class is used for editing existing sentences in the basic or alternative sequences
* @see Description
* @see Sentence
* */ 
public class UpdateSentenceWindow extends JFrame implements ActionListener, KeyListener
{
    private MainMenu mainMenu;
    private FullDescription fullDescription;
    private Sentence sentence;
    private Actor actor;
    /**
     * Sentence index within the description chosen by flow.
     */
    private int position;
    /**
     * 0 is the basic path; any other n reads element n-1 of the alternative paths vector.
     */
    private int flow;
    private JButton btnCommit;
    private JTextField txfSentence;
    private JComboBox cboActors; 
    private BadWords badWords;
    private JButton btnClose;
    private LegalWords legalWords;
    
   public void actionPerformed (ActionEvent e) 
    {
        // Nothing is written unless an actor is selected in the combo box.
        // A word declined in checkSentence stores nothing and leaves the text in the field.
        if ( e.getSource() == btnCommit && cboActors.getSelectedIndex() != -1 && checkSentence(txfSentence.getText()) )
        {
            if ( flow == 0 )
            {
                Sentence modified = fullDescription.getBasicPath().getSentence(position);
                modified.addSentence(txfSentence.getText());  
                // The combo lists actor names in the same order as the actor list, so the selected
                // index maps straight back to the Actor object.
                modified.addActor( fullDescription.getActors().getActor(cboActors.getSelectedIndex()) );
                mainMenu.update( fullDescription.getBasicPath() );
                JOptionPane.showMessageDialog(this,"Sentence updated.\nRemember to save changes.");
                dispose();       
            }
            else 
            {
                Description temp = (Description) fullDescription.getAlternativePathsVector().elementAt( flow-1 );
                Sentence modified = temp.getSentence(position);
                modified.addSentence(txfSentence.getText());       
                modified.addActor( fullDescription.getActors().getActor(cboActors.getSelectedIndex()));
                mainMenu.update(temp);
                JOptionPane.showMessageDialog(this,"Sentence updated.\nRemember to save changes.");
                dispose();
            }
        }
        else if ( e.getSource() == cboActors )
        {
            // Picking an actor moves focus to the text field with all its text selected, ready to
            // be overwritten.
            txfSentence.selectAll(); 
            txfSentence.requestFocus();
        }
        else if ( e.getSource() == btnClose ) dispose();
    }

    public UpdateSentenceWindow( MainMenu m, FullDescription f, Sentence s, int p, int fl, BadWords bW, LegalWords lW )
    {
        setTitle("Action Modification");
        
        this.mainMenu = m;
        this.fullDescription = f;
        this.sentence = s;
        this.position = p;
        this.flow = fl;
        this.legalWords = lW;
        this.badWords = bW;
        
        //buttons
        JPanel buttonPane = new JPanel( new GridLayout(0,3) );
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
        JLabel text = new JLabel("  Write new action below");
        northPane.add( text );

        cboActors = new JComboBox();
        cboActors.addActionListener(this);
        cboActors.addKeyListener(this);
        for (int i = 0; i < fullDescription.getActors().getSize(); i++)
            cboActors.insertItemAt( fullDescription.getActors().getActor(i).getName(), i);

        // Created before the combo selection below, because setSelectedIndex fires
        // actionPerformed, whose combo branch uses this field.
        txfSentence = new JTextField( s.toString());
        txfSentence.selectAll();
        txfSentence.setPreferredSize( new Dimension(300,20) );
        int selectedActor = 0;
        // Preselects the first index i where the full actor list and the sentence return the very
        // same object (reference ==) for i; with no match index 0 stays. An empty actor list also
        // leaves 0, and setSelectedIndex(0) then throws IllegalArgumentException.
        for ( int i = 0; i < f.getActors().getSize() ; i++ )
            if ( f.getActors().getActor(i) == s.getActor(i) )
            {
                selectedActor = i;
                break;
            }
        cboActors.setSelectedIndex( selectedActor );
        westPane.add( cboActors );
        westPane.add( txfSentence );

        txfSentence.selectAll(); 
        txfSentence.requestFocus();

        getContentPane().add( buttonPane, BorderLayout.SOUTH );
        getContentPane().add( text, BorderLayout.NORTH);
        getContentPane().add( westPane, BorderLayout.WEST );

        pack();
        setLocation (100,100);
        setVisible(true);  
    }
    
    /**This method is called to check a sentence for illegal words / words in past tense.
    * @param w The sentence which is to be checked.
    */ 
    public boolean checkSentence(String w)
    {
        Object[] options = {"Yes", "No"};
        SplitSentence splitSentence = new SplitSentence(w);
        // Returns true only when every word passes; a sentence with no words skips the loop and
        // returns true.
        boolean wordOk = true;
        for (int i=0; i < splitSentence.getSize() ; i++)
        {
            // Reset for each word so that one word's allowance does not carry over to the next.
            wordOk = true;
            String checkWord = splitSentence.getWord(i);

            int length = checkWord.length();
            // The past-tense test runs only while the main menu's grammar check is on and only for
            // words longer than two letters, so the bare word 'ed' is never tested.
            if ( mainMenu.getGrammarStatus() == true && length > 2  )
            {
                // The for loop below is this if's only body. Example: 'Walked' has length 6 and
                // substring(4, 6) is 'ed', so it is compared with the legal words; a match breaks
                // out silently, and only reaching the last entry without a match raises the
                // question. With an empty legal list the loop never runs and no question is asked.
                if ( checkWord.substring(length-2, length).compareToIgnoreCase("ed") == 0)
                for ( int counter = 0; counter < legalWords.getSize(); counter++ )
                    if ( checkWord.compareToIgnoreCase(legalWords.getWord(counter)) == 0)
                        break;
                    else if ( counter == legalWords.getSize() - 1 )
                    {
                        int n = JOptionPane.showOptionDialog(this,
                            "The Word: '"+checkWord+"' might be in past-tense.\n" +
                            "Do you want to allow this word?",
                            "Allow word?",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null, options, options[0]);
                        // Closing the dialog returns -1 and counts as refusal.
                        if ( n == JOptionPane.YES_OPTION ) wordOk = true;
                        else 
                        {
                            wordOk = false;
                            break;
                        }   
                    }
            }

            // A word refused as past tense is not asked about again
            if ( wordOk == false ) break;
            // Finds out if the word is among the 'blacklisted' words
            badWordLoop:
            for ( int y=0 ; y < badWords.getSize() ; y++ )
                if ( checkWord.compareToIgnoreCase( badWords.getWord(y) ) == 0 )
                {
                    // A blacklisted word still passes without a dialog if it also appears on the
                    // legal list, compared without regard to case.
                    wordOk = false;
                    for (int x = 0; x < legalWords.getSize(); x++)
                    {
                        String legalWord = legalWords.getWord(x);
                        if ( legalWord.compareToIgnoreCase( checkWord ) == 0 )
                            wordOk = true; 
                    }
                    if ( wordOk == false )
                    {
                        // Each matching blacklist entry is handled on its own, so a word listed
                        // twice is asked about again after being allowed once.
                        int n = JOptionPane.showOptionDialog(this,
                            "The Word: '"+checkWord+"' is on the illegal word list.\n" +
                            "Do you want to allow this word?",
                            "Allow word?",
                            JOptionPane.YES_NO_OPTION,
                            JOptionPane.QUESTION_MESSAGE,
                            null, options, options[0]);
                        if ( n==JOptionPane.YES_OPTION ) wordOk = true;
                        else
                        {
                            wordOk = false;
                            break badWordLoop;
                        }   
                    } 
                }
            // Stops at the first refused word, leaving later words unchecked and returning false.
            if ( wordOk == false ) break;   
        }
        return wordOk;
    }
    
    public void keyPressed(KeyEvent e)
    {
        // Enter is turned into an action whose source is the focused component.
        if ( e.getKeyCode() == KeyEvent.VK_ENTER )
        {
            ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
            actionPerformed(actionEvent);
        }
    }
    
    /**
     * Needed only to satisfy KeyListener; these key events are ignored.
     */
    public void keyReleased(KeyEvent e)
    {

    }
    
    public void keyTyped(KeyEvent e)
    {

    }
}
