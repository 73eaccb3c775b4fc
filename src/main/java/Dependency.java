/*
 * Wraps one dependency's text in a serializable object whose value can be read and replaced.
 */
import java.io.Serializable;

public class Dependency implements Serializable
{
  private String dependency;
  
  public Dependency(String d)
  {
    dependency = d;
  }
  
  public String getDepedency()
  {
    return dependency;
  }
  
  public void setDependency(String d)
  {
    dependency = d;
  }
}
