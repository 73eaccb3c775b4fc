/*
 * Loads and saves the inherited Dictionary word list as one serialized Vector in the file
 * badWords.use, a path relative to the working directory. Each method returns true on success. On
 * any exception it prints the error and returns false, and a failed load leaves the list as it
 * was.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

  public class BadWords extends Dictionary
  {

    public BadWords()
    {
    }
        
    public boolean loadData()
    {
    boolean ok = false;
      try (FileInputStream file_is = new FileInputStream("badWords.use"))
      {
      ObjectInputStream obj_is = new ObjectInputStream(file_is);
      list = (Vector) obj_is.readObject();
      obj_is.close();
      ok=true;
      }
      catch(Exception excp)
      {
      System.out.println("Error whilst loading\n"+excp.toString());
      }  
    return ok;
    }
  public boolean saveData()
  {
    boolean ok = false;
  try (FileOutputStream file_os = new FileOutputStream("badWords.use"))
    {
    ObjectOutputStream obj_os = new ObjectOutputStream(file_os);
    obj_os.writeObject(list);
    obj_os.close();
    ok = true;
    } // try
  catch(Exception excp)
    {
    System.out.println("Error whilst saving\n"+excp.toString());
    }  
    
  return ok;
  }
    
  } // Words
