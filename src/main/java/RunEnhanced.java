import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JColorChooser;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 *Class RunEnhanced
 *Enables the "enaction" or running through a use case parts depending on the decisions made during the enaction
 *By clicking on an different button different parts of the use case will be run
 *Makes uses of the MyButton class
 *Makes use of the EnhancedInternalFr class
 *Has global variables that hold the information given to it
 *Some of these variables are initially parsed by the constructor
 */

public class RunEnhanced extends JFrame implements ChangeListener
{
	//Global variables
	private FullDescription fullDescription;//A fulldescription of the use case that is parsed to this variable
	/**
	 * The basic flow's sentences, in order. buttonClicked reads steps and loop starts from it.
	 */
	private Description basicPath;//A Description of the basic flow of the use case
	private int numberOfAltFlows;
	private int numberOfActors;
	private int basicActions;
	private EnhancedInternalFr[] actorFrameArray;//An array to hold the EnhancedInternalFr frames, one for each actor
	private AlternativeFlow tempAltFlow;//A variable of an alternative flow used in later methods
	/**
	 * Each entry is the actor's name, a space and the button text, added in click order. The
	 * vector is handed to EnactionDisplay when the enaction finishes.
	 */
	private Vector enaction; //A vector holding the actions enacted, (button names and which actor they belong to) used for highlighting later
	private MyButton button;
	/**
	 * Index 0 holds the basic flow's buttons and index k+1 holds alternative flow k. Within a
	 * flow, buttons sit at their sentence position, so get(position+1) is the next step.
	 */
	private Vector[] allFlows; //A Vector to hold the button names of each flow
	private boolean enactionFinished;//A boolean to indicate that the enaction has been finished
	protected JColorChooser tcc;
		
/** 
 * Function RunEnhanced 
 * @param use case description, FulDescription
 */
	public RunEnhanced(FullDescription description)	
	{
		super("Enact Use Case Steps");
		fullDescription=description;
		basicPath=fullDescription.getBasicPath();
		//Initialise the variables
		numberOfAltFlows=description.getAlternativePathsVector().size();
		numberOfActors=description.getActors().getSize();
		actorFrameArray = new EnhancedInternalFr[numberOfActors];   	
		enaction=new Vector();
		enactionFinished=false;

		//Create the Screen
    	JDesktopPane desktop = new JDesktopPane();
    	// One slot for the basic flow plus one per alternative. This count must match the vector
    	// size read above, or allFlows[i+1] runs past the end.
    	int size=1+fullDescription.getNumberOfAlternativePaths();
    	allFlows=new Vector[size];

		//Iterate through the Basic Path Vector and create the buttons for each action
		//Assign the button details
		int sizeOfBasicFlow=fullDescription.getBasicPath().getSentences();
		Vector basicFlow=new Vector();
		for(int i=0;i<sizeOfBasicFlow;i++)
		{
			// These buttons are templates kept in allFlows. The frames only ever receive copies of
			// them.
			MyButton button = new MyButton(basicPath.getSentence(i).toString());
			button.addType("Basic");
			button.addActor(basicPath.getSentence(i).getActor(i));
			// The position is the step's index in its flow. buttonClicked uses it to find the
			// following step.
			button.addPosition(i);
			basicFlow.add(button);
		}
		allFlows[0]=basicFlow;

	   //Iterate through the Alternative Path Vector
      	for(int i=0;i<numberOfAltFlows;i++)
		{
			//Iterate through the Alternative Path Vector to create the buttons
			tempAltFlow=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
			Vector altFlow=new Vector();
			for(int y=0;y<tempAltFlow.getSentences();y++)
			{
				MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
				button.addType("Alternative");
				button.addActor(tempAltFlow.getSentence(y).getActor(i));
				button.addPosition(y);
				// The alternative number lets buttonClicked find this flow again as allFlows[i+1].
				button.addAltPathNo(i);
				altFlow.add(button);
			}
			allFlows[i+1]=altFlow;
		}

		String title="Control";
		// The Control frame lists the paths of the description; it reports no clicks here.
		EnhancedInternalFr control=new EnhancedInternalFr(title,fullDescription);
		desktop.add(control);

		//Create the frames for each actor
		for(int i=0;i<numberOfActors;i++)
		{
			String actorName=description.getActors().getActor(i).getName();
			// Frame i belongs to actor i, in the order of getActors(). Passing this routes its
			// button clicks to buttonClicked.
			EnhancedInternalFr intFrame = new EnhancedInternalFr(actorName,this);
			actorFrameArray[i]=intFrame;
			desktop.add(intFrame);
		}

		//Display first level Basic Flow buttons on first screen
		//Iterate through each column and through its vector of buttons
		for(int i=0;i<numberOfActors;i++)
		{
			//Find the correct frame
			Actor tempActor=fullDescription.getActors().getActor(i);
			// Actors are matched by reference, so a button's actor must be the same object as the
			// one in the actor list. Only the first basic step is shown at start, and get(0) needs
			// a basic path with at least one sentence.
			if(tempActor==((MyButton)allFlows[0].get(0)).getActor())
			{
				actorFrameArray[i].addButton((MyButton)allFlows[0].get(0));
				break;
			}
		}

		//If pre condition exists display it
		if (fullDescription.getPreCondition().length()>0)
		{
			// This modal dialog appears before the window is made visible.
			JOptionPane.showMessageDialog(this,"Main Path Pre condition:\n"+fullDescription.getPreCondition());
		}

		//Set up window
		JScrollPane scroll=new JScrollPane(desktop);
		getContentPane().add(scroll);
        setLocation(100,100);
        setSize( 600, 500 );
        setVisible(true);
	    getContentPane().repaint();
	}

/** 
 * Function RunEnhanced 
 * @param use case description, Description of the basic path
 */
	public RunEnhanced(FullDescription description,Description path)
	{
		//Initialise the variables
		super("Use Case steps");
		fullDescription=description;
		basicPath=path;
		// basicPath always ends up as the description's basic path.
		basicPath=fullDescription.getBasicPath();
		numberOfAltFlows=description.getAlternativePathsVector().size();
		numberOfActors=description.getActors().getSize();
		actorFrameArray = new EnhancedInternalFr[numberOfActors];   	
		enaction=new Vector();
		enactionFinished=false;

		//Create the screen
    	JDesktopPane desktop = new JDesktopPane();
    	int size=1+fullDescription.getNumberOfAlternativePaths();
    	allFlows=new Vector[size];

		//Iterate through the Basic Path Vector
		int sizeOfBasicFlow=fullDescription.getBasicPath().getSentences();
		Vector basicFlow=new Vector();
		for(int i=0;i<sizeOfBasicFlow;i++)
		{
			MyButton button = new MyButton(basicPath.getSentence(i).toString());
			button.addType("Basic");
			button.addActor(basicPath.getSentence(i).getActor(i));
			button.addPosition(i);
			basicFlow.add(button);
		}
		allFlows[0]=basicFlow;

	   //Iterate through the Alternative Path Vector
      	for(int i=0;i<numberOfAltFlows;i++)
		{
			//Iterate through the Alternative Path Vector
			tempAltFlow=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);
			Vector altFlow=new Vector();
			for(int y=0;y<tempAltFlow.getSentences();y++)
			{
				MyButton button = new MyButton(tempAltFlow.getSentence(y).toString());
				button.addType("Alternative");
				button.addActor(tempAltFlow.getSentence(y).getActor(i));
				button.addPosition(y);
				button.addAltPathNo(i);
				altFlow.add(button);
			}
			allFlows[i+1]=altFlow;
		}

