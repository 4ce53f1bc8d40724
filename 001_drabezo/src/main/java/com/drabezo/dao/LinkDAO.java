package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DTOBase;
import com.drabezo.dto.LinkDTO;

import java.sql.ResultSet;
import java.util.List;

public class LinkDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	private String qryLinkList = "LINK_LIST";
	private String qryLinkByCode = "LINK_BY_CODE";
	
	public List<DTOBase> getLinkList(){
		return this.getTPDTOList(qryLinkList);
	}
	
	public LinkDTO getLinkByCode(String code) {
		return (LinkDTO) this.getTPDTO(qryLinkByCode, code); 
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		
		LinkDTO link = new LinkDTO();
		link.setId((Integer) this.getDBVal(resultSet, "id"));
		link.setCode((String) this.getDBVal(resultSet, "code"));
		link.setLinkGroup((String) this.getDBVal(resultSet, "link_group"));
		link.setMainLink((Boolean) this.getDBVal(resultSet, "is_main_link"));
		link.setLinkGroupSequence((Double) this.getDBVal(resultSet, "link_group_sequence"));
		link.setLabel((String) this.getDBVal(resultSet, "label"));
		link.setDescription((String) this.getDBVal(resultSet, "description"));
		link.setPage((String) this.getDBVal(resultSet, "page"));
		link.setClassForName((String) this.getDBVal(resultSet, "class_forname"));
		link.setImgSource((String) this.getDBVal(resultSet, "img_source"));
		link.setDisplayType((String) this.getDBVal(resultSet, "display_type"));
		link.setHelpPage((String) this.getDBVal(resultSet, "help_page"));
		
		return link;
	}

	@Override
	public void executeAdd(DTOBase obj) {}
	@Override
	public void executeDelete(DTOBase obj) {}
	@Override
	public void executeUpdate(DTOBase obj) {}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {}
	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {}
	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {}

}
