/*
 * Prints the action table and the tree into an image and checks the page results. page builds a
 * format whose imageable area is the whole paper, with no margins. print draws one page into a new
 * 800 by 800 transparent image on the event thread. right returns the rightmost column with any
 * non-transparent pixel, as a measure of how wide the print is. The last test checks that both
 * print commands reach the print dialog.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

import org.junit.Test;

/** Printing the action table and the tree. */
public class PrintTest {

	static PageFormat page(double width, double height) {
		Paper paper = new Paper();
		paper.setSize(width, height);
		paper.setImageableArea(0, 0, width, height);
		PageFormat pf = new PageFormat();
		pf.setPaper(paper);
		return pf;
	}

	static BufferedImage image;

	/** Prints one page into a new image and returns the result. */
	static int print(Printable p, PageFormat pf, int index) {
		// A new transparent image for each call means right sees only the page just printed.
		image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_ARGB);
		return Ui.on(() -> {
			Graphics2D g = image.createGraphics();
			try {
				return p.print(g, pf, index);
			} finally {
				g.dispose();
			}
		});
	}

	/** The rightmost painted column of the image, or -1. */
	static int right() {
		for (int x = image.getWidth() - 1; x >= 0; x--)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) >>> 24) != 0) return x;
		return -1;
	}

	@Test
	public void tableIsPrintedOverPagesAndScaledToWidth() {
		Ui.useCase(UseCaseTest.ORDER);
		// The printable is taken as the action listener of the first item of the first menu, cast
		// to MainMenu.
		MainMenu program = (MainMenu) Ui.main.getJMenuBar().getMenu(0).getItem(0).getActionListeners()[0];
		assertEquals(Printable.PAGE_EXISTS, print(program, page(800, 800), 0));
		assertTrue(right() > 100);
		assertEquals(Printable.NO_SUCH_PAGE, print(program, page(800, 800), 1));
		// A page 60 high cannot hold the three-row table, so page 1 exists.
		assertEquals(Printable.PAGE_EXISTS, print(program, page(800, 60), 1));
		assertEquals(Printable.PAGE_EXISTS, print(program, page(100, 800), 0));
		// On a page 100 wide the table is scaled to fit, so nothing is painted right of column
		// 100.
		assertTrue(right() < 100);
	}

	@Test
	public void treeIsPrintedOnOnePage() {
		Ui.useCase(UseCaseTest.ORDER);
		Ui.menu("Tools", "Tree View");
		TreeDisplay tree = (TreeDisplay) Ui.frame("Tree Display");
		assertEquals(Printable.PAGE_EXISTS, print(tree, page(800, 800), 0));
		assertTrue(right() > 0);
		assertEquals(Printable.NO_SUCH_PAGE, print(tree, page(800, 800), 1));
	}

	@Test
	public void printMenusReachThePrintDialog() {
		Ui.useCase(UseCaseTest.ORDER);
		Ui.menu("File", "Print");
		// Without a print service, both the File menu and the tree window's Print button end in
		// this message.
		assertEquals("No print service found.", Ui.ok());
		Ui.menu("Tools", "Tree View");
		Ui.click(Ui.frame("Tree Display"), "Print");
		assertEquals("No print service found.", Ui.ok());
	}
}
