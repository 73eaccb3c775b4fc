/*
 * Tests writing a use case through the Ui helper: create with actors, insert, alter and remove
 * actions, loops moved by removal, actors, dependencies, the tree view, help and exit. ORDER is
 * the three-step use case shared with the other test classes. Each test starts the program again
 * through Ui.start or Ui.useCase, so it does not depend on the others. The expected table rows are
 * "ID | Actor | Action | Dependency".
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Writing a use case: create, insert, append, alter, remove, actors, dependencies, tree, help, exit. */
public class UseCaseTest {
	/**
	 * Each entry is "Actor:text", split by Ui.add at the colon.
	 */
	static final String[] ORDER = {"Customer:gives order", "Clerk:checks stock", "Clerk:ships goods"};
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void createListsActionsAndNeedsAnActor() {
		Ui.start();
		Ui.menu("Use Case", "Create");
		JFrame input = Ui.frame("Type Use Case");
		Ui.click(input, "Add Actor");
		JFrame actors = Ui.frame("Add Actors");
		Ui.type(actors, 0, "Clerk");
		Ui.click(actors, "Add");
		Ui.type(actors, 0, "Customer");
		Ui.click(actors, "Add");
		Ui.click(actors, "Close");
		Ui.type(input, 0, "gives order");
		Ui.click(input, "Add Action");
		// Adding an action with no actor chosen gives this message and adds no row.
		assertEquals("Select an Actor!", Ui.ok());
		assertEquals(0, Ui.rows().size());
		Ui.add(input, ORDER);
		Ui.click(input, "Close");
		// Main steps are numbered from 1 with dependency 0, and only "Main Path" is offered before
		// any branch exists.
		assertEquals(Arrays.asList("1 | Customer | gives order | 0", "2 | Clerk | checks stock | 0", "3 | Clerk | ships goods | 0"), Ui.rows());
		assertEquals(Arrays.asList("Main Path"), Ui.choices());
	}

	@Test
	public void insertKeepsTypedOrder() {
		Ui.useCase(ORDER);
		Ui.select(0);
		// Inserting after row 0 puts the actions at steps 2 and 3 in the order typed.
		Ui.click(Ui.main, "Insert Action");
		JFrame input = Ui.frame("Type Use Case");
		Ui.add(input, "Clerk:greets", "Clerk:smiles");
		Ui.click(input, "Close");
		assertEquals("2 | Clerk | greets | 0", Ui.rows().get(1));
		assertEquals("3 | Clerk | smiles | 0", Ui.rows().get(2));
	}

	@Test
	public void alterAction() {
		Ui.useCase(ORDER);
		Ui.menu("Use Case", "Alter Action");
		// Alter Action with no row selected only asks for a selection.
		assertEquals("Choose the action to update.", Ui.ok());
		Ui.select(1);
		Ui.menu("Use Case", "Alter Action");
		JFrame alter = Ui.frame("Action Modification");
		Ui.on(() -> { Ui.find(alter, javax.swing.JComboBox.class, 0).setSelectedItem("Customer"); return null; });
		Ui.type(alter, 0, "counts stock");
		Ui.click(alter, "Commit!");
		assertTrue(Ui.ok().startsWith("Sentence updated."));
		assertEquals("2 | Customer | counts stock | 0", Ui.rows().get(1));
	}

	@Test
	public void removeAction() {
		Ui.useCase(ORDER);
		Ui.menu("Use Case", "Remove Action");
		assertEquals("No action selected for deletion.", Ui.ok());
		Ui.select(1);
		Ui.menu("Use Case", "Remove Action");
		assertEquals(Arrays.asList("1 | Customer | gives order | 0", "2 | Clerk | ships goods | 0"), Ui.rows());
	}

	@Test
	public void removeActionMovesLoopStarts() {
		Ui.useCase(BranchTest.FOUR);
		// Three loops on the four steps: 1 to 2, 2 to 4 and 3 to 4.
		for (int[] loop : new int[][] {{0, 1}, {1, 3}, {2, 3}}) {
			Ui.select(loop);
			Ui.click(Ui.main, "Add Loop");
			Ui.ok();
		}
		// The first removal drops step 1 and its loop 1 to 2. The old step 2 becomes row 0, so the
		// second removal drops loop 2 to 4, and the same message comes twice.
		for (int i = 0; i < 2; i++) {
			Ui.select(0);
			Ui.menu("Use Case", "Remove Action");
			assertEquals("This sentence is the start position in a loop.\nThis loop has now been removed.", Ui.ok());
		}
		// The loop 3 to 4 moved with its steps to rows 0 and 1 and is still registered.
		Ui.select(0, 1);
		Ui.click(Ui.main, "Add Loop");
		assertEquals("This loop is already registered", Ui.ok());
	}

