import java.util.Vector;

/**
 *Class Splitsentence
 *Enables a sentence to be split into words
 */

public class SplitSentence
{
	//Global variables
	private int size;//Variable to hold the size of the string
	private Vector list;//Holds the separate words that make up the string
	
/** 
 * Function SplitSentence Constructor, splits the sentence
 * @param String sentence
 */
public SplitSentence(String sentence)
{
	//Initialise variables
	size=0;
	list=new Vector();
	
	String tempString=new String();
	
	//Check each character in the string
	for(int i=0;i<sentence.length();i++)
	{
		if(sentence.charAt(i)!=' ' || sentence.charAt(i)!=',')
		{
			tempString=tempString+sentence.charAt(i);
		}
		
		//Identify punctuation
		if(sentence.charAt(i)==' ' || sentence.charAt(i)==',' || sentence.charAt(i)=='.' || sentence.charAt(i)==':'|| sentence.charAt(i)==';' || sentence.charAt(i)=='"' || i==(sentence.length()-1))
		{
			//Filter out those not required after the variable tempString
			//Deal with beginning of string
			if(tempString.charAt(0)!=' ')
			{
				//Deal with end of string
				if(tempString.charAt(tempString.length()-1)==' ' || tempString.charAt(tempString.length()-1)==',')
				{
					tempString=tempString.substring(0,tempString.length()-1);
				}
				else if(tempString.charAt(tempString.length()-1)=='.' || tempString.charAt(tempString.length()-1)==':')
				{
					tempString=tempString.substring(0,tempString.length()-1);
				}
				else if (tempString.charAt(tempString.length()-1)==';' || tempString.charAt(tempString.length()-1)=='"')
				{
					tempString=tempString.substring(0,tempString.length()-1);
				}
				
				//Add to vector (list of words), unless only a separator stood there
				if(tempString.length()>0)
				{
					list.add(tempString);
				}
			}
			//Reset tempString 
			tempString=new String();
			if(i==sentence.length()-1)
			{
				break;
			}//end if completed
		}//end if space
	}//end loop
}//end SplitSentence constructor

/** 
 * Function getSize 
 * @returns int size
 */
//Return the list size
public int getSize()
{
	// This is the number of words found by the constructor.
	return list.size();
}//end getSize

/** 
 * Function getWord 
 * @param int word
 * @returns String
 */
//Return the specific word
public String getWord(int i)
{
	return (String)list.get(i);
}//end getWord

}//end class SplitSentence
