/*
 * Sends SMS messages queued in a database through a serial-port modem using AT commands. main
 * reads the port, group number and delay from its arguments, configures the database connection,
 * opens the port into static fields and starts one worker thread. That thread loops until
 * interrupted. While the current batch still has PROCESSING entries it sends the next one and
 * marks it SENT or FAILED. When none are left it writes the batch back, then loads up to 50
 * PROCESSING rows for its group, or else up to 50 FAILED rows to retry, and splits long texts into
 * numbered parts.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.MessageSMSDAO;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.dto.MessageSMSDTO;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class SendSMSUtil implements Runnable{

	private String comPort = "";
	private int groupNum = 1;
	/**
	 * Seconds the worker waits after writing each message body before it reads the modem's reply.
	 */
	private int delayInSeconds = 1;
	private static MessageSMSDAO messageSMSDAO;
	static CommPortIdentifier portId;
	/**
	 * main sets these static port fields before starting the thread, and run reads them without
	 * null checks.
	 */
	static SerialPort serialPort;
	static OutputStream outputStream;
	static InputStream inputStream;
	static char KB_CR='\r';
	/**
	 * Character 26 (Ctrl-Z) ends the message body of a text-mode AT+CMGS command.
	 */
	static char KB_CTRLZ=26;

	public SendSMSUtil(String comPort, int groupNum, int delayInSeconds) {
		super();
		this.comPort = comPort;
		this.groupNum = groupNum;
		this.delayInSeconds = delayInSeconds;
	}

	public static void main(String[] args) {
		
		messageSMSDAO = new MessageSMSDAO();
		DAOConnectorUtil.setDbSettings(new DBSettingsDTO("SMS"));

		// Expects three arguments: port name, group number and delay in seconds; a missing one
		// throws ArrayIndexOutOfBoundsException, and a non-numeric number throws
		// NumberFormatException.
		String comPort = args[0];
		int groupNum = Integer.parseInt(args[1]);
		int delayInSeconds = Integer.parseInt(args[2]);
		
		if(StringUtil.isEmpty(comPort)) {
			System.out.println("Missing COM Port");
		}else if(groupNum == 0) {
			System.out.println("Missing Group Number");
		}else {
			System.out.println("SMS Utility is now starting at " + comPort + "....");
		    try {
				portId = CommPortIdentifier.getPortIdentifier(comPort);
			} catch (NoSuchPortException e) {
				e.printStackTrace();
				return;
			}
		    if (portId.isCurrentlyOwned())
		        {
		            System.out.println("Port is currently in use");
		        }  
		        else { 
		            try {
						// Waits up to 2000 ms for ownership of the port.
						serialPort = (SerialPort) portId.open(portId.getName(), 2000);
						// A read returns -1 after 100 ms without data, which ends the reply loop.
						serialPort.enableReceiveTimeout(100);
						outputStream = serialPort.getOutputStream();
						inputStream = serialPort.getInputStream();
					} 
		            catch (IOException e) { 
						e.printStackTrace();
						return;
					}catch(PortInUseException | UnsupportedCommOperationException e) {
						e.printStackTrace();
						return;
					}
					SendSMSUtil processSMS = new SendSMSUtil(comPort, groupNum, delayInSeconds);
					new Thread(processSMS).start(); 
		        }
		}
	}
	
	@Override
	public void run() {
		List<DTOBase> messageSMSList = new ArrayList<DTOBase>();
		List<DTOBase> messageSMSListRaw = new ArrayList<DTOBase>();
		int idleCtr = 0;
		String atCommand = "AT";
		String textModeCommand = "AT+CMGF=1";
		String sendCommand = "";
		String messageText = "";
		int totalSMSInAGroup = 0;
		int smsIndex = 0;
		while(!Thread.currentThread().isInterrupted()) {
			try {
				if(MessageSMSUtil.getMessageSMSListByStatus(messageSMSList, "PROCESSING").size() >= 1) {
					Timestamp timestamp = DateTimeUtil.getCurrentTimestamp();
					boolean isSuccess = true;
					// smsIndex walks the batch in order, and each pass sets that entry to SENT or
					// FAILED, so the PROCESSING count drops by one per message.
					MessageSMSDTO messageSMS = (MessageSMSDTO) messageSMSList.get(smsIndex++);
					sendCommand = "AT+CMGS=\"" + messageSMS.getCpNumber() + "\"";
					messageText = messageSMS.getMessage();
					try{
						int inputStreamReadNum = 0;
						StringBuilder sb = new StringBuilder();
						// AT checks the modem, AT+CMGF=1 selects text mode, AT+CMGS with the
						// number opens a message, and the body ending in Ctrl-Z sends it; the 100
						// ms pauses give the modem time to answer each command.
						outputStream.write((atCommand+KB_CR).getBytes());
						Thread.sleep(100);
						outputStream.flush();
						outputStream.write((textModeCommand+KB_CR).getBytes());
						Thread.sleep(100);
						outputStream.flush();
						outputStream.write((sendCommand+KB_CR).getBytes());
						Thread.sleep(100);
						outputStream.flush();
						outputStream.write((messageText+KB_CTRLZ).getBytes());
						Thread.sleep(delayInSeconds*1000); //Give the modem time to send
						outputStream.flush();
						inputStream = serialPort.getInputStream();
						// Collects every reply byte from all four commands until the receive
						// timeout makes read return -1.
						inputStreamReadNum = inputStream.read();
						while (inputStreamReadNum != -1) {
			                sb.append((char) inputStreamReadNum);
			                inputStreamReadNum = inputStream.read();
			            }
						// Any "ERROR" anywhere in the collected reply marks the message failed;
						// any other reply counts as sent.
						if(sb.toString().contains("ERROR")) {
							isSuccess = false;
						}
						messageSMS.setUpdatedBy("0000119");
						messageSMS.setUpdatedTimestamp(timestamp);
					}catch (InterruptedException e) {
						isSuccess = false;
						// Restores the interrupt flag so the outer loop ends once this message is
						// recorded.
						Thread.currentThread().interrupt();
					} catch (Exception e) {
						isSuccess = false;
					}
					if(isSuccess){
						messageSMS.setStatus("SENT");
						System.out.println(smsIndex + ": *SMS SENT to: " + messageSMS.getCpNumber());
					}
					else {
						messageSMS.setStatus("FAILED");
						System.out.println(smsIndex + ": -FAILED SENDING SMS to: " + messageSMS.getCpNumber());
					}
				}else{
					if(messageSMSList.size() >= 1) {
						// Writes the finished batch's statuses back before the next batch replaces
						// the list.
						messageSMSDAO.executeUpdateList(messageSMSList);
					}
					// Splitting can make the list longer than the 50 rows fetched.
					messageSMSListRaw = messageSMSDAO.getMessageSMSListByStatusLimitGroupNum("PROCESSING", 50, this.groupNum);
					messageSMSList = getSMSListGroupByLength(messageSMSListRaw, 160);
					totalSMSInAGroup = messageSMSList.size();
					smsIndex = 0;
					if(totalSMSInAGroup == 0) {
						// FAILED rows are retried only when no PROCESSING rows are left, and they
						// are set to PROCESSING in memory so the send branch picks them up.
						messageSMSListRaw = messageSMSDAO.getMessageSMSListByStatusLimitGroupNum("FAILED", 50, this.groupNum);
						messageSMSList = getSMSListGroupByLength(messageSMSListRaw, 160);
						if(messageSMSList.size() >= 1) {
							totalSMSInAGroup = messageSMSList.size();
							System.out.println("Resending SMS with Failed Status");
							MessageSMSUtil.setMessageSMSListStatus(messageSMSList, "PROCESSING");
						}
					}
					if(totalSMSInAGroup >= 1) {
						System.out.println("Number of SMS to process: " + totalSMSInAGroup);
						idleCtr = 0;
					}else {
						// While idle the loop prints a dot every 10 empty polls and a newline
						// every 700, which gives 70 dots per line.
						if(idleCtr % 10 == 0) {
							System.out.print(".");
						}
						idleCtr++;
						if(idleCtr % 700 == 0) {
							System.out.print("\n");
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// After an interrupt the worker closes the output stream and the port.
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
	 * Messages longer than length become parts of length-4 characters, each prefixed "i/n."; the 4
	 * reserved characters hold that prefix while both numbers are single digits. For example, with
	 * length 160 a 400-character text gives maxLength 156, and since 400 % 156 is not 0,
	 * groupCount is 400/156+1 = 3, giving parts [0,156), [156,312) and [312,400). A message of
	 * exactly length characters stays whole.
	 */
	private List<DTOBase> getSMSListGroupByLength(List<DTOBase> smsList, int length){
		List<DTOBase> list = new ArrayList<DTOBase>();
		for(DTOBase objSMS : smsList) {
			MessageSMSDTO messageSMS = (MessageSMSDTO) objSMS;
			if(messageSMS.getMessage().length() > length) {
				//Split into numbered parts, leaving room for the "n/m." prefix
				int maxLength = length-4;
				int indexStart = 0;
				int indexEnd = length;
				int groupCount = messageSMS.getMessage().length() % maxLength == 0 ? 
						messageSMS.getMessage().length() / maxLength : 
							messageSMS.getMessage().length() / maxLength + 1;
				for(int i=0; i<groupCount; i++) {
					indexStart = maxLength * i;
					if(i == groupCount-1) {
						indexEnd = messageSMS.getMessage().length();
					}else {
						indexEnd = (i+1) * maxLength;
					}
					// Each part is a separate DTO obtained from getMessageSMS, and its message
					// text is replaced by the numbered slice.
					MessageSMSDTO mSMS = messageSMS.getMessageSMS();
					mSMS.setMessage((i+1) + "/" + groupCount + "." + messageSMS.getMessage().substring(indexStart, indexEnd));
					list.add(mSMS);
				}
			}else {
				list.add(messageSMS.getMessageSMS());
			}
		}
		return list;
	}
}
