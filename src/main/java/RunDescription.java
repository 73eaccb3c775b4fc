/*
 * Runs a use-case description step by step as a desktop holding one internal frame per actor,
 * where each step appears as a button in the frame of the actor who performs it. The constructor
 * turns the basic flow and each alternative flow into template buttons in allFlows and offers the
 * first basic step. Each click returns through buttonClicked, which logs the step, copies the next
 * template buttons into the matching actor frames and shows pre- and post-condition dialogs. When
 * the last basic step is clicked, or a branch ends without rejoining, the window closes and the
 * log goes to EnactionDisplay.
 */
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

public class RunDescription extends JFrame {

	private FullDescription fullDescription;
	private Description basicPath;
	private int numberOfAltFlows;
	private int numberOfActors;
	private int numberOfActions;
	/**
	 * Parallel to the actor list: frame i belongs to getActors().getActor(i), so an actor found at
	 * index i is served by this frame.
	 */
	private MyInternalFrame[] actorFrameArray;
	private AlternativeFlow tempAltFlow;
	/**
	 * Clicked steps as actor name plus step text, in click order; handed to EnactionDisplay when
	 * the run finishes.
	 */
	private Vector enaction;
	/**
	 * Index 0 holds the basic flow's buttons and index k+1 holds alternative path k's; entries are
	 * templates that buttonClicked copies before offering.
	 */
	private Vector[] allFlows;
	private boolean enactionFinished;
	private int actorAction; 


	/**
	 * The basic flow must have at least one step, because its first button is read without a size
	 * check.
	 */
	public RunDescription(FullDescription f){

		super("Enact Use Case Steps");
		
		fullDescription = f;

		basicPath = f.getBasicPath();

		numberOfAltFlows = f.getAlternativePathsVector().size();
		numberOfActors = (f.getActors()).getSize();
		numberOfActions = f.getBasicPath().getSentences();	
		
		actorFrameArray = new MyInternalFrame[numberOfActors];	

		enaction = new Vector();	

		enactionFinished = false;

		JDesktopPane desktop = new JDesktopPane(); 
		
		// One vector per flow: with two alternative paths, allFlows gets three entries.
		int size = 1 + fullDescription.getNumberOfAlternativePaths();

		allFlows = new Vector[size];

		int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();

		Vector basicFlow = new Vector();

 		for (int i = 0; i < sizeOfBasicFlow; i++){

			MyButton button = new MyButton(basicPath.getSentence(i).toString());
			button.addType("Basic");
			button.addActor((basicPath.getSentence(i)).getActor(i));
			// The position is the step's index within its own flow; buttonClicked adds one to it
			// to find the successor.
			button.addPosition(i);
			basicFlow.add(button);
		}
		
		allFlows[0] = basicFlow;
		
		for (int i = 0; i < numberOfAltFlows; i++){
			
			tempAltFlow = (AlternativeFlow)f.getAlternativePathsVector().get(i);
			Vector altFlow = new Vector();

			for (int y = 0; y < tempAltFlow.getSentences(); y++) {
				MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
				button.addType("Alternative");
				button.addActor((tempAltFlow.getSentence(y)).getActor(i));
				button.addPosition(y);
				// Stores the index into the alternative paths vector, which buttonClicked maps to
				// allFlows[i+1].
				button.addAltPathNo(i);
				altFlow.add(button);				
			}
			allFlows[i+1] = altFlow;
		}

		for (int i = 0; i < numberOfActors; i++){

			String actorName =f.getActors().getActor(i).getName();	
			
			// Frames are created in actor order so actorFrameArray stays aligned with the actor
			// list; each new frame is placed below the previous one.
			MyInternalFrame intFrame = new MyInternalFrame(actorName,this);
			actorFrameArray[i] = intFrame; 
			
			desktop.add(intFrame);
		}

		for(int i=0; i< numberOfActors; i++){

			Actor tempActor = fullDescription.getActors().getActor(i);
		
			// Actors are matched by reference, so a step's actor must be the very object in the
			// actor list; if none matches, no first step is offered. Here the template itself is
			// offered, not a copy.
			if (tempActor == ((MyButton)allFlows[0].get(0)).getActor() ) {
				
				actorFrameArray[i].addButton(((MyButton)allFlows[0].get(0)));
								
				break;
			}
		}

		
		// The pre-condition dialog is modal and appears before the main window is shown.
		if(((fullDescription.getPreCondition()).length() > 0) ) {
			JOptionPane.showMessageDialog(this, "Main Path Pre condition:\n" + fullDescription.getPreCondition());  		
		}      
		

		
		JScrollPane scroll = new JScrollPane(desktop);
		this.getContentPane().add(scroll);
 		this.setLocation(100,100);
		this.setSize(600,500);
 		this.setVisible(true);
		this.getContentPane().repaint();

	}

