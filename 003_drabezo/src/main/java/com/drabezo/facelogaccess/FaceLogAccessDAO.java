/*
 * Reads face-log access records by passing a query key and one code to the DAOBase lookups. The
 * lookups return a single DTO or a list of them. rsToObj is the override that turns each result
 * row into a FaceLogAccessDTO.
 */
package com.drabezo.facelogaccess;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.ResultSet;
import java.util.List;

public class FaceLogAccessDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	/* START: SQL QUERY */
	private String qryFaceLogAccessByAccessCode  = "FACE_LOG_ACCESS_BY_ACCESSCODE";
	private String qryFaceLogAccessListByUserCode = "FACE_LOG_ACCESS_LIST_BY_USERCODE";
	/* END: SQL QUERY */

	public FaceLogAccessDTO getFaceLogAccessByAccessCode(String accessCode) {
		// The cast is needed because the base lookup returns a DTOBase.
		return (FaceLogAccessDTO) getTPDTO(qryFaceLogAccessByAccessCode, accessCode);
	}

	public List<DTOBase> getFaceLogAccessListByUserCode(String userCode) {
		return getTPDTOList(qryFaceLogAccessListByUserCode, userCode);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {

		FaceLogAccessDTO objFaceLogAccess = new FaceLogAccessDTO();

		objFaceLogAccess.setId(getDBValInt(rs, "id"));
		objFaceLogAccess.setUserCode(getDBValStr(rs, "user_code"));
		objFaceLogAccess.setAccessCode(getDBValStr(rs, "access_code"));
		objFaceLogAccess.setAccessType(getDBValStr(rs, "access_type"));

		return objFaceLogAccess;
	}

	@Override
	public void executeAdd(DTOBase obj) {

	}

	@Override
	public void executeAddList(List<DTOBase> list) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {

	}

	@Override
	public void executeUpdateList(List<DTOBase> list) {

	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	@Override
	public void executeDeleteList(List<DTOBase> list) {

	}

}