	@Test
	public void actorsAddAndView() {
		Ui.start();
		Ui.menu("Use Case", "Create");
		Ui.click(Ui.frame("Type Use Case"), "Close");
		Ui.menu("Actor", "View");
		// The use case was created with no actors, and Actor View answers with this message.
		assertEquals("Create/Open a Use Case first!", Ui.ok());
		Ui.menu("Actor", "Add");
		// The add window's title has a trailing space, and the match is exact.
		JFrame add = Ui.frame("Actors ");
		Ui.type(add, 0, "Clerk");
		Ui.click(add, "Add");
		Ui.menu("Actor", "View");
		JList<?> list = Ui.find(Ui.frame("Actors"), JList.class, 0);
		// The actor added through the menu is the first list entry.
		assertEquals("Clerk", list.getModel().getElementAt(0));
	}

	@Test
	public void modifyActorRenamesTheRowsActor() {
		Ui.useCase(ORDER);
		Ui.select(0);
		Ui.menu("Actor", "Modify");
		JFrame modify = Ui.frame("Actor Modification");
		Ui.type(modify, 0, "Buyer");
		Ui.click(modify, "Commit!");
		assertTrue(Ui.ok().startsWith("Actor updated."));
		// Renaming the actor of row 0 changes only that row's actor; the Clerk rows stay
		// unchanged.
		assertEquals(Arrays.asList("1 | Buyer | gives order | 0", "2 | Clerk | checks stock | 0", "3 | Clerk | ships goods | 0"), Ui.rows());
	}

	@Test
	public void editDependencyShowsRowKey() throws Exception {
		Ui.useCase(ORDER);
		Ui.select(1);
		Ui.click(Ui.main, "Edit Dependency");
		JFrame edit = Ui.frame("Dependency Modification");
		// For the selected second row, field 1 starts as "1".
		assertEquals("1", Ui.text(edit, 1));
		Ui.type(edit, 1, "coffee made");
		Ui.click(edit, "Commit!");
		assertTrue(Ui.ok().startsWith("Dependency changed."));
		File file = new File(folder.getRoot(), "order.uc");
		FileTest.save(file);
		// The saved file is read as ISO-8859-1 text, and the new dependency must be in it.
		assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("coffee made"));
		// After the branch is added the table shows the branch, so row 0 is its action and the
		// second edit changes a branch dependency.
		Ui.branch(0, "Clerk:reports no stock");
		Ui.select(0);
		Ui.click(Ui.main, "Edit Dependency");
		edit = Ui.frame("Dependency Modification");
		Ui.type(edit, 1, "stock empty");
		Ui.click(edit, "Commit!");
		Ui.ok();
		file = new File(folder.getRoot(), "branch.uc");
		FileTest.save(file);
		assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").contains("stock empty"));
	}

	@Test
	public void dependenciesInActionWindow() {
		Ui.useCase(ORDER);
		Ui.menu("Use Case", "Modify Actions");
		JFrame input = Ui.frame("Type Use Case");
		Ui.click(input, "Dependency");
		JFrame deps = Ui.frame("Add Dependencys");
		Ui.type(deps, 0, "paid");
		Ui.click(deps, "Add");
		Ui.type(deps, 0, "packed");
		Ui.click(deps, "Add");
		// Combo 1 of the action window lists the dependencies; after two adds it holds two, with
		// "packed" second.
		javax.swing.JComboBox<?> combo = Ui.find(input, javax.swing.JComboBox.class, 1);
		assertEquals(2, combo.getItemCount());
		assertEquals("packed", combo.getItemAt(1));
		Ui.on(() -> { combo.setSelectedIndex(1); return null; });
		// With a dependency selected, pressing Dependency opens the add window again.
		Ui.click(input, "Dependency");
		Ui.frame("Add Dependencys");
	}

	@Test
	public void treeViewListsMainSteps() {
		Ui.useCase(ORDER);
		Ui.menu("Tools", "Tree View");
		TreeNode root = (TreeNode) Ui.find(Ui.frame("Tree Display"), JTree.class, 0).getModel().getRoot();
		// Only the three main steps are children of the tree root.
		assertEquals(3, root.getChildCount());
		assertEquals("Customer gives order", root.getChildAt(0).toString());
		assertEquals("Clerk ships goods", root.getChildAt(2).toString());
	}

	@Test
	public void aboutHelpAndExit() {
		Ui.useCase(ORDER);
		Ui.menu("Help", "About RGS");
		assertTrue(Ui.ok().startsWith("Really Great Software(RGS)"));
		Ui.menu("Help", "Help");
		assertTrue(Ui.ok().contains("index.htm"));
		Ui.menu("Help", "Contents");
		// Both Help and Contents answer with a message that names index.htm.
		assertTrue(Ui.ok().contains("index.htm"));
		Ui.click(Ui.main, "Quit");
		assertEquals("Exit without saving?", Ui.answer("No"));
		assertTrue(Ui.main.isShowing());
		// WINDOW_CLOSING is dispatched on the event thread as the title-bar close would be. It
		// must ask the same question, and No must keep the window showing.
		SwingUtilities.invokeLater(() -> Ui.main.dispatchEvent(new WindowEvent(Ui.main, WindowEvent.WINDOW_CLOSING)));
		Ui.sync();
		assertEquals("Exit without saving?", Ui.answer("No"));
		Ui.sync();
		assertTrue(Ui.main.isShowing());
	}
}
