/*
 * Tests saving, opening and exporting a description. save drives File > Save through the file
 * chooser and expects the success message. The round-trip test saves a use case with a branch,
 * clears it with Create, reopens the file and enacts it. Opening a file that is not a description
 * must fail and leave an empty use case. Export mails a saved file to a GreenMail SMTP server on a
 * free local port and compares the attachment with the file bytes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/** Save, Open and Export Description. */
public class FileTest {
	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	static void save(File file) {
		Ui.menu("File", "Save");
		Ui.chooseFile(file);
		assertEquals("File Saved Successfully!", Ui.ok());
	}

	@Test
	public void saveCreateOpenKeepsBranch() throws Exception {
		BranchTest.branch();
		File file = new File(folder.getRoot(), "order.uc");
		save(file);
		Ui.menu("Use Case", "Create");
		// Create asks for confirmation; Yes replaces the loaded use case with an empty one.
		Ui.answer("Yes");
		Ui.click(Ui.frame("Type Use Case"), "Close");
		assertEquals(0, Ui.rows().size());
		Ui.menu("File", "Open");
		Ui.chooseFile(file);
		assertEquals("4 | Clerk | sends bill | 0", Ui.rows().get(3));
		assertEquals(Arrays.asList("Main Path", "Branch: 1"), Ui.choices());
		EnactTest.enactThroughBranch();
		// Removing a row changes the reopened use case, so Quit asks about unsaved changes, and
		// answering No leaves the program running.
		Ui.select(0);
		Ui.menu("Use Case", "Remove Action");
		Ui.click(Ui.main, "Quit");
		assertEquals("Exit without saving?", Ui.answer("No"));
	}

	@Test
	public void openingOtherFileFails() throws Exception {
		Ui.start();
		File file = folder.newFile("notes.txt");
		Files.write(file.toPath(), "not a description".getBytes());
		Ui.menu("File", "Open");
		Ui.chooseFile(file);
		// After the failed open the table is empty and About still reports an empty pre condition.
		assertTrue(Ui.ok().startsWith("File Openning Error"));
		assertEquals(0, Ui.rows().size());
		Ui.menu("Help", "About This Description");
		assertTrue(Ui.ok().startsWith("Pre condition: "));
	}

	@Test
	public void exportMailsSavedFile() throws Exception {
		int port;
		// Port 0 lets the system choose a free port; the socket is closed so that GreenMail can
		// bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		GreenMail smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		smtp.start();
		try {
			// MailDeliver reads this property on each send, so it reaches the export window opened
			// below.
			System.setProperty("mail.smtp.port", String.valueOf(port));
			Ui.useCase(UseCaseTest.ORDER);
			File file = new File(folder.getRoot(), "order.uc");
			save(file);
			Ui.menu("Tools", "Export Description");
			JFrame export = Ui.frame("Export Description");
			// The text fields are in order server, From, To, Subject, File, so index 1 is From and
			// index 4 is the file path.
			Ui.type(export, 1, "clerk@localhost");
			Ui.click(export, "Browse");
			Ui.chooseFile(file);
			assertEquals(file.getAbsolutePath(), Ui.text(export, 4));
			Ui.click(export, "Send");
			// The To field is still empty here, so sending fails and the server receives nothing.
			assertTrue(Ui.ok().startsWith("Sending failed."));
			assertEquals(0, smtp.getReceivedMessages().length);
			Ui.type(export, 2, "office@localhost");
			Ui.click(export, "Send");
			assertEquals("Description sent.", Ui.ok());
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			MimeMultipart parts = (MimeMultipart) mails[0].getContent();
			// Body part 1 is the attachment; its bytes must equal the saved file.
			assertArrayEquals(Files.readAllBytes(file.toPath()), parts.getBodyPart(1).getInputStream().readAllBytes());
		} finally {
			// The server is stopped even when an assertion fails.
			smtp.stop();
		}
	}
}
