import java.io.Serializable;
import java.util.Vector;

/**
 *Class Sentence
 *Needed as each actor can be a loop start for any/all actions
 *Information held for each step in a use case description
 */

public class Sentence implements Serializable
{
		//Variables
        private String sentence;//Holds the textual part of a step
       	/**
       	 * Loop starts are stored as decimal strings and parsed back with Integer.parseInt. The
       	 * vector is created only by the first addStartLoop, so it is null until then.
       	 */
       	private Vector loopVector;//Holds the loop information in case iteration must be performed within the step
        private int numberOfLoops;//Holds the number of loops to be performed within the step
        private Actor actor;//Holds the actor object

/** 
 * Function Sentence Constructor
 */
public Sentence()
{
		//Set up loop counter
		numberOfLoops=0;
}

/** 
 * Function Sentence Constructor
 * @param String, The sentence string to be stored
 */
public Sentence(String sn)
{
		//Set up loop counter
		sentence=sn;
		numberOfLoops=0;
}

/** 
 * Function addSentence 
 * @param String, sentence
 */
public void addSentence(String sn)
{
		sentence=sn;
}

/** 
 * Function toString 
 * @return String
 */
public String toString()
{
		//Return textual part of sentence
    	return sentence;
}

/** 
 * Function addActor 
 * @param Actor, who does the step
 */
public void addActor(Actor a)
{
	//Receive an actor object
	actor=a;
}

/** 
 * Function getActor 
  * returns Actor, actor whose turn it is to do the step
 */
public Actor getActor(int i)
{
	//Returns the actor object
	return actor;
}

/** 
 * Function addStartLoop 
 * @param interger, start of loop
 * @returns boolean
 */
public boolean addStartLoop(int line)
{
	//Adds a loop start line number to vector if not already present
	boolean ok=true;
	// A line that is already present is rejected, and false is returned.
	if(numberOfLoops>=1)
	{
		//Check to see if already in Vector
		int number;
		for(int i=0;i<numberOfLoops;i++)
		{
			number=Integer.parseInt((String)loopVector.elementAt(i));
			if(number==line)
			{
				//Indicates not to do anything
				ok = false;
				break;
			}
		}
		if(ok)
		{
			loopVector.add(""+line);
			numberOfLoops++;
		}
	}
	// This test comes after the block above, so it is true only when the sentence had no loops.
	// The vector is created here.
	if(numberOfLoops==0)
	{
		//Create start loop vector
		loopVector=new Vector(1);
		loopVector.add(""+line);
		numberOfLoops++;
	}
	return ok;
}

/** 
 * Function getNumberOfLoops 
 * @returns int
 */
public int getNumberOfLoops()
{
	//Returns number of loops
	return numberOfLoops;
}

/** 
 * Function getStartLoop 
 * @param int, number of loop
 * @returns int
 */
public int getStartLoop(int loopNo)
{
	// loopNo runs from 0 to getNumberOfLoops()-1 and is an index into the vector, not a line
	// number.
	return Integer.parseInt((String)loopVector.elementAt(loopNo));
}

/** 
 * Function removeLoops 
 * @returns boolean, true if any loops were removed
 */
//Used to clear all loops from a sentence
public boolean removeLoops()
{
	//Remove all loops
	boolean ok;
	if(numberOfLoops>0)
	{
		// The vector is emptied but kept.
		loopVector.removeAllElements();
		numberOfLoops=0;
		ok=true;
	}
	else
	{
		ok=false;
	}
	return ok;
}

/** 
 * Function removeStartLoop 
 * @param int startPosition, position to remove start
 */
//Used to remove only one loop
public void removeStartLoop(int start)
{
	// start is an index into the loop vector, not a line number.
	loopVector.removeElementAt(start);
	numberOfLoops--;
}

/** 
 * Function setStartLoop 
 * @param int startPosition, the position to start loop
 * @param int newPosition, the new position to start loop from
 */
public void setStartLoop(int start,int change)
{
	//Send position to start loop and new position to start loop from
	//Remove old, add new
	loopVector.removeElementAt(start);
	// The index order is kept and the count does not change. The new value is not checked for
	// duplicates.
	loopVector.insertElementAt(""+change,start);
}
}//End class Sentence
