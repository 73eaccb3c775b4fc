import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *Class TreeDisplay
 *Displays the use case as a tree using the swing JTree class
 *Uses JPanel to display the tree
 */
public class TreeDisplay extends JFrame implements KeyListener, Printable
{
	private JTree tree;
	
/** 
 * Function TreeDisplay Constructor
 */
public TreeDisplay(FullDescription fullDescription)
{
	super("Tree Display");
	
	//show the Tree in a JPanel within a JScrollPane
	JPanel panelView = new JPanel();
	
	//close the window when the user clicks on the close button
	addWindowListener(new WindowAdapter()
						{public void windowClosing(WindowEvent e)
						{dispose();}});
	//create the nodes
	//the root node
	DefaultMutableTreeNode top=new DefaultMutableTreeNode("Use Case Desctiption");
	//create the tree
	tree = new JTree(top);
	// Nodes can be dragged out of the tree.
	tree.setDragEnabled(true);
	int numberOfSentences=fullDescription.getBasicPath().getSentences();
	
	//the first hierarchy...
	for(int i=0;i<numberOfSentences;i++)
		{	
			String basicString=fullDescription.getBasicPath().getSentence(i).toString();
			String actorName=fullDescription.getBasicPath().getSentence(i).getActor(i).getName();
			DefaultMutableTreeNode basicPath = new DefaultMutableTreeNode(actorName+" "+basicString);
			top.add(basicPath);
			//the second hierarchy ....
			for(int y=0;y<fullDescription.getNumberOfAlternativePaths();y++)
				{
					AlternativeFlow altFlow=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(y);
					// An alternative hangs under the basic step just before its start position.
					// For example, start position 3 attaches it to basic step index 2, the step
					// whose click offers the branch in RunEnhanced.
					if(altFlow.getStartPos()-1==i)
					{
						// Headings count from 1, while y counts from 0.
						DefaultMutableTreeNode heading=new DefaultMutableTreeNode("Alternative Path "+(y+1));
						basicPath.add(heading);
						for(int x=0;x<altFlow.getSentences();x++)
						{
							String altString=altFlow.getSentence(x).toString();
							String actorN=altFlow.getSentence(x).getActor(x).getName();
							DefaultMutableTreeNode alt = new DefaultMutableTreeNode(actorN+" "+altString);
							heading.add(alt);
						}
					}	
				}
		}

	JScrollPane treeView = new JScrollPane(tree);
	// A Swing component has only one parent, so adding treeView to the content pane below takes it
	// out of panelView.
	panelView.add(treeView);
	
	//the close panel
	JPanel closePanel=new JPanel(new GridLayout(0,5));
	
	//print and close buttons
	JButton btnPrint=new JButton("Print");
	JButton btnClose=new JButton("Close");
	btnClose.addActionListener(new ActionListener()
						{public void actionPerformed(ActionEvent e)
							{dispose();}});
	// Pressing Enter while Close has focus also closes the window, through keyPressed.
	btnClose.addKeyListener(this);
	
	
	btnPrint.addActionListener(new ActionListener()
				{
				public void actionPerformed(ActionEvent evt)
				{
				PrinterJob pj=PrinterJob.getPrinterJob();
				pj.setPrintable(TreeDisplay.this);
		        // Prints only when the dialog is confirmed. A failed print is reported.
        		if (pj.printDialog()) {
		        	try{pj.print();} catch(Exception exception) {JOptionPane.showMessageDialog(TreeDisplay.this,"Printing failed.\n"+exception.toString());}
        		}
				}
				});
	//addd button to panel
	closePanel.add(btnPrint);
	closePanel.add(btnClose);
	closePanel.add( new JLabel() ); 
	closePanel.add( new JLabel() );
	closePanel.add( new JLabel() );
	closePanel.add( new JLabel() );
	
	//add panel to window
	getContentPane().add(treeView,"Center");
	getContentPane().add(closePanel,"South");
	setLocation(100,100);
	setVisible(true);
	// pack runs after setVisible and resizes the shown window to its preferred size.
	pack();
	
	}

/**
 * Paints the tree on one page, scaled down when it is larger than the page.
 */
public int print(Graphics g, PageFormat pf, int pageIndex)
{
	if (pageIndex > 0)
	{
		return NO_SUCH_PAGE;
	}
	Graphics2D g2 = (Graphics2D)g;
	g2.translate(pf.getImageableX(), pf.getImageableY());
	double scale = Math.min(1, Math.min(pf.getImageableWidth()/tree.getWidth(), pf.getImageableHeight()/tree.getHeight()));
	g2.scale(scale, scale);
	tree.paint(g2);
	return PAGE_EXISTS;
}

//check to see if enter is pressed
public void keyPressed(KeyEvent e)
{
	if(e.getKeyCode()==KeyEvent.VK_ENTER)
	{
		dispose();
	}
}

public void keyReleased(KeyEvent e)
{}

public void keyTyped(KeyEvent e)
{}
}//End class TreeDisplay
