/*
 * Manual check that loads the message rows with status PROCESSING through MessageSMSDAO, using the
 * SMS database settings, and prints how many there are.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.MessageSMSDAO;
import com.drabezo.dto.DBSettingsDTO;

import java.util.List;

public class Test {
	public static void main(String args[]) {
		System.out.println("start");
		MessageSMSDAO messageSMSDAO = new MessageSMSDAO();
		messageSMSDAO.daoConnectorUtil.setDbSettings(new DBSettingsDTO("SMS")); 
		List<DTOBase> list = messageSMSDAO.getMessageSMSListByStatus("PROCESSING");
		System.out.println("total: " + list.size());
		System.out.println("stop");
	}
}
