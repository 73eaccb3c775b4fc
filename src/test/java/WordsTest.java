/*
 * GUI tests drive the application through the Ui helper to check the unallowed and allowed word
 * lists and the grammar check. They verify that an unallowed word is saved to a file, read back
 * after another start, and triggers a yes/no prompt whenever an action containing it is added or
 * inserted. Answering the prompt decides whether a row is added. Adding the word to the allowed
 * list lets a pending action through.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

/** Allowed and unallowed word lists and the grammar check. */
public class WordsTest {
	/**
	 * Deleting both list files before each test keeps words saved by one test out of the next.
	 */
	@Before
	public void noLists() {
		new File("badWords.use").delete();
		new File("legalWords.use").delete();
	}

	/**
	 * The title must name a list frame the caller has just opened from a menu; the word goes into
	 * that frame's first text field.
	 */
	static void addWord(String title, String word) {
		JFrame list = Ui.frame(title);
		Ui.type(list, 0, word);
		Ui.click(list, "Add word");
		Ui.click(list, "Close");
	}

	@Test
	public void unallowedWordIsKeptAndAsked() {
		Ui.start();
		Ui.menu("Dictionary", "View/modify unallowed word list...");
		addWord("Illegal Words", "maybe");
		assertTrue(new File("badWords.use").exists());
		// Starting again and reading row 0 of the first table checks that the word came back from
		// badWords.use.
		Ui.start();
		Ui.menu("Dictionary", "View/modify unallowed word list...");
		assertEquals("maybe", Ui.find(Ui.frame("Illegal Words"), JTable.class, 0).getValueAt(0, 0));
		JFrame input = Ui.create();
		Ui.add(input, "Clerk:maybe ships");
		// Answering No adds no row and leaves the text in the field, so Add Action with Yes then
		// adds one row.
		assertEquals("'maybe' is not allowed.\nDo you want to allow this word?", Ui.answer("No"));
		assertEquals(0, Ui.rows().size());
		assertEquals("maybe ships", Ui.text(input, 0));
		Ui.click(input, "Add Action");
		Ui.answer("Yes");
		assertEquals(1, Ui.rows().size());
		Ui.click(input, "Close");
		Ui.select(0);
		Ui.click(Ui.main, "Insert Action");
		JFrame insert = Ui.frame("Type Use Case");
		Ui.add(insert, "Clerk:maybe packs");
		Ui.answer("No");
		assertEquals(1, Ui.rows().size());
		Ui.menu("Tools", "Grammar", "Add/Modify Allowed words");
		addWord("Allowed words", "maybe");
		Ui.click(insert, "Add Action");
		assertEquals(2, Ui.rows().size());
		Ui.menu("Tools", "Grammar", "View Allowed/Unallowed words");
		Ui.frame("Illegal Words");
		Ui.frame("Allowed words");
	}

	@Test
	public void grammarCheckAsksAboutActorAndPastTense() {
		Ui.start();
		Ui.menu("Dictionary", "View/modify allowed word list...");
		addWord("Allowed words", "ships");
		Ui.menu("Dictionary", "Grammar check");
		JFrame grammar = Ui.frame("Grammar check, on or off?");
		Ui.click(grammar, "Grammar check on");
		JFrame input = Ui.create();
		Ui.add(input, "Clerk:Clerk ships");
		// With grammar check on, the actor name Clerk used inside the sentence prompts, while
		// "ships goods" passes because ships is on the allowed list.
		assertEquals("The Word: 'Clerk' not allowed.\nAllow this word?", Ui.answer("No"));
		Ui.add(input, "Clerk:ships goods");
		assertEquals(1, Ui.rows().size());
		Ui.click(input, "Close");
		Ui.select(0);
		Ui.click(Ui.main, "Insert Action");
		input = Ui.frame("Type Use Case");
		Ui.add(input, "Clerk:Clerk ships");
		assertEquals("The Word: 'Clerk' not allowed.\nAllow this word?", Ui.answer("No"));
		assertEquals(1, Ui.rows().size());
		Ui.select(0);
		Ui.menu("Use Case", "Alter Action");
		JFrame alter = Ui.frame("Action Modification");
		Ui.type(alter, 0, "Clerk shipped goods");
		Ui.click(alter, "Commit!");
		assertTrue(Ui.answer("Yes").startsWith("The Word: 'shipped' might be in past-tense."));
		assertTrue(Ui.ok().startsWith("Sentence updated."));
		// After this second click, the same sentence adds a row with no prompt, raising the count
		// to two.
		Ui.click(grammar, "Grammar check on");
		Ui.add(input, "Clerk:Clerk ships");
		assertEquals(2, Ui.rows().size());
		Ui.select(0);
		Ui.menu("Use Case", "Alter Action");
		alter = Ui.frame("Action Modification");
		Ui.click(alter, "Commit!");
		assertTrue(Ui.ok().startsWith("Sentence updated."));
	}
}
