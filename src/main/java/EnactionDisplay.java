/*
 * Shows each element of a given vector, turned to text with toString, as one row of a
 * single-column table in a scrolling window, which the Close button or the Enter key disposes.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class EnactionDisplay extends JFrame implements KeyListener
{
	// This window displays the sequence of actions that are to be enacted.
	public EnactionDisplay( Vector enaction)
	{
		super("Enaction Output");
		JPanel myPanel = new JPanel();
		JButton btnClose = new JButton("Close");
		btnClose.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		// Pressing Enter while the button has focus also closes the window, through keyPressed
		// below.
		btnClose.addKeyListener(this);
		// The table needs a two-dimensional array, so each step fills column zero of its own row;
		// an empty vector gives a table with only the heading.
		String[][] enactionArray = new String[enaction.size()][1];
		for ( int i=0; i<enaction.size(); i++)
		{
			enactionArray[i][0] = enaction.get(i).toString();
		}
		String[] heading = new String[1];
		heading[0] = "Action Steps";
		JTable tblEnaction = new JTable(enactionArray, heading);
		tblEnaction.setPreferredScrollableViewportSize(new Dimension (400, 150));
		int v = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
		int h = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
		JScrollPane scrollPane = new JScrollPane(tblEnaction,v,h);
		myPanel.add( scrollPane, "North");
		myPanel.add( btnClose, "South");
		getContentPane().add(myPanel);
		// Packing before setVisible sizes the frame from the 400 by 150 viewport set above.
		pack();
		setLocation(100, 100);
		setVisible(true);
	}
	
	// Method responsible for the keyboard interaction
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			dispose();
		} else
			return;
	}
	
	// Method responsible for the keyboard interaction
	public void keyReleased(KeyEvent e) {}
	
	// Method responsible for the keyboard interaction
	public void keyTyped(KeyEvent e) {}
}
