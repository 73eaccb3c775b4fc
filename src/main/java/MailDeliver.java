/*
 * Shows a form for SMTP server, sender, recipient, subject and file path, and mails the chosen
 * file when Send is pressed. actionPerformed tells the three buttons apart by the event source.
 * keyPressed turns Enter on a focused button into the same call by building an ActionEvent with
 * that button as source. send builds a new JavaMail session from the server field and the
 * mail.smtp.port property, then a two-part message (fixed text, then the file) and hands it to
 * Transport.send. Any exception from send is caught in actionPerformed and shown in a dialog.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Window that mails a saved description file as an attachment. The SMTP port is read from the
 * system property mail.smtp.port, 25 when it is not set.
 */
public class MailDeliver extends JFrame implements ActionListener, KeyListener
{
	private JTextField txfServer;
	private JTextField txfFrom;
	private JTextField txfTo;
	private JTextField txfSubject;
	/**
	 * Path of the file to attach, filled by Browse or typed by hand; send reads it as it stands.
	 */
	private JTextField txfFile;
	private JButton btnBrowse;
	private JButton btnSend;
	private JButton btnClose;

	public MailDeliver()
	{
		super("Export Description");
		// Zero rows with two columns lets the grid grow, so each label added next sits to the left
		// of its field.
		JPanel fieldPanel = new JPanel(new GridLayout(0,2));
		// The 25 here is the field's column width, not a port; the port comes from the system
		// property in send.
		txfServer = new JTextField("localhost", 25);
		txfFrom = new JTextField();
		txfTo = new JTextField();
		txfSubject = new JTextField("Use case description");
		txfFile = new JTextField();
		fieldPanel.add(new JLabel("SMTP server"));
		fieldPanel.add(txfServer);
		fieldPanel.add(new JLabel("From"));
		fieldPanel.add(txfFrom);
		fieldPanel.add(new JLabel("To"));
		fieldPanel.add(txfTo);
		fieldPanel.add(new JLabel("Subject"));
		fieldPanel.add(txfSubject);
		fieldPanel.add(new JLabel("File"));
		fieldPanel.add(txfFile);

		JPanel buttonPanel = new JPanel();
		btnBrowse = new JButton("Browse");
		btnSend = new JButton("Send");
		btnClose = new JButton("Close");
		// Each button gets both listeners, so Enter on a focused button runs the same branch as a
		// click.
		JButton[] buttons = {btnBrowse, btnSend, btnClose};
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
			buttonPanel.add(buttons[i]);
		}

		getContentPane().add(fieldPanel, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		setLocation(100,100);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnBrowse)
		{
			// new File("").getAbsolutePath() is the working directory, so the chooser opens there.
			JFileChooser fc = new JFileChooser(new File("").getAbsolutePath());
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
				txfFile.setText(fc.getSelectedFile().getAbsolutePath());
		}
		else if (e.getSource() == btnSend)
		{
			// Any exception from send, such as a malformed address, an unreadable file or a
			// refused connection, is shown as "Sending failed." with its text instead of
			// propagating.
			try
			{
				send();
				JOptionPane.showMessageDialog(this, "Description sent.");
			}
			catch (Exception exception)
			{
				JOptionPane.showMessageDialog(this, "Sending failed.\n" + exception.toString());
			}
		}
		else if (e.getSource() == btnClose)
			dispose();
	}

	/** Mails the chosen file as an attachment */
	private void send() throws Exception
	{
		Properties props = new Properties();
		props.put("mail.smtp.host", txfServer.getText());
		props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
		// A new session is created on each send, so a changed server field or port property takes
		// effect on the next Send.
		Session session = Session.getInstance(props);
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(txfFrom.getText()));
		// With strict parsing, a comma-separated list of addresses is accepted and malformed
		// syntax throws AddressException.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(txfTo.getText(), true));
		message.setSubject(txfSubject.getText());
		MimeBodyPart text = new MimeBodyPart();
		text.setText("Use case description attached.");
		MimeBodyPart attachment = new MimeBodyPart();
		attachment.attachFile(new File(txfFile.getText()));
		MimeMultipart content = new MimeMultipart();
		// Order matters: part 0 is the text and part 1 is the attachment, which is where the
		// export test reads the file bytes from.
		content.addBodyPart(text);
		content.addBodyPart(attachment);
		message.setContent(content);
		Transport.send(message);
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Id 0 and an empty command are enough because actionPerformed looks only at the
			// source.
			ActionEvent actionEvent = new ActionEvent(e.getSource(), 0, "");
			actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
}
