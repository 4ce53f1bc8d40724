/*
 * Reads and writes link records over JDBC using helpers inherited from DAOBase. Reads map each
 * result row to a LinkDTO in rsToObj. Each single-record write takes a connection and lets a
 * helper add one prepared statement to a list. It then passes the list to executeIUD and stores
 * what that returns in the result map under SESSION_ACTION_RESPONSE, which LinkActionAjax reads
 * back after each call.
 */
package com.drabezo.link;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LinkDAO extends DAOBase
{   
    private static final long serialVersionUID = 1L;
    //query declaration begin
    private String qryLinkAdd = "LINK_ADD";
    /**
     * These fields, like qryLinkAdd above, hold query keys that are handed to the inherited
     * helpers such as getTPQueryStatement and getTPDTOList, not SQL text.
     */
    private String qryLinkUpdate = "LINK_UPDATE";
    private String qryLinkDelete = "LINK_DELETE";
    private String qryLinkLast = "LINK_LAST";
    private String qryLinkList = "LINK_LIST";
    private String qryLinkByCode = "LINK_BY_CODE";
    //query declaration end
    
    public List<DTOBase> getLinkList()
    {
        return this.getTPDTOList(this.qryLinkList);
    }
    
    public LinkDTO getLinkByCode(String code)
    {
        return (LinkDTO)this.getTPDTO(this.qryLinkByCode, code);
    }
    
    @Override
    protected DTOBase rsToObj(ResultSet resultSet)
    {
        // Columns are looked up by name in the row returned by the list and by-code queries. seq
        // and isTileMainMenu are not read and keep their field defaults.
        LinkDTO link = new LinkDTO();
        
        link.setId(this.getDBValInt(resultSet, "id"));
        link.setCode(this.getDBValStr(resultSet, "code"));
        link.setClassForName(this.getDBValStr(resultSet, "class_forname"));
        link.setPage(this.getDBValStr(resultSet, "page"));
        link.setLabel(this.getDBValStr(resultSet, "label"));
        link.setDescription(this.getDBValStr(resultSet, "description"));
        link.setIcon(this.getDBValStr(resultSet, "icon"));
        link.setUser(this.getDBValBoolean(resultSet, "is_user"));
        link.setPurposes(this.getDBValStr(resultSet, "purposes"));
        link.setLinkGroup(this.getDBValStr(resultSet, "link_group"));
        link.setMainLink(this.getDBValBoolean(resultSet, "is_main_link"));
        link.setLinkGroupSequence(this.getDBValDouble(resultSet, "link_group_sequence"));
        link.setImgSource(this.getDBValStr(resultSet, "img_source"));
        link.setDisplayType(this.getDBValStr(resultSet, "display_type"));
        link.setHelpPage(this.getDBValStr(resultSet, "help_page"));
        
        return link;
    }
    
    @Override
    public void executeAdd(DTOBase obj) 
    {
        Connection conn = this.daoConnectorUtil.getConnection();
        List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
        LinkDTO link = (LinkDTO)obj;
        // The code comes from the LINK_LAST query key via getTPGeneratedCode and is set before add
        // binds it as parameter 1.
        link.setCode(this.getTPGeneratedCode(this.qryLinkLast, 3));
        // Runs before add so that any base data it sets is already on the DTO when add binds the
        // added-by, updated-by and timestamp values as parameters 9 to 12.
        link.setBaseDataOnInsert();
        this.add(conn, prepStmntList, link);
        this.result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
    }
    
    protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) 
    {
        LinkDTO link = (LinkDTO)obj; 
        PreparedStatement prepStmnt = null;
        
        try 
        {
            prepStmnt = conn.prepareStatement(this.getTPQueryStatement(this.qryLinkAdd), PreparedStatement.RETURN_GENERATED_KEYS);
            // Positions 1 to 12 have to follow the placeholder order of the query behind LINK_ADD.
            // The statement is only prepared here and runs later in executeIUD.
            prepStmnt.setString(1, link.getCode());
            prepStmnt.setString(2, link.getClassForName());
            prepStmnt.setString(3, link.getPage());
            prepStmnt.setString(4, link.getLabel());
            prepStmnt.setString(5, link.getDescription());
            prepStmnt.setString(6, link.getIcon());
            prepStmnt.setBoolean(7, link.isUser());
            prepStmnt.setString(8, link.getPurposes());
            prepStmnt.setString(9, link.getAddedBy());
            prepStmnt.setTimestamp(10, link.getAddedTimestamp());
            prepStmnt.setString(11, link.getUpdatedBy());
            prepStmnt.setTimestamp(12, link.getUpdatedTimestamp());
        } 
        catch (SQLException e) 
        {
            e.printStackTrace();
        }
        
        prepStmntList.add(prepStmnt);
    }
    
    @Override
    public void executeAddList(List<DTOBase> dtoList)
    {
        
    }
    
    @Override
    public void executeDelete(DTOBase obj) {
        // Unlike executeAdd and executeUpdate, no code or base data is set before deleting.
        Connection conn = this.daoConnectorUtil.getConnection();
        List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
        LinkDTO link = (LinkDTO)obj;
        this.delete(conn, prepStmntList, link);
        this.result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
    }
    
    protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
        LinkDTO link = (LinkDTO)obj; 
        PreparedStatement prepStmnt = null;
        
        try {
            prepStmnt = conn.prepareStatement(this.getTPQueryStatement(this.qryLinkDelete), PreparedStatement.RETURN_GENERATED_KEYS);
            // The id alone identifies the row, so only parameter 1 is bound.
            prepStmnt.setInt(1, link.getId());           
        } 
        catch (SQLException e) 
        {
            e.printStackTrace();
        }
        
        prepStmntList.add(prepStmnt);
    }
    
    @Override
    public void executeDeleteList(List<DTOBase> dtoList) 
    {
        
    }
    
    @Override
    public void executeUpdate(DTOBase obj) 
    {
        LinkDTO link = (LinkDTO)obj;
        Connection conn = this.daoConnectorUtil.getConnection();
        List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
        // Called before update so that whatever base data it sets is on the DTO when the
        // updated-by value and timestamp are bound as parameters 8 and 9.
        link.setBaseDataOnUpdate();
        this.update(conn, prepStmntList, link);
        this.result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
    }
    
    protected void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) 
    {
        LinkDTO link = (LinkDTO)obj; 
        PreparedStatement prepStmnt = null;
        
        try 
        {
            prepStmnt = conn.prepareStatement(this.getTPQueryStatement(this.qryLinkUpdate), PreparedStatement.RETURN_GENERATED_KEYS);
            // Code and the added-by fields are not passed, and the id comes last at position 10,
            // after the nine changed values.
            prepStmnt.setString(1, link.getClassForName());
            prepStmnt.setString(2, link.getPage());
            prepStmnt.setString(3, link.getLabel());
            prepStmnt.setString(4, link.getDescription());
            prepStmnt.setString(5, link.getIcon());
            prepStmnt.setBoolean(6, link.isUser());
            prepStmnt.setString(7, link.getPurposes());          
            prepStmnt.setString(8, link.getUpdatedBy());
            prepStmnt.setTimestamp(9, link.getUpdatedTimestamp());
            prepStmnt.setInt(10, link.getId());
        } 
        catch (SQLException e) 
        {
            e.printStackTrace();
        }
        
        prepStmntList.add(prepStmnt);
    }
    
    @Override
    public void executeUpdateList(List<DTOBase> dtoList) 
    {

    }

	//For testing purpose
	public static void main(String[] args)
	{
		System.out.println(new LinkDAO().getLinkList().size());
	}
}
