import java.io.Serializable;
import java.util.Vector;

// The Description class is used to hold the actions and a dependency for use in both branches and main paths
public class Description implements Serializable
{
	// Instance variables
        private Vector description = new Vector();
        /**
         * Kept equal to description.size(). Every insert and delete updates it.
         */
        private int sentences = 0;
        private Dependency dependency;
        private int num;
        
        // stores a sentence in the description
	public void addSentence(Sentence s)
	{
		description.add(s);
		sentences++;
	}
        
        // stores a sentence at a given position in the description
        public void addSentence(Sentence s, int p)
	{
		// Positions 0 to sentences are accepted, and p equal to sentences appends. A larger p is
		// ignored without notice. A negative p reaches insertElementAt and throws.
		if ( p < sentences+1)
		{
			description.insertElementAt(s, p);
			sentences++;
		}
	}
	
        // remove a sentence from the description
        public void deleteSentence(int p)
	{
		// An out-of-range p throws before the count is decremented, so the count stays correct.
		description.removeElementAt(p);
		sentences--;
	}
        
        // get a sentence from the description
        public Sentence getSentence(int p)
	{	
		// Past the end returns null instead of throwing. A negative p still throws.
		if (p < sentences)
		{
			return (Sentence)description.elementAt(p);
		}
		else
		{
			return null;
		}
	}
        
        // returns the total number of sentences in the description
        public int getSentences()
	{	
		return sentences;
	}
	
	// constructor for a description
        public Description()
	{
	}
        
        // add a dependency to the description
        public void addDependency(Dependency d)
	{
		this.dependency = d;
	}
	
	// returns the number of dependencies for the description
	public int getDependencys()
	{
		return num;
	}
}
