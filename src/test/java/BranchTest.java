/*
 * Tests alternative paths through the Ui helper, which drives the running program as a user would.
 * The shared scenario branch() builds a four-step main path and adds a branch of two actions after
 * step 2 that ends the process. The tests check the branch row ids and the Description type
 * entries, enacting through the branch, adding to an existing branch, branch conditions, loops
 * kept across branch edits, renaming an actor and the tree view. The last test removes a step
 * before a branch.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.Test;

/** Branches: adding, adding to, conditions, renaming their actors, their place in the tree. */
public class BranchTest {
	/**
	 * Ui.add splits each entry at the colon into actor and text, so action texts must not contain
	 * a colon.
	 */
	static final String[] FOUR = {"Customer:gives order", "Clerk:checks stock", "Clerk:ships goods", "Clerk:sends bill"};

	static void branch() {
		Ui.useCase(FOUR);
		// Row 1 is step 2 "checks stock", so the branch rows get the ids 2.1 and 2.2 and the table
		// switches to showing them.
		Ui.branch(1, "Clerk:reports no stock", "Customer:cancels");
	}

	@Test
	public void branchIsShownAndEnacted() {
		branch();
		assertEquals(Arrays.asList("2.1 | Clerk | reports no stock | 0", "2.2 | Customer | cancels | 0"), Ui.rows());
		assertEquals(Arrays.asList("Main Path", "Branch: 1"), Ui.choices());
		// EnactTest.enactThroughBranch reruns the shared default enaction on this same use case.
		EnactTest.enactThroughBranch();
	}

	@Test
	public void addToExistingBranchAndKeepItsStart() {
		branch();
		Ui.choose("Main Path");
		Ui.select(1);
		Ui.click(Ui.main, "Branch");
		JFrame choose = Ui.frame("Choose Use Case type");
		// Choosing "1" in the type window adds to the existing branch 1, so the new action
		// continues its numbering as 2.3.
		Ui.on(() -> { Ui.find(choose, javax.swing.JComboBox.class, 0).setSelectedItem("1"); return null; });
		JFrame input = Ui.frame("Type Use Case");
		Ui.add(input, "Clerk:apologises");
		assertEquals("2.3 | Clerk | apologises | 0", Ui.rows().get(2));
		Ui.choose("Main Path");
		Ui.select(1);
		// Step 2 is the start of branch 1, so its removal is refused.
		Ui.menu("Use Case", "Remove Action");
		assertEquals("This Action has alternative scenarios. Deletion not allowed!", Ui.ok());
	}

	@Test
	public void modifyActionsAppendsToMainPath() {
		branch();
		Ui.choose("Main Path");
		Ui.menu("Use Case", "Modify Actions");
		Ui.add(Ui.frame("Type Use Case"), "Clerk:files order");
		// Modify Actions works on the main path even when a branch exists: the new action becomes
		// step 5 after the four main steps.
		assertEquals("5 | Clerk | files order | 0", Ui.rows().get(4));
	}

	@Test
	public void branchConditionsReachTheBranch() {
		branch();
		Ui.menu("Enact", "Modify Branch Dependencies");
		JFrame conditions = Ui.frame("Branch Dependencies");
		// Field 0 of the conditions window holds the branch pre condition.
		Ui.type(conditions, 0, "no stock");
		Ui.click(conditions, "Append");
		assertEquals("Dependencies appended", Ui.ok());
		Ui.menu("Help", "About This Description");
		String about = Ui.ok();
		assertTrue(about, about.contains("Pre condition: no stock") && about.contains("alternative paths: 1") && about.contains("actors: 2"));
		Ui.ok();
		Ui.menu("Enact", "Enact", "Default");
		JFrame run = Ui.frame("Enact Use Case Steps");
		Ui.click(run, "gives order");
		Ui.click(run, "checks stock");
		// Reaching step 2, the start of the branch, shows the branch pre condition before the
		// branch step is offered.
		assertEquals("Branch Pre condition:\nno stock", Ui.ok());
		Ui.choose("Main Path");
		Ui.menu("Enact", "Modify Branch Dependencies");
		// With the main path chosen there is no active branch, so the dependency menu refuses.
		assertTrue(Ui.ok().startsWith("Activate a branch first"));
	}

