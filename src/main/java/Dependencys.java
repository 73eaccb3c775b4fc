import java.io.Serializable;
import java.util.Vector;

// The class dependency is responsible for storing the dependencies
// between the user and the actions in an object..
// dependencies are stored in a vector...
public class Dependencys implements Serializable
{
  // instance variables
  private Vector dependencys;
  /**
   * Mirrors the vector size. addDependency, the only method that adds, keeps the two in step.
   */
  private int numberOfdeps;
  
  // constructor initialises most common instance variables
  public Dependencys()
  {
    dependencys = new Vector();
    numberOfdeps = 0;
  }
  
  // returns the total number of dependencies
  public int getSize()
  {
    return numberOfdeps;
  }
  
  // a dependency is added to the dependency vector
  public void addDependency(Dependency d)
  {
    dependencys.add(d);
    numberOfdeps++;
  }
  
  // return a particular dependency from the vector of dependencies
  public Dependency getDependency(int i)
  {
    // Throws for i outside 0 to getSize()-1. The cast holds because addDependency only stores
    // Dependency objects.
    return (Dependency)dependencys.get(i);
  }
  
}