		//Create the frames, one for each actor
		for(int i=0;i<numberOfActors;i++)
		{
			String actorName=description.getActors().getActor(i).getName();
			EnhancedInternalFr intFrame = new EnhancedInternalFr(actorName,this);
			actorFrameArray[i]=intFrame;
			desktop.add(intFrame);
		}

		//Display first level Basic Flow buttons on first screen
		//The frame of the first step's actor gets the steps whose text starts with its name
		for(int i=0;i<numberOfActors;i++)
		{
			//Find the correct frame
			Actor tempActor=fullDescription.getActors().getActor(i);
			if(tempActor==((MyButton)allFlows[0].get(0)).getActor())
			{
				//Place the buttons
				//Select the correct lines
				for(int j=0;j<sizeOfBasicFlow;j++)
				{
					//Match the actors with buttons
					if((fullDescription.getBasicPath().getSentence(j).toString().startsWith(tempActor.getName())))
					{
						actorFrameArray[i].addButton((MyButton)allFlows[0].get(j));
					}
				}
				break;
			}
		}

		//If a pre condition exists display it
		if (fullDescription.getPreCondition().length()>0)
		{
			JOptionPane.showMessageDialog(this,"Pre condition:\n"+fullDescription.getPreCondition());
		}

		//Set up window
		JScrollPane scroll=new JScrollPane(desktop);
		getContentPane().add(scroll);
        setLocation(100,100);
        setSize( 600, 500 );
        setVisible(true);
	    getContentPane().repaint();
	}