	@Test
	public void removeBranchActionKeepsLoopsOfOtherBranch() {
		branch();
		// Rows 0 and 1 of the shown branch are 2.1 and 2.2, so the loop is registered on the
		// alternative path.
		Ui.select(0, 1);
		Ui.click(Ui.main, "Add Loop");
		assertEquals("You have registered a loop connected to the alternative path", Ui.ok());
		Ui.choose("Main Path");
		Ui.select(0);
		Ui.click(Ui.main, "Branch");
		// Create Branch from step 1 starts branch 2 instead of adding to branch 1; Yes and OK
		// answer the same two dialogs that Ui.branch answers.
		Ui.click(Ui.frame("Choose Use Case type"), "Create Branch");
		JFrame input = Ui.frame("Type Use Case");
		Ui.add(input, "Customer:asks price", "Clerk:quotes");
		Ui.click(input, "Close");
		Ui.answer("Yes");
		Ui.ok();
		Ui.choose("Branch: 2");
		Ui.select(0);
		Ui.menu("Use Case", "Remove Action");
		// Removing the first of branch 2's two actions leaves "quotes", renumbered to 1.1.
		assertEquals(Arrays.asList("1.1 | Clerk | quotes | 0"), Ui.rows());
		Ui.choose("Branch: 1");
		Ui.select(0, 1);
		Ui.click(Ui.main, "Add Loop");
		// The loop on branch 1 is still registered after the edit to branch 2.
		assertEquals("This loop is already registered", Ui.ok());
	}

	@Test
	public void renameActorOfBranchRow() {
		branch();
		Ui.select(0);
		Ui.menu("Actor", "Modify");
		JFrame modify = Ui.frame("Actor Modification");
		Ui.type(modify, 0, "Stock Clerk");
		Ui.click(modify, "Commit!");
		assertTrue(Ui.ok().startsWith("Actor updated."));
		assertEquals("2.1 | Stock Clerk | reports no stock | 0", Ui.rows().get(0));
	}

	@Test
	public void treeHangsBranchStepsUnderHeading() {
		branch();
		Ui.menu("Tools", "Tree View");
		TreeNode root = (TreeNode) Ui.find(Ui.frame("Tree Display"), JTree.class, 0).getModel().getRoot();
		// Root child 1 is step 2, the step the branch starts from; its only child is the branch
		// heading, with the branch steps under it.
		TreeNode step = root.getChildAt(1);
		assertEquals(1, step.getChildCount());
		TreeNode heading = step.getChildAt(0);
		assertEquals("Alternative Path 1", heading.toString());
		assertEquals("Clerk reports no stock", heading.getChildAt(0).toString());
		assertEquals("Customer cancels", heading.getChildAt(1).toString());
	}

	@Test
	public void deletingBeforeProcessEndingBranchKeepsItsEnd() {
		Ui.useCase(FOUR);
		// The branch starts after step 3 "ships goods" and its single action ends the process.
		Ui.branch(2, "Clerk:reports no stock");
		Ui.choose("Main Path");
		Ui.select(0);
		// Step 1 is removed, so enaction starts at "checks stock". The branch, now after the
		// second remaining step, must still end the run.
		Ui.menu("Use Case", "Remove Action");
		Ui.menu("Enact", "Enact", "Default");
		JFrame run = Ui.frame("Enact Use Case Steps");
		Ui.click(run, "checks stock");
		Ui.click(run, "ships goods");
		Ui.click(run, "reports no stock");
		assertEquals("Enaction Done!", Ui.ok());
	}
}
