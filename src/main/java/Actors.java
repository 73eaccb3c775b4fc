/*
 * Keeps actors in insertion order in a Vector, with a count that only addActor changes and getSize
 * reports.
 */
import java.io.Serializable;
import java.util.Vector;

  public class Actors implements Serializable
  {
    private Vector actors;
    private int numberOfActors;
    
    public Actors()
    {
      actors = new Vector();
      numberOfActors=0;
    }
    
    public int getSize() {return numberOfActors;}
    public void addActor(Actor a)
    {
      actors.add(a);
      numberOfActors++;
    }
    
    public Actor getActor(int i)
    {
      return (Actor) actors.get(i);
    }
  }
