import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MySave  {

    // This class is used to save data in files or to retrieve them
    // Save method
    public boolean saveData(FullDescription f, String filename, String path) {

	// True is returned only when both the write and the close finish without an exception.
	boolean ok = false;

	try (FileOutputStream file_os = new FileOutputStream(path)) {
	    ObjectOutputStream obj_os = new ObjectOutputStream(file_os);
	    obj_os.writeObject(f);
	    obj_os.close();
	    ok = true;
	}
	catch(Exception excp) {
	    // failure is reported through the return value
	}

	return ok;
    }

    // Load method
    public FullDescription loadData(String filename, JFrame displayFrame) {

	// Empty description returned if loading fails
	FullDescription newFullDescription = new FullDescription();

	try (FileInputStream file_is = new FileInputStream(filename)) {
	    ObjectInputStream obj_is = new ObjectInputStream(file_is) {
		protected Class resolveClass(ObjectStreamClass desc)
			throws IOException, ClassNotFoundException {
		    // Each class named in the stream is checked here before any object of it is built, so
		    // a file naming any other class fails with InvalidClassException and ends in the error
		    // dialog.
		    Class c = super.resolveClass(desc);
		    if (!isDescriptionClass(c)) {
			throw new InvalidClassException(desc.getName(),
				"Unexpected class in description file");
		    }
		    return c;
		}
	    };
	    // On any failure the empty description made above is returned, never null.
	    newFullDescription = (FullDescription) obj_is.readObject();
	    obj_is.close();
	} catch (Exception excp) {
	    JOptionPane.showMessageDialog(displayFrame,
		    "File Openning Error.\nError message:" + excp.toString());
	}
	return newFullDescription;
    }

    // Only classes of this program and of the Java platform make up a description
    private static boolean isDescriptionClass(Class c) {
	// Arrays are judged by their element type, so String[][] is judged as String.
	while (c.isArray()) {
	    c = c.getComponentType();
	}
	if (c.isPrimitive()) {
	    return true;
	}
	String name = c.getName();
	String own = MySave.class.getName();
	// Prefixes keep the trailing dot: a.b.C gives a.b., so a class in a.bc does not count as the
	// same package.
	String ownPkg = own.substring(0, own.lastIndexOf('.') + 1);
	String pkg = name.substring(0, name.lastIndexOf('.') + 1);
	return pkg.equals(ownPkg) || name.startsWith("java.")
		|| name.startsWith("javax.swing.");
    }
}
