import java.io.Serializable;
import java.util.Vector;

// The dictionary class is responsible for holding an alphabetically
// sorted word list
public class Dictionary implements Serializable
{
	
	// instance variables
	protected Vector list;

	// add a word to the dictionary
	public void addWord(String w)
	{
		// Words are stored in lower case, so the ignore-case comparison below matches plain
		// ordering.
		w = w.toLowerCase();
		if ( list.size() != 0 )
		{
			for ( int i=0; i< (list.size()); i++)
			{
				String temp = (String)list.get(i);
				// Inserting before the first entry that is not smaller keeps the list sorted.
				// Duplicates are kept and placed before their equal entry.
				if ( temp.compareToIgnoreCase(w) >= 0 )
				{
					list.insertElementAt( w, i);
					return;
				}
				else if ( i == (list.size()-1))
				{
					// Reached only at the last entry, when w sorts after everything. For example,
					// adding dog to [ant, cat] appends it.
					list.add( w);
					return;
				}
			}
		}
		else
		{
			list.add(w);
		}
	}
	
	// return the total number of words in the dictionary
	public int getSize()
	{
		return list.size();
	}
	
	// get a particular word from the dictionary
	public String getWord( int p )
	{
		return (String)list.get(p);
	}
	
	// constructor for the dictionary...
	public Dictionary()
	{
		list = new Vector();
	}
	
	// remove a word from the dictionary
	public void removeWord( int p )
	{
		list.removeElementAt(p);
	}
}
