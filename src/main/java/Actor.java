import java.io.Serializable;

  /**
   * One actor of a use case. Combo boxes and text fields show an actor through toString, which
   * gives its name.
   */
  public class Actor implements Serializable
  {
    private String name;

    public Actor(String n)
    {
      name = n;
    }

    public String getName() {return name;}

    public void setName(String n)
    {
      name = n;
    }

    public String toString()
    {
      return name;
    }
  }
