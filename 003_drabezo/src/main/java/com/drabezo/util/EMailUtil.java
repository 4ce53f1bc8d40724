/*
 * Builds a JavaMail session on each call from the given host, port and sender credentials, then
 * sends one message to all recipients in a single Transport.send.
 */
package com.drabezo.util;

import java.io.Serializable;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class EMailUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Sends one plain-text message to all recipients over authenticated SMTP; port 465 uses SSL.
	 * A failure prints the stack trace.
	 */
	public static void sendMail(String senderAddress, String senderPassword, String smtpHost, String smtpPort,
			String[] recipients, String subject, String body) {
		Properties props = new Properties();
		props.put("mail.smtp.host", smtpHost);
		props.put("mail.smtp.port", smtpPort);
		props.put("mail.smtp.auth", "true");
		// The port is compared as a string, so only exactly "465" turns on SSL; any other port
		// sends with authentication but without this flag.
		if ("465".equals(smtpPort))
			props.put("mail.smtp.ssl.enable", "true");
		Session session = Session.getInstance(props, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(senderAddress, senderPassword);
			}
		});
		try {
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(senderAddress));
			// A malformed address throws here, before sending, so the catch below drops the whole
			// message rather than one recipient.
			for (String recipient : recipients)
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(recipient));
			message.setSubject(subject);
			message.setText(body);
			Transport.send(message);
		} catch (MessagingException e) {
			e.printStackTrace();
		}
	}
}
