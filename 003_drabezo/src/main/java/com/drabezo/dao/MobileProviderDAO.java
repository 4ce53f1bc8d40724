/*
 * Reads mobile providers, either all of them or one by prefix, through the inherited lookups. Each
 * row becomes a MobileProviderDTO whose display string is its prefix.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.MobileProviderDTO;

import java.sql.ResultSet;
import java.util.List;

public class MobileProviderDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These keys are static, so every instance shares them.
	 */
	private static String qryMobileProviderList = "MOBILE_PROVIDER_LIST";
	private static String qryMobileProviderByPrefix = "MOBILE_PROVIDER_BY_PREFIX";

	public List<DTOBase> getMobileProviderList() {
		return getTPDTOList(qryMobileProviderList);
	}

	public DTOBase getMobileProviderByPrefix(String prefix) {
		return getTPDTO(qryMobileProviderByPrefix, prefix);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		MobileProviderDTO mobileProvider = new MobileProviderDTO();
		mobileProvider.setId(getDBValInt(resultSet, "id"));
		mobileProvider.setPrefix(getDBValStr(resultSet, "prefix"));
		mobileProvider.setNetwork(getDBValStr(resultSet, "network"));
		// The display string copies the prefix rather than the network, so this line must follow
		// setPrefix.
		mobileProvider.setDisplayStr(mobileProvider.getPrefix());
		return mobileProvider;
	}

	@Override
	public void executeAdd(DTOBase obj) {

	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {
		
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {

	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {

	}

	public static void main(String[] args) {
		// The two arrays pair by index, so id goes with Int, and prefix and network go with
		// String.
		getPrepStmtStr("MobileProviderDTO", "mobileProvider", "qryMobileProviderByPrefix", new String[] {"id", "prefix", "network"}, new String[] {"Int", "String", "String"});
	}
}
