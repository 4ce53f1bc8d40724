/*
 * Filters and updates lists of SMS message records held as DTOBase, casting each element to
 * MessageSMSDTO. Filtering by status ignores case and returns a new list, while setting a status
 * changes the given objects in place. main queries the DAO for messages in PROCESSING status and
 * prints their count.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.MessageSMSDAO;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.dto.MessageSMSDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageSMSUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static List<DTOBase> getMessageSMSListByStatus(List<DTOBase> messageSMSList, String status) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for (DTOBase obj : messageSMSList) {
			MessageSMSDTO messageSMS = (MessageSMSDTO) obj;
			if (messageSMS.getStatus().equalsIgnoreCase(status)) {
				list.add(messageSMS);
			}
		}
		return list;
	}

	public static void setMessageSMSListStatus(List<DTOBase> messageSMSList, String status) {
		for (DTOBase obj : messageSMSList) {
			MessageSMSDTO messageSMS = (MessageSMSDTO) obj;
			messageSMS.setStatus(status);
		}
	}

	public static void main(String[] args) {
		MessageSMSDAO messageSMSDAO = new MessageSMSDAO();
		// The database settings are placed on the DAO's connector before the query runs.
		messageSMSDAO.daoConnectorUtil.setDbSettings(new DBSettingsDTO("SMS"));
		List<DTOBase> messageSMSList = messageSMSDAO
				.getMessageSMSListByStatus("PROCESSING");
		System.out.println("Total SMS on processing: " + messageSMSList.size());
	}
}
