import java.io.Serializable;
import java.util.Vector;

// The FullDescription class is responsible for storing a completed use case in an object                                        
// the data structure used for this class is vectors made up...
// Vectors are used in every conscievable place to facilitate easy changing/creation of                                           
// alternative paths etc...
public class FullDescription implements Serializable
{
	// instance variables
  private Description basicPath; 
  private Vector alternativePaths;
  /**
   * Kept in step with alternativePaths by addAlternativePath and removeAltPath.
   * updateAlternativePath scans only this many entries.
   */
  private int numberOfAlt;
  private String postCondition;
  private String preCondition;
  private Actors actors;
  private Dependencys dependencys;
  private Vector vectorActors;
  private Vector vectorDependencys;
  
  public FullDescription()
  {
		// These are only initial capacities, and the vectors grow as needed.
		alternativePaths = new Vector(3);
    basicPath = new Description();
    actors = new Actors();
    dependencys = new Dependencys();
    vectorActors = new Vector(5);
    vectorDependencys = new Vector(10);
    // Conditions start as empty strings, so the getters never return null before a value is set.
    preCondition = new String();
    postCondition = new String();
    numberOfAlt =0;
  }
	
  public void addBasicPath(Description d)
  {
    basicPath = d;
  }
  
  public void addAlternativePath(Description d)
  {
    alternativePaths.add(d);
    numberOfAlt++;
  }
  
  // get the Vector of all alternative Paths
  public Vector getAlternativePathsVector()
  {
    return alternativePaths;
  }
  
  // return main path...
  public Description getBasicPath()
  {
    return basicPath;
  }
  
  // returns the number of alternative paths stored in the vector
  public int getNumberOfAlternativePaths()
  {
    return numberOfAlt;
  }
  
  // replace the given alternative path, or add it if it is not stored yet
  public void updateAlternativePath( Description d )
  {
  	boolean found = false;
	int pos =0;
  	for ( int i=0; i<numberOfAlt; i++)
	{
		Description temp = (Description)alternativePaths.get(i);
		// This is an identity comparison. Only the same object counts as found, and an equal copy
		// is added as a new path.
		if (temp == d)
		{
			pos = i;
			found = true;
			break;
		}
	}
  	// When found, the slot already holds d, so the list and each path's index stay unchanged.
  	// Otherwise d is appended and counted.
  	if ( (alternativePaths.size() > 0) && found)
	{
		alternativePaths.removeElementAt(pos);
		alternativePaths.insertElementAt(d, pos);
	}
	else
	{
		addAlternativePath(d);
	}
  }
  
  public void updateBasicPath( Description d )
  {
    basicPath = d;
  }
  
  // add actors to full description class
  public void addActors(Actors a)
  {
    actors = a;
  }
  
  // add dependencys to full description class
  public void addDependencys(Dependencys d)
  {
    // Keeps the reference passed in, so later changes to that object show through getDependencys.
    dependencys = d;
  }
  
  // return dependencies
  public Dependencys getDependencys()
  {
    return dependencys;
  }
  
  // get all of the actors in full description class
  public Actors getActors()
  {
    return actors;
  }
  
  // Add an new dependency to the full description class
  public void addDependency(Dependency d)
  {
    vectorDependencys.add(d);
  }
  
  // add an actor to the full description class
  public void addActor(Actor a)
  {
    vectorActors.add(a);
  }
  
  // find and remove a particular alternative path
  public void removeAltPath( int p)
  {
    // An out-of-range p throws before the counter changes, so the vector and the counter stay in
    // step.
    alternativePaths.removeElementAt(p);
    numberOfAlt--;
  }
  
  // add a postCondition to the object
  public void addPostCondition(String s)
  {
    // Assigns rather than appends, so the previous condition is lost.
    postCondition = s;
  }
  
  // add a preCondition to the object
  public void addPreCondition(String s)
  {
    preCondition = s;
  }
  
  // return the post Condition
  public String getPostCondition()
  {
    return postCondition;
  }
  
  // return the preCondition
  public String getPreCondition()
  {
    return preCondition;
  }
}
