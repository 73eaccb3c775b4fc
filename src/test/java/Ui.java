import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Starts the program with MainMenu.main and drives it as a user does; shared by the tests. */
public class Ui {
	static JFrame main;
	/** An exception that reached the event thread; sync() reports it. */
	static Throwable failure;

	static {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> failure = e);
		// The program's System.exit, always called on the event thread, throws instead of ending the tests.
		System.setSecurityManager(new SecurityManager() {
			public void checkExit(int status) {
				if (SwingUtilities.isEventDispatchThread()) throw new SecurityException("System.exit(" + status + ")");
			}

			public void checkPermission(Permission p) {
			}
		});
	}

	/** Closes every window, starts the program and answers "Launch RGS?" with Yes. */
	static JFrame start() {
		on(() -> { for (Window w : Window.getWindows()) w.dispose(); return null; });
		failure = null;
		SwingUtilities.invokeLater(() -> MainMenu.main(new String[0]));
		assertEquals("Launch RGS?", answer("Yes"));
		return main = frame("Use Case Enaction");
	}

	/** Starts the program and creates a use case with Clerk and Customer; each action is "Actor:text". */
	static JFrame useCase(String... actions) {
		start();
		JFrame input = create();
		add(input, actions);
		click(input, "Close");
		return main;
	}

	/** Use Case > Create, adds the actors Clerk and Customer and returns the open action window. */
	static JFrame create() {
		menu("Use Case", "Create");
		JFrame input = frame("Type Use Case");
		click(input, "Add Actor");
		JFrame actors = frame("Add Actors");
		for (String name : new String[] {"Clerk", "Customer"}) {
			type(actors, 0, name);
			click(actors, "Add");
		}
		click(actors, "Close");
		return input;
	}

	/** Selects a main-path row, presses Branch, adds the actions and closes: the process ends there. */
	static void branch(int row, String... actions) {
		select(row);
		click(main, "Branch");
		JFrame input = frame("Type Use Case");
		add(input, actions);
		click(input, "Close");
		assertEquals("Process ends?", answer("Yes"));
		ok();
	}

	/** Adds actions ("Actor:text") in an action window. */
	static void add(JFrame input, String... actions) {
		for (String a : actions) {
			String[] p = a.split(":");
			on(() -> { find(input, JComboBox.class, 0).setSelectedItem(p[0]); return null; });
			type(input, 0, p[1]);
			click(input, "Add Action");
		}
	}

	/** The rows of the main window's table as "ID | Actor | Action | Dependency". */
	static List<String> rows() {
		return on(() -> {
			JTable t = find(main, JTable.class, 0);
			List<String> rows = new ArrayList<>();
			for (int r = 0; r < t.getRowCount(); r++)
				rows.add(t.getValueAt(r, 0) + " | " + t.getValueAt(r, 1) + " | " + t.getValueAt(r, 2) + " | " + t.getValueAt(r, 3));
			return rows;
		});
	}

	static void select(int... rows) {
		on(() -> {
			JTable t = find(main, JTable.class, 0);
			t.clearSelection();
			for (int r : rows) t.addRowSelectionInterval(r, r);
			return null;
		});
	}

	/** Picks an entry of the main window's Description type choice, as a user's pick does. */
	static void choose(String item) {
		on(() -> {
			Choice c = find(main, Choice.class, 0);
			c.select(item);
			for (ItemListener l : c.getItemListeners())
				l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
			return null;
		});
	}

	static List<String> choices() {
		return on(() -> {
			Choice c = find(main, Choice.class, 0);
			List<String> items = new ArrayList<>();
			for (int i = 0; i < c.getItemCount(); i++) items.add(c.getItem(i));
			return items;
		});
	}

	static void menu(String... path) {
		JMenuItem item = on(() -> {
			Component[] items = main.getJMenuBar().getComponents();
			JMenuItem found = null;
			for (String name : path) {
				found = null;
				for (Component c : items)
					if (c instanceof JMenuItem && name.equals(((JMenuItem) c).getText())) found = (JMenuItem) c;
				if (found == null) fail("no menu item " + name);
				if (found instanceof JMenu) items = ((JMenu) found).getMenuComponents();
			}
			return found;
		});
		SwingUtilities.invokeLater(item::doClick);
		sync();
	}

	static void click(Container in, String text) {
		AbstractButton b = on(() -> {
			for (AbstractButton c : all(in, AbstractButton.class))
				if (text.equals(c.getText()) && c.isShowing() && !(c instanceof JMenuItem)) return c;
			throw new AssertionError("no button " + text);
		});
		SwingUtilities.invokeLater(b::doClick);
		sync();
	}

	static void type(Container in, int index, String text) {
		on(() -> { find(in, JTextComponent.class, index).setText(text); return null; });
	}

	static String text(Container in, int index) {
		return on(() -> find(in, JTextComponent.class, index).getText());
	}

	/** Waits for a JOptionPane, presses the button with the given text and returns the message. */
	static String answer(String button) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			String message = on(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						for (JOptionPane p : all(w, JOptionPane.class))
							for (AbstractButton b : all(p, AbstractButton.class))
								if (button.equals(b.getText())) {
									// Clicked after the dialog's own shown event, which resets its value.
									SwingUtilities.invokeLater(b::doClick);
									return String.valueOf(p.getMessage());
								}
				return null;
			});
			if (message != null) return message;
			pause();
		}
		throw new AssertionError("no dialog with " + button);
	}

	static String ok() {
		return answer("OK");
	}

	/** Answers the open file chooser with the given file. */
	static void chooseFile(File file) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			JFileChooser fc = on(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && !all(w, JFileChooser.class).isEmpty())
						return all(w, JFileChooser.class).get(0);
				return null;
			});
			if (fc != null) {
				SwingUtilities.invokeLater(() -> { fc.setSelectedFile(file); fc.approveSelection(); });
				sync();
				return;
			}
			pause();
		}
		throw new AssertionError("no file chooser");
	}

	/** Waits for a shown frame with the given title; the newest one when there are several. */
	static JFrame frame(String title) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			JFrame f = on(() -> {
				JFrame last = null;
				for (Window w : Window.getWindows())
					if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle())) last = (JFrame) w;
				return last;
			});
			if (f != null) return f;
			pause();
		}
		throw new AssertionError("no window " + title);
	}

	static boolean showing(String title) {
		return on(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle())) return true;
			return false;
		});
	}

	static <T extends Component> T find(Container in, Class<T> type, int index) {
		return all(in, type).get(index);
	}

	static <T extends Component> List<T> all(Container in, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : in.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(all((Container) c, type));
		}
		return found;
	}

	/** Runs the call on the event thread and returns its result. */
	static <T> T on(Callable<T> call) {
		Object[] result = new Object[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result[0] = call.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new AssertionError(e.getCause());
		}
		@SuppressWarnings("unchecked") T t = (T) result[0];
		return t;
	}

	static void sync() {
		on(() -> null);
		if (failure != null) throw new AssertionError(failure);
	}

	static void pause() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