	/**
	 * Builds the same flows, frames and first offered step as the first constructor; only the
	 * window title and the pre-condition wording differ.
	 */
	public RunDescription(FullDescription f, Description b){

		super("Use Case steps");
		
		fullDescription = f;

		basicPath = b;

		basicPath = f.getBasicPath();

		numberOfAltFlows = f.getAlternativePathsVector().size();
		numberOfActors = (f.getActors()).getSize();
					
		actorFrameArray = new MyInternalFrame[numberOfActors];	

		enaction = new Vector();	

		enactionFinished = false;
		
		JDesktopPane desktop = new JDesktopPane(); 
		
		int size = 1 + fullDescription.getNumberOfAlternativePaths();

		allFlows = new Vector[size];

		int sizeOfBasicFlow = fullDescription.getBasicPath().getSentences();

		Vector basicFlow = new Vector();

 		for (int i = 0; i < sizeOfBasicFlow; i++){

			MyButton button = new MyButton(basicPath.getSentence(i).toString());
			button.addType("Basic");
			button.addActor((basicPath.getSentence(i)).getActor(i));
			button.addPosition(i);
			basicFlow.add(button);
		}
		
		allFlows[0] = basicFlow;

		for (int i = 0; i < numberOfAltFlows; i++){
			
			tempAltFlow = (AlternativeFlow)f.getAlternativePathsVector().get(i);
			Vector altFlow = new Vector();

			for (int y = 0; y < tempAltFlow.getSentences(); y++) {
				MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
				button.addType("Alternative");
				button.addActor((tempAltFlow.getSentence(y)).getActor(i));
				button.addPosition(y);
				button.addAltPathNo(i);
				altFlow.add(button);				
			}
			allFlows[i+1] = altFlow;
		}

		for (int i = 0; i < numberOfActors; i++){

			String actorName =f.getActors().getActor(i).getName();	
			
			MyInternalFrame intFrame = new MyInternalFrame(actorName,this);
			actorFrameArray[i] = intFrame; 
			
			desktop.add(intFrame);
		}

		for(int i=0; i< numberOfActors; i++){

			Actor tempActor = fullDescription.getActors().getActor(i);
		
			if (tempActor == ((MyButton)allFlows[0].get(0)).getActor() ) {
				
				actorFrameArray[i].addButton(((MyButton)allFlows[0].get(0)));
								
				break;
			}
		}

		
		if(((fullDescription.getPreCondition()).length() > 0) ) {
			JOptionPane.showMessageDialog(this, "Pre condition:\n" + fullDescription.getPreCondition());  		
		}      
		

		
		JScrollPane scroll = new JScrollPane(desktop);
		this.getContentPane().add(scroll);
 		this.setLocation(100,100);
		this.setSize(600,500);
 		this.setVisible(true);
		this.getContentPane().repaint();
	}

