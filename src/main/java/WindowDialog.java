/*
 * Shows a chooser that lists the description's alternative paths as the numbers 1 to n and reports
 * the user's choice to the main menu before closing. Picking a number passes its zero-based index
 * to setSentenceSelected, while Create Branch passes 999; either way the frame disposes itself.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WindowDialog extends JFrame implements ItemListener
{
    private JComboBox cboSentences;
    private int selectedSentence;
    private MainMenu program;
    
    public WindowDialog( FullDescription f, MainMenu p)
    {
        FullDescription fullDescription = f;
        program = p;
        setTitle("Choose Use Case type");
        JLabel lblHeading = new JLabel("Select Description type,");
        JLabel lblHeading2 = new JLabel("...or click the button below to proceed");
        // Set up the combo box; this window listens for its item changes.
        cboSentences = new JComboBox();
        cboSentences.addItemListener(this);

        // Set up the new path button.
        JButton btnNewPath = new JButton("Create Branch");
        btnNewPath.addActionListener(new ActionListener() 
        {
            public void actionPerformed (ActionEvent e) 
            {
                // The button never touches the combo box, so this value does not pass through
                // itemStateChanged.
                program.setSentenceSelected(999); 
                dispose();
            }
        });

        // insert numbers of alternative paths in combo box
        for (int i = 0; i < fullDescription.getNumberOfAlternativePaths(); i++)
        {
            // Labels are 1-based while positions are 0-based: with three paths the box shows '1',
            // '2', '3' and choosing '2' yields index 1.
            cboSentences.insertItemAt(""+(i+1), i);
        }

        JPanel northPane = new JPanel();
        northPane.setLayout( new GridLayout(0,1) );
        northPane.add( lblHeading );          
        northPane.add( lblHeading2 );
        JPanel westPane = new JPanel();
        westPane.add( cboSentences);
        westPane.add( btnNewPath);

        getContentPane().add( northPane, BorderLayout.NORTH );
        getContentPane().add( westPane, BorderLayout.WEST );

        pack();
        setLocation (100,100);
        setVisible(true);
    }
    
    public void itemStateChanged (ItemEvent e) 
    {
        // Acts on any item event without checking whether it is a selection or a deselection,
        // reading the index from the combo box rather than from the event.
        selectedSentence = cboSentences.getSelectedIndex();
        cboSentences.revalidate();
        cboSentences.repaint();
        this.repaint();
        
        program.setSentenceSelected(selectedSentence);
        dispose();
    }
 }
