/*
 * Sends queued SMS through a serial modem and reacts to incoming messages. main opens the port
 * into the static fields, then starts one thread whose run loop handles all modem traffic. Each
 * pass first reads one stored incoming message; if there is none and sending is allowed, it sends
 * the next queued message, or, once the batch is used up, saves its statuses and loads up to 50
 * rows for the group, splitting long texts into numbered parts. Messages from one fixed sender
 * pause, resume or health-check sending, and every incoming message is deleted after it is
 * handled.
 */
package com.drabezo.util.test.sms;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.EMailUtil;
import com.drabezo.util.StringUtil;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class SMS implements Runnable {
	private String comPort = "";
	/**
	 * Group number passed to the DAO query, so that each running instance picks only its own rows;
	 * main rejects 0.
	 */
	private int groupNum = 1;
	/**
	 * Seconds to wait after handing a message body to the modem before reading its reply.
	 */
	private int delayInSeconds = 1;
	/**
	 * Set by main before the thread starts; run uses it to load batches and to save statuses.
	 */
	private static SMSDAO smsDAO;
	
	/**
	 * The port, streams and identifier are static and filled in by main, so run and the modem
	 * helpers rely on main having opened the port first.
	 */
	static CommPortIdentifier portId;
	static SerialPort serialPort;
	static OutputStream outputStream;
	static InputStream inputStream;
	/**
	 * Carriage return ends every AT command line; Ctrl-Z ends a message body and tells the modem
	 * to send it.
	 */
	static char KB_CR = (char) 13;
	static char KB_CTRLZ = (char) 26;

	public SMS(String comPort, int groupNum, int delayInSeconds) {
		this.comPort = comPort;
		this.groupNum = groupNum;
		this.delayInSeconds = delayInSeconds;
	}

	public static void main(String[] args) {
		smsDAO = new SMSDAO();
		smsDAO.daoConnectorUtil.setDbSettings(new DBSettingsDTO("SMS"));
		// Expects three arguments: port name, group number and delay in seconds; a group or delay
		// that is not a number throws NumberFormatException.
		String comPort = args[0];
		int groupNum = Integer.parseInt(args[1]);
		int delayInSeconds = Integer.parseInt(args[2]);
		
		if(StringUtil.isEmpty(comPort)) {
			System.out.println("Missing COM Port");
		} else if(groupNum == 0) {
			System.out.println("Missing Group Number");
		} else {
			System.out.println("SMS Utility is now starting at " + comPort + "....");
			
			try {
				portId = CommPortIdentifier.getPortIdentifier(comPort);
			} catch (NoSuchPortException e) {
				e.printStackTrace();
				return;
			}
			
			if (portId.isCurrentlyOwned()) {
				System.out.println("Port is currently in use");
			} else {
				try {
					serialPort = (SerialPort) portId.open(portId.getName(), 2000);
					// A read returns -1 after 100 ms without data, which ends the reply loops.
					serialPort.enableReceiveTimeout(100);
					outputStream = serialPort.getOutputStream();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				} catch (PortInUseException | UnsupportedCommOperationException e) {
					e.printStackTrace();
					return;
				}
				
				SMS sms = new SMS(comPort, groupNum, delayInSeconds);
				new Thread(sms).start();
			}
		}
	}
	
	@Override
	public void run() {
		List<DTOBase> messageSMSList = new ArrayList<DTOBase>();
		List<DTOBase> messageSMSListRaw = new ArrayList<DTOBase>();
		SMSDTO sms = null;
		int totalSMSInAGroup = 0;
		int smsIndex = 0;
		int idleCtr = 0;
		boolean isSuccess = false;
		boolean isHCSent = false;
		boolean isSendingSMSAllow = true;
		
		// Loops until interrupted; an interrupt during any sleep ends the loop, and the port is
		// then closed below.
		while (!Thread.currentThread().isInterrupted()) {
			try {
				SMSDTO unreadSMS = getUnreadSMS(outputStream);
				if(unreadSMS == null) {
					if(isSendingSMSAllow) {
						//no new message
						if(getSMSListByStatus(messageSMSList, "PROCESSING").size() >= 1) { // Process by Phone ID (group) and status is "PROCESSING"
							sms = (SMSDTO) messageSMSList.get(smsIndex++);
							isSuccess = isSMSSent(sms);
							if(isSuccess) {
								sms.setStatus("SENT");
								System.out.println(smsIndex + ": *SMS SENT to: " + sms.getCpNumber());
							} else {
								sms.setStatus("FAILED");
								System.out.println(smsIndex + ": -FAILED SENDING SMS to: " + sms.getCpNumber());
							}
						} else {
							//Save the statuses of the processed batch
							if(messageSMSList.size() >= 1) {
								smsDAO.executeUpdateList(messageSMSList);
							}
							
							//Get New SMS from Database
							messageSMSListRaw = smsDAO.getSMSListByStatusLimitGroupNum("PROCESSING", 50, groupNum); // get 50 
							// The count is taken after splitting, so one 400-character row becomes
							// three entries of the batch.
							messageSMSList = getSMSListGroupByLength(messageSMSListRaw, 160);
							totalSMSInAGroup = messageSMSList.size();
							
							smsIndex = 0;
							
							// Failed rows are retried only when no PROCESSING rows are waiting;
							// they are set back to PROCESSING so the send branch picks them up on
							// the following passes.
							if(totalSMSInAGroup == 0) {
								// Attempt to Resend all "FAILED" SMS
								messageSMSListRaw = smsDAO.getSMSListByStatusLimitGroupNum("FAILED", 50, groupNum);
								messageSMSList = getSMSListGroupByLength(messageSMSListRaw, 160);
								
								if(messageSMSList.size() >= 1) {
									totalSMSInAGroup = messageSMSList.size();
									System.out.println("Resending SMS with Failed Status");
									setMessageSMSListStatus(messageSMSList, "PROCESSING");
								}
							}
							
							if(totalSMSInAGroup >= 1) {
								System.out.println("\nNumber of SMS to process: " + totalSMSInAGroup);
								
								idleCtr = 0;
							} else {
								// Idle passes print a dot every 10 passes and start a new line
								// every 700 passes, that is, after 70 dots.
								if((idleCtr % 10) == 0) {
									System.out.print(".");
								}
								idleCtr++;
								
								if((idleCtr % 700) == 0) {
									System.out.print("\n");
								}
							}
						}
					}
				} else {
					System.out.println("\nNew SMS Received");
					unreadSMS.getInfo();
					
					// Check if message is from the admin sender
					if(unreadSMS.getCpNumber().equalsIgnoreCase("+639000000001")) {
						// Commands are matched ignoring case; any other text from this sender,
						// even 200 characters or longer, triggers nothing but is still deleted
						// below.
						if(unreadSMS.getMessage().equalsIgnoreCase("*SMSP")) {
							isSendingSMSAllow = false;
							System.out.println("Sending SMS was Paused");
						} else if(unreadSMS.getMessage().equalsIgnoreCase("*SMSR")) {
							isSendingSMSAllow = true;
							System.out.println("Sending SMS is Resume");
						} else if(unreadSMS.getMessage().equalsIgnoreCase("*SMSHC")) {
							// The health check sends a status line naming this port to a fixed
							// number, outside the batch and its statuses.
							sms = new SMSDTO();
							sms.setCpNumber("09000000001");
							sms.setMessage("SMS in " + comPort + " is OK");
							isHCSent = isSMSSent(sms);
							if(isHCSent) {
								System.out.println("Health Check was successfully sent");
							} else {
								System.out.println("Failed to sent Health Check");
							}
						}
					} else if(unreadSMS.getMessage().length() >= 200) { // Long received messages stop sending and notify by e-mail
						isSendingSMSAllow = false;
						EMailUtil.sendMail("support@mailer.example", "SMTP_PASSWORD", StringUtil.getResourceBundleValue("SMTP_HOST", DBSettingsDTO.PROPERTY_DEFAULT_DB), "465", new String[] { "admin1@recipient.example", "admin2@recipient.example" }, "SMS at " + comPort + " was stopped", "Please reload!");
					}
					
					System.out.print("\nDeleting Received SMS...");
					// Deletion uses the storage index read from the listing, so the same message
					// is not handled again on the next pass.
					isSuccess = isSMSDeleted(outputStream, unreadSMS.getId());
					if (isSuccess) {
						System.out.println("Success");
					} else {
						System.out.println("Failed");
					}
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} catch (Exception e) {
				System.out.print("|");
			}
		}
		
		if (Thread.currentThread().isInterrupted()) {
			try {
				outputStream.close();
				serialPort.close();
				System.out.println(portId.getName() + " was Closed");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Switches the modem to text mode, lists all stored messages, and collects the reply byte by
	 * byte until the 100 ms receive timeout makes read return -1. The reply also holds the echoed
	 * commands, which getUnreadMessage skips because they do not start with +CMGL.
	 */
	private SMSDTO getUnreadSMS(OutputStream outputStream) throws IOException, InterruptedException {
		String atCommand = "AT";
		String textModeCommand = "AT+CMGF=1";
		String listCommand = "AT+CMGL=\"ALL\"";
		int inputStreamReadNum = 0;
		StringBuilder sb = new StringBuilder();
				
		outputStream.write((atCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		outputStream.write((textModeCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		outputStream.write((listCommand + KB_CR).getBytes());
		// One second is left for the modem to build the listing before reading starts.
		Thread.sleep(1000);
		outputStream.flush();
		
		inputStream = serialPort.getInputStream();
		
		inputStreamReadNum = inputStream.read();

		while (inputStreamReadNum != -1) {
			sb.append((char) inputStreamReadNum);
			inputStreamReadNum = inputStream.read();
		}
		
		return getUnreadMessage(sb.toString());
	}
	
	private boolean isSMSDeleted(OutputStream outputStream, int index) throws IOException, InterruptedException {
		boolean isSuccess = true;
		
		String atCommand = "AT";
		String textModeCommand = "AT+CMGF=1";
		// Deletes only the message just read; the others wait for the next rounds.
		String deleteCommand = "AT+CMGD=" + index;
		
		int inputStreamReadNum = 0;
		StringBuilder sb = new StringBuilder();
		
		outputStream.write((atCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		outputStream.write((textModeCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		outputStream.write((deleteCommand + KB_CR).getBytes());
		Thread.sleep(1000);
		outputStream.flush();
		
		inputStream = serialPort.getInputStream();
		inputStreamReadNum = inputStream.read();
		
		while(inputStreamReadNum != -1) {
			sb.append((char) inputStreamReadNum);
			inputStreamReadNum = inputStream.read();
		}
		
		// Any reply without the text ERROR counts as success, including an empty one.
		if(sb.toString().contains("ERROR")) {
			isSuccess = false;
		}
		
		return isSuccess;
	}
	
	private boolean isSMSSent(SMSDTO sms) throws IOException, InterruptedException {
		boolean isSuccess = true;

		String atCommand = "AT";
		String textModeCommand = "AT+CMGF=1";
		// The number goes inside quotes after AT+CMGS; the modem then takes the following text, up
		// to Ctrl-Z, as the body.
		String sendCommand = "AT+CMGS=\"" + sms.getCpNumber() + "\"";
		String messageText = sms.getMessage();
		StringBuilder sb = new StringBuilder();
		
		int inputStreamReadNum = 0;
		
		outputStream.write((atCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		outputStream.write((textModeCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		outputStream.write((sendCommand + KB_CR).getBytes());
		Thread.sleep(100);
		outputStream.flush();
		
		//some delay to send SMS properly needed
		outputStream.write((messageText + KB_CTRLZ).getBytes());
		// With a delay of 3, this waits 3000 ms before reading the send result.
		Thread.sleep(this.delayInSeconds * 1000);
		outputStream.flush();
		
		inputStream = serialPort.getInputStream();
		
		inputStreamReadNum = inputStream.read();

		while (inputStreamReadNum != -1) {
			sb.append((char) inputStreamReadNum);
			inputStreamReadNum = inputStream.read();
		}
		
		// Only a successful send stamps the entry with the current time.
		if(sb.toString().contains("ERROR")) {
			isSuccess = false;
		} else {
			sms.setUpdatedTimestamp(DateTimeUtil.getCurrentTimestamp());
		}
		
		return isSuccess;
	}
	
	/**
	 * Texts longer than length are split into parts of length - 4 characters, each prefixed with
	 * "i/n.". With length 160, a 400-character text gives 400 / 156 = 2 remainder 88, so 3 parts
	 * covering 0-156, 156-312 and 312-400, the first being "1/3." plus 156 characters; a
	 * 312-character text divides evenly into 2 parts. Shorter texts are added whole, and every
	 * entry comes from the source's getSMS().
	 */
	private List<DTOBase> getSMSListGroupByLength(List<DTOBase> smsList, int length) {
		SMSDTO sms = null;
    	SMSDTO smsPart = null;
    	List<DTOBase> list = new ArrayList<DTOBase>();
    	int maxLength = 0;
        int indexStart = 0;
        int indexEnd = length;
        
    	for(DTOBase objSMS : smsList) {
    		sms = (SMSDTO) objSMS;
    		
    		if(sms.getMessage().length() > length) {
    			//find out maximum length
    			maxLength = length - 4; // room for the part prefix
        		indexStart = 0;
        		indexEnd = length;
    			
        		//set divider(total number of groups) of message
        		int groupCount = 0;
        		
        		if((sms.getMessage().length() % maxLength) == 0) { // Length divides evenly
        			groupCount = (sms.getMessage().length() / maxLength);
        		} else {
        			groupCount = (sms.getMessage().length() / maxLength) + 1; // Remainder needs one more part
        		}
        		
        		for(int i=0; i < groupCount; i++) {
        			indexStart = maxLength * i;
        			
        			if(i == (groupCount - 1)) {

        				indexEnd = sms.getMessage().length();
        			} else {
        				indexEnd = (i + 1) * maxLength;
        			}
        			smsPart = sms.getSMS();
        			smsPart.setMessage((i + 1) + "/" + groupCount + "." + sms.getMessage().substring(indexStart, indexEnd));
        			list.add(smsPart);
        		}
        		
    		} else {
    			list.add(sms.getSMS());
    		}
    	}
		
		return list;
	}
	
	/**
	 * Filters by status ignoring case, keeping the same objects in their order.
	 */
	public static List<DTOBase> getSMSListByStatus(List<DTOBase> smsList, String status) {
    	SMSDTO sms = null;
    	List<DTOBase> list = new ArrayList<DTOBase>();
		
        for(DTOBase obj : smsList) {
        	sms = (SMSDTO) obj;
        	if(sms.getStatus().equalsIgnoreCase(status)) {
        		list.add(sms);
        	}
        }
        
		return list;
	}
	
	public static void setMessageSMSListStatus(List<DTOBase> smsList, String status) {
		SMSDTO sms = null; 
		
		for(DTOBase obj : smsList) {
        	sms = (SMSDTO) obj;
        	sms.setStatus(status);
        }
	}
	
	/**
	 * Takes only the first line that starts with +CMGL and returns null when there is none. Its
	 * comma fields give the storage index after the 6-character prefix in field 0, the sender from
	 * field 2 using the quote delimiter, and the received time from the last 8 characters of field
	 * 4 and the first 8 of field 5; the body is the next line of the reply.
	 */
	public static SMSDTO getUnreadMessage(String message) {
		String str = "";
		SMSDTO sms = null;
		String[] strArr = message.split("\n");
		
		for (int i = 0; i < strArr.length; i++) {
			str = strArr[i].trim();
			
			if(!str.equalsIgnoreCase("")) {
				if(str.length() >= 5) {
					// The first message listed is taken, so messages are handled in the order received.
					if(sms == null && StringUtil.getLeft(str, 5).equalsIgnoreCase("+CMGL")) {
						sms = new SMSDTO();
						
						String[] msgArr = str.split(",");
						sms.setId(Integer.parseInt(msgArr[0].substring(6).trim()));
						
						sms.setReceivedTimestamp(DateTimeUtil.getTimestamp(StringUtil.getRight(msgArr[4], 8) + " " + StringUtil.getLeft(msgArr[5], 8), "yy/MM/dd kk:mm:ss"));
						sms.setCpNumber(StringUtil.getStrByDelimeter(msgArr[2], '"'));
						sms.setMessage(strArr[i + 1].trim());
					}
				}
			}
		}
		
		return sms;
	}
}
