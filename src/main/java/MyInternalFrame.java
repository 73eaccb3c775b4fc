/*
 * Shows one actor's currently offered steps as buttons inside an internal frame and passes the
 * chosen one back to the RunDescription that owns it. addButton registers each button in
 * btnVector, puts it on the panel and listens for its clicks and key presses. A click or an Enter
 * press both end in actionPerformed, which finds the pressed button, clears every offered button
 * from the frame and then calls buttonClicked so the next steps can be added. A static counter
 * stacks new frames downward across instances until reset is called.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class MyInternalFrame extends JInternalFrame implements ActionListener, KeyListener { 

 	/**
 	 * Shared by all instances: each constructor places its frame from this count and then
 	 * increments it, so the third frame (count 2) lands at y = 300.
 	 */
 	private static int openFrameCount = 0;
    private static final int xOffset = 0, yOffset = 150;

    private MyButton btnTextClicked;
 	private  MyButton btnText;
 	private JPanel myPanel;
 	private JPanel myP;
 	private RunDescription runDescription;
 	private Vector btnVector; 


 	/**
 	 * Only this constructor keeps the RunDescription and fills myPanel, both of which
 	 * actionPerformed and addButton rely on.
 	 */
 	public MyInternalFrame(String title, RunDescription run) {
        super(title, true, false, false, false);

        runDescription = run;

        myPanel = new JPanel();
        getContentPane().add(myPanel);

		setSize(400,150);
		setLocation(xOffset*openFrameCount,yOffset*openFrameCount);
		btnVector = new Vector();
        setVisible(true); 
		openFrameCount++;
    }

    public MyInternalFrame(String title,RunDescription rn, int count ) {
        super(title, true, false, false, false);

        myP = new JPanel();
        

        getContentPane().add(myP);
        
		setSize(300,150);
		setLocation(xOffset*openFrameCount,yOffset*openFrameCount);
		
		btnVector = new Vector();
		setVisible(true); 
		openFrameCount++;
    }

	public void actionPerformed(ActionEvent e){		

		// The match is by reference; if no listed button is the source, btnTextClicked keeps the
		// button from the previous click.
		for(int i=0; i<btnVector.size(); i++){
			if( btnVector.get(i) == e.getSource()){
				btnTextClicked = (MyButton)btnVector.get(i);
			}
		}
		// Clearing happens before the callback because buttonClicked may add new buttons to this
		// same frame, and those must stay.
		btnVector.removeAllElements();
		myPanel.removeAll();
		myPanel.repaint();
		myPanel.revalidate();
		
		runDescription.buttonClicked(btnTextClicked);
	}

	public void addButton(MyButton b){	
		
		btnVector.add(b);
		b.addActionListener(this);
		b.addKeyListener(this);
		myPanel.add(b);		
		myPanel.revalidate();
		repaint();		
	}

	// Pressing Enter on a button acts like clicking it
	public void keyPressed(KeyEvent e){
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// The key event's source is kept so the identity search in actionPerformed finds the
			// focused button; the id and command are not read there.
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 
							0, "");
			actionPerformed(actionEvent);
		}
    }

	public void keyReleased(KeyEvent e){
	}
		
	public void keyTyped(KeyEvent e){
	}

	public static void reset(){
		openFrameCount = 0;
	} 	

}
