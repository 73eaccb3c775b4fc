import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * This class extends the Dictionary class and
 * is composed of phrases that contain words which don't necessarily appear
 * in other dictionaries. The use-case development kit user can add them
 * through the system interface; they're stored in a file called 'legalWords.use'
*/

public class LegalWords extends Dictionary {
	/**
	 * Replaces list with the vector stored in legalWords.use in the working directory. On any
	 * failure, such as a missing file, it prints the error, leaves list unchanged and returns
	 * false.
	 */
	public boolean loadData() {
		boolean ok = false ;
		try (FileInputStream file_is = new FileInputStream("legalWords.use")) {
			ObjectInputStream obj_is = new ObjectInputStream(file_is);
			list = (Vector) obj_is.readObject();
 			obj_is.close();
			ok = true ;
			} // end try
		catch (Exception excp) {
			System.out.println("Error whilst loading\n" + excp.toString()) ;
			} // end catch
		return ok ;		
		} // end method

	/**
	 * Overwrites the whole file with the current list and returns false if anything fails.
	 */
	public boolean saveData() {
		boolean ok = false ;
		try (FileOutputStream file_os = new FileOutputStream("legalWords.use")) {
			ObjectOutputStream obj_os = new ObjectOutputStream(file_os);
		  	obj_os.writeObject(list);
			obj_os.close();
			ok = true ;
			} // end try
		catch (Exception excp) {
			System.out.println("Error whilst saving\n" + excp.toString()) ;
			} // end catch
		return ok ;
		} // end method
	} // end class

// EOF LegalWords.java