	/**
	 * Called by an actor frame after it has cleared its own buttons. The successors of btn are
	 * worked out from its type and position in a fixed order: the next basic step, branches
	 * starting there, the branch continuation, rejoin or end, loop-backs, and finally the finish
	 * check.
	 */
	public void buttonClicked(MyButton btn) {

		enaction.add(btn.getActor().getName() + " " + btn.getText());

		int altPathNo;

		String type = btn.getType();
		int position = btn.getPosition();

		// 999 marks a button that belongs to no alternative path
		if(type.compareTo("Alternative") == 0) {
			altPathNo = btn.getAltPathNo();
		}
		else {
			altPathNo = 999;
		}

		  	// For a basic step that is not the last, a fresh copy of the next basic template is
		  	// offered. With four basic steps, clicking position 1 offers position 2, while
		  	// clicking position 3 offers nothing here.
		  	if((type.compareTo("Basic") == 0) && (position != (fullDescription.getBasicPath().getSentences() - 1))) {
				for(int i=0; i<numberOfActors; i++){

					Actor tempActor = fullDescription.getActors().getActor(i);
		
					if (tempActor == ((MyButton)allFlows[0].get(position + 1)).getActor() ) {
						
						// A new button is built so that each offer gets its own listeners from
						// addButton and the template in allFlows is never placed on a panel again.
						MyButton temp = (MyButton)allFlows[0].get(position + 1);
						MyButton btnAdd = new MyButton(temp.getText());
						btnAdd.addPosition(temp.getPosition());
						btnAdd.addType(temp.getType());
						btnAdd.addActor(temp.getActor());
					
						actorFrameArray[i].addButton(btnAdd);
										
						break;
					}
				}
			}

			// Offer the first step of every branch that starts at the next basic step
			if((type.compareTo("Basic") == 0) && (position != (fullDescription.getBasicPath().getSentences() - 1))) {
				for(int i=0; i<fullDescription.getNumberOfAlternativePaths(); i++) {
									
					tempAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
				
					// A branch whose start position equals the next basic index has its first step
					// offered alongside that basic step, so the user picks either. For example, a
					// branch starting at 2 appears after basic step 1 is clicked.
					if( (tempAltFlow.getStartPos()) == (position + 1) ) {

						if(tempAltFlow.getPreCondition().length() > 0 ) {
							JOptionPane.showMessageDialog(this, "Branch Pre condition:\n" + tempAltFlow.getPreCondition());  		
						}      
												
												for(int y=0; y< numberOfActors; y++){
		
													Actor tempActor = fullDescription.getActors().getActor(y);		
									
													if (tempActor == ((MyButton)allFlows[i+1].get(0)).getActor() ) {
					
														MyButton temp = (MyButton)allFlows[i+1].get(0);
														MyButton btnAdd = new MyButton(temp.getText());
														btnAdd.addPosition(temp.getPosition());
														btnAdd.addType(temp.getType());
														btnAdd.addActor(temp.getActor());
                                    					btnAdd.addAltPathNo(temp.getAltPathNo());
					
														actorFrameArray[y].addButton(btnAdd);
										
													}
												}
					}
				}
			}
			else if((type.compareTo("Alternative") == 0) && (position == (((AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo)).getSentences() - 1))) {
				
				// Reached only when btn is the last step of its branch; altPathNo holds a real
				// index here because the type is Alternative.
				AlternativeFlow endedAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo);
				if(endedAltFlow.getPostCondition().length() > 0) {
                    JOptionPane.showMessageDialog(this, "Branch Post condition:\n" + endedAltFlow.getPostCondition());  		
				}
			}
			
			if(type.compareTo("Alternative") == 0) {
				
				int noAltFlow = btn.getAltPathNo();
		
				AlternativeFlow currentAltFlow = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(noAltFlow);   
												
				int size = currentAltFlow.getSentences();
				
				// If this is not the branch's last step, the branch's next template is offered to
				// its actor.
				if((size - 1)!= position){	
											
					for(int i=0; i< numberOfActors; i++){
			
						Actor tempActor = fullDescription.getActors().getActor(i);
			
						if (tempActor == ((MyButton)allFlows[noAltFlow+1].get(position + 1)).getActor() ) {
			
							MyButton temp = (MyButton)allFlows[noAltFlow+1].get(position + 1);
							MyButton btnAdd = new MyButton(temp.getText());		
							btnAdd.addPosition(temp.getPosition());
							btnAdd.addType(temp.getType());
							btnAdd.addActor(temp.getActor());
							btnAdd.addAltPathNo(temp.getAltPathNo());
				
							actorFrameArray[i].addButton(btnAdd);
												
							break;
						}
					}				
				}
				// End position 999 means the branch does not rejoin the basic flow
				else if(currentAltFlow.getEndPos() != 999) {

					// The end position is an index in the basic flow: with end position 3, basic
					// step 3 is offered next and the run continues on the main path.
					int continuePos = currentAltFlow.getEndPos();					

					for(int i=0; i< numberOfActors; i++){

						Actor tempActor = fullDescription.getActors().getActor(i);		
	   			
						if (tempActor == basicPath.getSentence(continuePos).getActor(i)) {
						      
	    					MyButton temp = (MyButton)allFlows[0].get(continuePos);        	
	        				MyButton btnAdd = new MyButton(temp.getText());
	        				btnAdd.addPosition(temp.getPosition());
	        				btnAdd.addType(temp.getType());
	        				btnAdd.addActor(temp.getActor());
                            btnAdd.addAltPathNo(temp.getAltPathNo());

	        				actorFrameArray[i].addButton(btnAdd);
							
							break;
						}
					}				
				}
				else {	
					
					// The branch ends without rejoining, so the run finishes at the check below.
					enactionFinished = true;
					
				}
			}

