/*
 * Mutable, serializable holder for one mail message: connection properties, sender and password,
 * subject, a two-dimensional message array, and To, CC and BCC recipients, each as a single
 * address and as an array. Nothing here builds or sends mail; it only carries values between
 * callers.
 */
package com.drabezo;

import java.io.Serializable;
import java.util.Properties;

import javax.mail.internet.InternetAddress;

public class Email implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * This text constant holds a charset name, while the HTML constant holds a MIME type.
	 */
	public static final String MESSAGE_CONTENT_TYPE_TEXT = "utf-8";
	public static final String MESSAGE_CONTENT_TYPE_HTML = "text/html";
	private Properties properties = new Properties();

	/**
	 * Null until set; this class does not fix the shape of the array.
	 */
	private String[][] messageArr = null;
	private String sender = "";
	private String senderPassword = "";
	/**
	 * Each single-address field starts as an empty InternetAddress, while the matching array field
	 * starts as null.
	 */
	private InternetAddress receiverTo = new InternetAddress();
	private InternetAddress[] receiverToArr = null;
	private InternetAddress receiverCC = new InternetAddress();
	private InternetAddress[] receiverCCArr = null;
	private InternetAddress receiverBCC = new InternetAddress();
	private InternetAddress[] receiverBCCArr = null;
	private String subject = "";

	/**
	 * Returns the same Properties object, so changes made through it affect this Email.
	 */
	public Properties getProperties() {
		return this.properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
	}

	public String[][] getMessageArr() {
		return this.messageArr;
	}

	public void setMessageArr(String[][] messageArr) {
		this.messageArr = messageArr;
	}

	public String getSender() {
		return this.sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSenderPassword() {
		return this.senderPassword;
	}

	public void setSenderPassword(String senderPassword) {
		this.senderPassword = senderPassword;
	}

	public String getSubject() {
		return this.subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Static accessor that returns the same value as serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}

	public InternetAddress getReceiverTo() {
		return this.receiverTo;
	}

	public void setReceiverTo(InternetAddress receiverTo) {
		this.receiverTo = receiverTo;
	}

	public InternetAddress[] getReceiverToArr() {
		return this.receiverToArr;
	}

	public void setReceiverToArr(InternetAddress[] receiverToArr) {
		this.receiverToArr = receiverToArr;
	}

	public InternetAddress getReceiverCC() {
		return this.receiverCC;
	}

	public void setReceiverCC(InternetAddress receiverCC) {
		this.receiverCC = receiverCC;
	}

	public InternetAddress[] getReceiverCCArr() {
		return this.receiverCCArr;
	}

	public void setReceiverCCArr(InternetAddress[] receiverCCArr) {
		this.receiverCCArr = receiverCCArr;
	}

	public InternetAddress getReceiverBCC() {
		return this.receiverBCC;
	}

	public void setReceiverBCC(InternetAddress receiverBCC) {
		this.receiverBCC = receiverBCC;
	}

	public InternetAddress[] getReceiverBCCArr() {
		return this.receiverBCCArr;
	}

	public void setReceiverBCCArr(InternetAddress[] receiverBCCArr) {
		this.receiverBCCArr = receiverBCCArr;
	}
}
