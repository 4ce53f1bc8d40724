package com.drabezo.identification;

import com.drabezo.base.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IdentificationUtil implements Serializable {

	/**
	 * Fetch IdentificationDTO Object based on supplied Code and Type from IdentificationDTO List
	 * @param identificationList
	 * @param code
	 * @param type
	 * @return first matching IdentificationDTO Object, or null if none matches
	 */
	public static IdentificationDTO getIdentificationByCodeType(List<DTOBase> identificationList, String code, String type) {

		for(DTOBase objDTOBase: identificationList) {

			IdentificationDTO objIdentification = (IdentificationDTO) objDTOBase;

			if(objIdentification.getCode().equalsIgnoreCase(code) && objIdentification.getType().equalsIgnoreCase(type)) {
				return objIdentification;
			}

		}

		return null;
	}

	/**
	 * Fetch IdentificationDTO Object based on supplied Type from IdentificationDTO List
	 * @param identificationList
	 * @param type
	 * @return first matching IdentificationDTO Object, or null if none matches
	 */
	public static IdentificationDTO getIdentificationByType(List<DTOBase> identificationList, String type) {

		for(DTOBase objDTOBase: identificationList) {

			IdentificationDTO objIdentification = (IdentificationDTO) objDTOBase;

			if(objIdentification.getType().equalsIgnoreCase(type)) {
				return objIdentification;
			}

		}

		return null;
	}

	/**
	 * Fetch IdentificationDTO Object List based on supplied Code from IdentificationDTO List
	 * @param identificationList
	 * @param code
	 * @return List of matching IdentificationDTO Objects
	 */
	public static List<DTOBase> getIdentificationListByCode (List<DTOBase> identificationList, String code){

		List<DTOBase> objIdentificationList = new ArrayList<>();

		for (DTOBase objDTOBase: identificationList) {

			IdentificationDTO objIdentification = (IdentificationDTO) objDTOBase;

			if(objIdentification.getCode().equalsIgnoreCase(code)) {
				objIdentificationList.add(objIdentification);
			}

		}

		return objIdentificationList;
	}

	private static final long serialVersionUID = 1L;

}