            // Loop-backs: when the next basic sentence declares loops, each loop's start index
            // names an earlier basic step that is offered again beside the next step. A sentence
            // with one loop starting at 0 re-offers basic step 0.
            if((type.compareTo("Basic") == 0) && (position != (fullDescription.getBasicPath().getSentences() - 1))) {
					
				Description basicFlowTemp = fullDescription.getBasicPath();
			  	
				int size = basicFlowTemp.getSentences();
			  	
				if(size > (position + 1)) {
				    
                    Sentence loopSentence = (basicPath.getSentence(position+1));

					if(loopSentence.getNumberOfLoops() > 0) {

						for(int i = 0; i<loopSentence.getNumberOfLoops(); i++) {
					
							MyButton temp = (MyButton)allFlows[0].get(loopSentence.getStartLoop(i));        	
	    					MyButton btnAdd = new MyButton(temp.getText());
	    					btnAdd.addPosition(temp.getPosition());
	    					btnAdd.addType(temp.getType());
	        				btnAdd.addActor(temp.getActor());

							for(int y=0; y<numberOfActors; y++){
		
								Actor tempActor = fullDescription.getActors().getActor(y);
			
								if (tempActor == btnAdd.getActor() ) {
			
									actorFrameArray[y].addButton(btnAdd);
							
									break;
								}
							}
						}
					}
				}
			}

			// The same loop-back handling for the current branch, skipped once the run has
			// finished; after a branch's last step the size check below offers nothing.
			if((type.compareTo("Alternative") == 0) && (enactionFinished == false)) {

				AlternativeFlow altFlowTemp = (AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo);   
			  	
				int size = altFlowTemp.getSentences();
			  	
				if(size > (position + 1)) {
				    
                    Sentence loopSentence = ((Description)fullDescription.getAlternativePathsVector().get(altPathNo)).getSentence(position+1);

					if(loopSentence.getNumberOfLoops() > 0) {

						for(int i = 0; i<loopSentence.getNumberOfLoops(); i++) {
					
							MyButton temp = (MyButton)allFlows[altPathNo+1].get(loopSentence.getStartLoop(i));        	
	    					MyButton btnAdd = new MyButton(temp.getText());
	    					btnAdd.addPosition(temp.getPosition());
	    					btnAdd.addType(temp.getType());
	        				btnAdd.addActor(temp.getActor());
                            btnAdd.addAltPathNo(temp.getAltPathNo());

							for(int y=0; y<numberOfActors; y++){
		
								Actor tempActor = fullDescription.getActors().getActor(y);
			
								if (tempActor == btnAdd.getActor() ) {
			
									actorFrameArray[y].addButton(btnAdd);
							
									break;
								}
							}
						}
					}
				}
					
			}
            
            // Clicking the last basic step always ends the run.
            if((type.compareTo("Basic") == 0) && (position == (basicPath.getSentences() - 1))) {
	    		
				enactionFinished = true;
	    		
            }
			
			if(enactionFinished) {
				
				// The window is disposed before the closing dialog, and the log is then shown in a
				// new EnactionDisplay.
				this.dispose();

				if(fullDescription.getPostCondition().length() > 0) {
					JOptionPane.showMessageDialog(this, "Main Path Post condition:\n"  +  fullDescription.getPostCondition());
				}
				else {
					JOptionPane.showMessageDialog(this, "Enaction Done!");
				}
				
				new EnactionDisplay(enaction);

			}

	    
	    
	}		  
}