/** 
 * Function buttonClicked 
 * @param MyButton, the Button that has just been clicked
 */
//Called if iternal frame button clicked therefore only need button pressed
	public void buttonClicked(MyButton btn)
	{
		//Add to enaction string for future highlighting
		enaction.add(btn.getActor().getName()+" "+btn.getText());

		//Obtain information about the pressed button
		String type=btn.getType();
		// The position indexes the flow that the button came from, basic or alternative.
		int position=btn.getPosition();

		//Find the alternative path number
		int altPathNo;
		if(type.compareTo("Alternative")==0)
		{
			altPathNo=btn.getAltPathNo(); //hold alternative flow number, to be used throughout the method
		}
		else
		{
			// 999 marks a button outside any alternative flow. The value is read only when the
			// type is "Alternative".
			altPathNo=999;
		}

		//Display Basic flow step, if basic button pressed, unless end of basic path reached
		if(type.compareTo("Basic")==0 && position!=fullDescription.getBasicPath().getSentences()-1)
		{
			// The next basic step goes to its actor's frame as a new copy, without an alternative
			// number.
			for(int i=0;i<numberOfActors;i++)
			{
				Actor tempActor=fullDescription.getActors().getActor(i);

				//Match the actors with buttons
				if(tempActor==((MyButton)allFlows[0].get(position+1)).getActor())
				{
					MyButton temp=(MyButton)allFlows[0].get(position+1);
					MyButton btnAdd = new MyButton(temp.getText());
					btnAdd.addPosition(temp.getPosition());
					btnAdd.addType(temp.getType());
					btnAdd.addActor(temp.getActor());
					actorFrameArray[i].addButton(btnAdd);
					break;
				}
			}
		}

		//Check if basic flow button pressed, then check if an alternative begins next step, if so, show its first step

		if(type.compareTo("Basic")==0 && position!=fullDescription.getBasicPath().getSentences()-1)
		{
			// No break here, so every alternative that starts at the next basic step is offered.
			// For example, clicking basic step 2 shows basic step 3 plus the first step of each
			// alternative whose start position is 3.
			for(int i=0;i<fullDescription.getNumberOfAlternativePaths();i++)
			{
				tempAltFlow=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(i);

				//Branch to appropriate alternative path if exists
				if(tempAltFlow.getStartPos()==position+1)
				{
					//Show pre condition of reached alternative path
					if (tempAltFlow.getPreCondition().length()>0)
					{
						JOptionPane.showMessageDialog(this,"Branch Pre condition:\n"+tempAltFlow.getPreCondition());
					}

					//Find the correct frame
					for(int y=0;y<numberOfActors;y++)
					{
						Actor tempActor=fullDescription.getActors().getActor(y);

						//Find the correct frame
						if(tempActor==((MyButton)allFlows[i+1].get(0)).getActor())
						{
							//Place the buttons
							MyButton temp=(MyButton)allFlows[i+1].get(0);
							MyButton btnAdd = new MyButton(temp.getText());
							// Yellow on blue marks an alternative step. setOpaque(true) is needed
							// for the blue background to be painted.
							btnAdd.setForeground(Color.yellow);
							btnAdd.setBackground(Color.blue);
							btnAdd.setOpaque(true);
							btnAdd.setFont(new Font("SanSerif",Font.PLAIN,14));
							btnAdd.addPosition(temp.getPosition());
							btnAdd.addType(temp.getType());
							btnAdd.addActor(temp.getActor());
							btnAdd.addAltPathNo(temp.getAltPathNo());
							actorFrameArray[y].addButton(btnAdd);
						}
					}
				}
			}
		}//end if branch is next

		//Use the alternative path of the pressed button
		if(type.compareTo("Alternative")==0)
		{
			// tempAltFlow is reset to the clicked button's flow. Otherwise it would still hold
			// whichever flow was assigned last, and the post-condition test below would read the
			// wrong flow.
			tempAltFlow=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo);
		}

		//Show post condition of last reached alternative path step
		if(type.compareTo("Alternative")==0 && position==tempAltFlow.getSentences()-1 && tempAltFlow.getPostCondition().length()>0)
		{
				JOptionPane.showMessageDialog(this,"Branch Post condition:\n"+tempAltFlow.getPostCondition());
		}

		//Show alternative path step, if alternative button pressed unless end of alternative reached
		if(type.compareTo("Alternative")==0)
		{
			//If current buttons sentence number is same as alternative flow number, then show continue from there
			int noAltFlow=btn.getAltPathNo();
			AlternativeFlow currentAltFlow=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(noAltFlow);
			int size=currentAltFlow.getSentences();

			//If in alternative path and not yet reached end, show next option behind highlighted
			if((size-1)!=position)
			{
				//Find the correct frame
				for(int i=0;i<numberOfActors;i++)
				{
					Actor tempActor=fullDescription.getActors().getActor(i);

					//Find the correct frame
					if(tempActor==((MyButton)allFlows[noAltFlow+1].get(position+1)).getActor())
					{
						//Place the buttons and highlight current alternative step
						MyButton temp=(MyButton)allFlows[noAltFlow+1].get(position+1);
						// The template in allFlows is restyled as well as the copy, so the styling
						// stays on the stored button.
						temp.setForeground(Color.yellow);
						temp.setBackground(Color.blue);
						temp.setOpaque(true);
						temp.setFont(new Font("SanSerif",Font.PLAIN,14));

						MyButton btnAdd = new MyButton(temp.getText());
						btnAdd.setForeground(Color.yellow);
						btnAdd.setBackground(Color.blue);
						btnAdd.setOpaque(true);
						btnAdd.setFont(new Font("SanSerif",Font.PLAIN,14));
						btnAdd.addPosition(temp.getPosition());
						btnAdd.addType(temp.getType());
						btnAdd.addActor(temp.getActor());
						btnAdd.addAltPathNo(temp.getAltPathNo());
						actorFrameArray[i].addButton(btnAdd);
						break;
					}
				}
			}
			//end if alternative flow enaction finished (i.e. size-1 - 1)
			else if(currentAltFlow.getEndPos()!=999)
			{
				//Display next step after alternative branch taken in basic path from where it left off
				int continuePos=currentAltFlow.getEndPos();

				for(int i=0;i<numberOfActors;i++)
				{
					Actor tempActor=fullDescription.getActors().getActor(i);

					//Find the correct frame
					if(tempActor==basicPath.getSentence(continuePos).getActor(i))
					{
						//Place the buttons
						MyButton temp=(MyButton)allFlows[0].get(continuePos);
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
			else
			{
				//Then finished and wish to end
				enactionFinished=true;
			}//end finished alternative path
		}//end Alternative Path button pressed

		//Check to see if current button is a loop begin, then display last instance of button at loop beginning
		if(type.compareTo("Basic")==0 && position!=fullDescription.getBasicPath().getSentences()-1)
		{
			Description basicFlowTemp=fullDescription.getBasicPath();
			int size=basicFlowTemp.getSentences();

			//Check that not at end of path leading to null pointer
			if(size>position+1)
			{
				//Check to see if selected button is part of a loop
				Sentence loopSentence=basicPath.getSentence(position+1);

				// Each loop start stored on the next sentence is offered again, as a copy in its
				// actor's frame. For example, loop starts {1} re-show basic step 1 so it can be
				// repeated.
				if(loopSentence.getNumberOfLoops()>0)
				{
					//If loop exists add last instance of all buttons of loop
					//Find the correct frame
					//Iterate through the Loop Vector, associate each with the correct button
					for(int i=0;i<loopSentence.getNumberOfLoops();i++)
					{
						MyButton temp=(MyButton)allFlows[0].get(loopSentence.getStartLoop(i));
						MyButton btnAdd = new MyButton(temp.getText());
						btnAdd.addPosition(temp.getPosition());
						btnAdd.addType(temp.getType());
						btnAdd.addActor(temp.getActor());
						//Add to correct actor frame
						for(int y=0;y<numberOfActors;y++)
						{
							Actor tempActor=fullDescription.getActors().getActor(y);

							//Find the correct frame
							if(tempActor==btnAdd.getActor())
							{
								//Place the last instance of the loop button in the correct actor frame
								actorFrameArray[y].addButton(btnAdd);
								break;
							}
						}
					}//end of for loop
				}//end if loop exists
			}//end if available
		}//end if basic step selected

		//Check to see if current button is a loop begin, then display last instance of button at loop beginning
		//If alternative flow i.e. if not at the end of a alternative flow continue for one more step and then check for loops at this level
		if(type.compareTo("Alternative")==0 && !enactionFinished)
		{
			AlternativeFlow altFlowTemp=(AlternativeFlow)fullDescription.getAlternativePathsVector().get(altPathNo);
			int size=altFlowTemp.getSentences();

			//Check that not at end of alternative flow leading to null pointer
			if(size>position+1)
			{
				//Check to see if selected button is part of a loop
				Sentence loopSentence=((Description)fullDescription.getAlternativePathsVector().get(altPathNo)).getSentence(position+1);

				if(loopSentence.getNumberOfLoops()>0)
				{
					//If loop exists add last instance of all buttons of loop
					//Find the correct frame
					//Iterate through the Loop Vector, associate each with the correct button
					for(int i=0;i<loopSentence.getNumberOfLoops();i++)
					{
						// Loop starts in an alternative index that alternative's own buttons, not
						// the basic flow.
						MyButton temp=(MyButton)allFlows[altPathNo+1].get(loopSentence.getStartLoop(i));
						MyButton btnAdd = new MyButton(temp.getText());
						btnAdd.addPosition(temp.getPosition());
						btnAdd.addType(temp.getType());
						btnAdd.addActor(temp.getActor());
						btnAdd.addAltPathNo(temp.getAltPathNo());

						//Add to correct actor frame
						for(int y=0;y<numberOfActors;y++)
						{
							Actor tempActor=fullDescription.getActors().getActor(y);

							//Find the correct frame
							if(tempActor==btnAdd.getActor())
							{
								//Place the last instance of the loop button in the correct actor frame
								actorFrameArray[y].addButton(btnAdd);
								break;
							}
						}
					}//end of for loop
				}//end if loop exists
			}//end if available
		}//end if alternative path selected

		//Check if end of basic path reached
		if(type.compareTo("Basic")==0 && position==basicPath.getSentences()-1)
		{
			// Clicking the last basic step ends the enaction.
			enactionFinished=true;
		}

		//Close screen here if finished enaction
		if(enactionFinished)
		{
			// The window is disposed before the closing dialogs appear. The recorded steps then go
			// to EnactionDisplay in click order.
			this.dispose();
			if (fullDescription.getPostCondition().length()>0)
			{
					JOptionPane.showMessageDialog(this,"Main Path Post condition:\n"+fullDescription.getPostCondition());
			}
			else
			{
				JOptionPane.showMessageDialog(this,"Enaction Done!");
			}
			new EnactionDisplay(enaction);
		}
	}//end buttonClicked

	//Obtain a new colour chosen by user, using javax swing
	public void stateChanged(ChangeEvent e)
	{
            Color newColor = tcc.getColor();
            button.setForeground(newColor);
	}
}//end class RunEnhanced
