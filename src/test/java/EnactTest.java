/*
 * Tests default and enhanced enaction of use cases built through Ui. offered lists the step
 * buttons the run window currently shows, each with the title of the internal frame around it.
 * output reads column 0 of the Enaction Output table. enactThroughBranch is the default run
 * through BranchTest's process-ending branch and is reused by BranchTest and FileTest. The tests
 * cover main path conditions, registering and deleting loops, and the enhanced run with its path
 * listings and highlighted branch step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

/** Enaction, default and enhanced, with conditions and loops. */
public class EnactTest {

	/** The offered steps as "Actor frame: step". */
	static List<String> offered(JFrame run) {
		// The components are read on the event thread through Ui.on.
		return Ui.on(() -> {
			List<String> steps = new ArrayList<>();
			for (MyButton b : Ui.all(run, MyButton.class))
				steps.add(((JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, b)).getTitle() + ": " + b.getText());
			return steps;
		});
	}

	static List<String> output() {
		// Ui.frame waits up to ten seconds for the output window to show.
		JTable t = Ui.find(Ui.frame("Enaction Output"), JTable.class, 0);
		List<String> steps = new ArrayList<>();
		for (int r = 0; r < t.getRowCount(); r++) steps.add((String) t.getValueAt(r, 0));
		return steps;
	}

	/** Default enaction of BranchTest's use case, through its process-ending branch. */
	static void enactThroughBranch() {
		Ui.menu("Enact", "Enact", "Default");
		JFrame run = Ui.frame("Enact Use Case Steps");
		Ui.click(run, "gives order");
		Ui.click(run, "checks stock");
		Ui.click(run, "reports no stock");
		Ui.click(run, "cancels");
		assertEquals("Enaction Done!", Ui.ok());
		assertEquals(Arrays.asList("Customer gives order", "Clerk checks stock", "Clerk reports no stock", "Customer cancels"), output());
	}

	@Test
	public void defaultEnactionWithMainConditions() {
		Ui.useCase(UseCaseTest.ORDER);
		Ui.menu("Enact", "Add Main Path Dependencies");
		JFrame conditions = Ui.frame("Main Path Dependencies");
		// Field 0 is the main path pre condition and field 1 the post condition.
		Ui.type(conditions, 0, "stock known");
		Ui.type(conditions, 1, "goods shipped");
		Ui.click(conditions, "Append");
		Ui.ok();
		Ui.menu("Enact", "Enact", "Default");
		// The pre condition dialog comes before the run window, which offers only the next step at
		// a time.
		assertEquals("Main Path Pre condition:\nstock known", Ui.ok());
		JFrame run = Ui.frame("Enact Use Case Steps");
		assertEquals(Arrays.asList("Customer: gives order"), offered(run));
		Ui.click(run, "gives order");
		assertEquals(Arrays.asList("Clerk: checks stock"), offered(run));
		Ui.click(run, "checks stock");
		Ui.click(run, "ships goods");
		// The post condition is shown once the last main step is taken.
		assertEquals("Main Path Post condition:\ngoods shipped", Ui.ok());
		assertEquals(Arrays.asList("Customer gives order", "Clerk checks stock", "Clerk ships goods"), output());
	}

	@Test
	public void loopsAddEnactAndDelete() {
		Ui.useCase(UseCaseTest.ORDER);
		// Rows 0 and 2 register a loop from step 3 back to step 1. After step 2, both "ships
		// goods" and the loop-back "gives order" are offered.
		Ui.select(0, 2);
		Ui.click(Ui.main, "Add Loop");
		assertEquals("You have registered a loop connected to the basic path", Ui.ok());
		Ui.click(Ui.main, "Add Loop");
		// Registering the same start and end again is rejected.
		assertEquals("This loop is already registered", Ui.ok());
		Ui.select(0);
		Ui.click(Ui.main, "Add Loop");
		// A loop needs exactly two selected rows; one row gives this message.
		assertTrue(Ui.ok().startsWith("You have to select one start and one end position"));
		Ui.menu("Enact", "Enact", "Default");
		JFrame run = Ui.frame("Enact Use Case Steps");
		Ui.click(run, "gives order");
		Ui.click(run, "checks stock");
		assertEquals(Arrays.asList("Clerk: ships goods", "Customer: gives order"), offered(run));
		Ui.click(run, "gives order");
		Ui.click(run, "ships goods");
		assertEquals("Enaction Done!", Ui.ok());
		// The output keeps every step taken, so the loop-back step appears twice.
		assertEquals(Arrays.asList("Customer gives order", "Clerk checks stock", "Customer gives order", "Clerk ships goods"), output());
		Ui.menu("Use Case", "Delete Loops");
		Ui.answer("Yes");
		// Deleting the one loop reports one affected sentence; the second delete finds none.
		assertTrue(Ui.ok().endsWith("1 sentences have been affected"));
		Ui.menu("Use Case", "Delete Loops");
		Ui.answer("Yes");
		assertEquals("No loops are registered. Nothing is deleted.", Ui.ok());
	}

	@Test
	public void enhancedEnactionWithControlFrame() {
		Ui.useCase(BranchTest.FOUR);
		Ui.branch(1, "Clerk:reports no stock");
		Ui.choose("Main Path");
		// Rows 0 and 2 of the main path add a loop back from step 3 to step 1, next to the branch
		// after step 2.
		Ui.select(0, 2);
		Ui.click(Ui.main, "Add Loop");
		Ui.ok();
		Ui.menu("Enact", "Enact", "Enhanced");
		JFrame run = Ui.frame("Enact Use Case Steps");
		Ui.click(run, "Basic Path");
		JTextComponent text = Ui.find(run, JTextComponent.class, 0);
		// The control frame's Basic Path button lists the main steps in the text component, one
		// numbered line each.
		assertEquals("1 Customer gives order\n2 Clerk checks stock\n3 Clerk ships goods\n4 Clerk sends bill\n", text.getText());
		Ui.click(run, "Alternative Paths");
		assertEquals("Alternative Path 1\n2.1 Clerk reports no stock\n", text.getText());
		Ui.click(run, "gives order");
		Ui.click(run, "checks stock");
		// The branch step is found among all buttons by its text; the ones offered by offered are
		// not enough because the test needs its colours.
		AbstractButton step = Ui.on(() -> {
			for (AbstractButton b : Ui.all(run, AbstractButton.class))
				if (b.getText().equals("reports no stock")) return b;
			return null;
		});
		// After step 2 the branch step is marked in yellow on blue.
		assertEquals(Color.yellow, step.getForeground());
		assertEquals(Color.blue, step.getBackground());
		Ui.click(run, "gives order");
		Ui.click(run, "reports no stock");
		assertEquals("Enaction Done!", Ui.ok());
		// Taking the loop back first and then the branch step ends the run, and the output shows
		// both passes.
		assertEquals(Arrays.asList("Customer gives order", "Clerk checks stock", "Customer gives order", "Clerk reports no stock"), output());
	}
}
