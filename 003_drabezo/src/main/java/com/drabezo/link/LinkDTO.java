package com.drabezo.link;

import com.drabezo.base.DTOBase;

/**
 * A link record. A new instance has all strings set to "" rather than null, so the
 * StringUtil.isEmpty checks and the binds work on a fresh DTO.
 */
public class LinkDTO extends DTOBase
{
    private static final long serialVersionUID = 1L;
    //Session and page constants
    public static final String SESSION_LINK = "SESSION_LINK";
    public static final String SESSION_LINK_LIST = "SESSION_LINK_LIST";
    public static final String SESSION_LINK_DATA_TABLE = "SESSION_LINK_DATA_TABLE";
    public static final String PAGE_CONTENT = "PAGE_CONTENT";
    public static final String PAGE_SUBCONTENT = "PAGE_SUBCONTENT";
    public static final String GUEST_HOME = "GH";
    public static final String GUEST_REGISTER = "REG";
    public static final String USER_HOME = "UH";
    public static final String GUEST_HOME_LOGIN = "GHL";
    public static final String USER_HOME_LOGOUT = "UHL";
    public static final String USER_PROFILE = "UP";
    //Action constants
    public static final String ACTION_SEARCH_BY_CLASSFORNAME = "ACTION_SEARCH_BY_CLASSFORNAME";
    //Purpose constants
    public static final String PURPOSE_NON_AUD = "NON-AUD";
    /**
     * PURPOSE_ARR order fixes what each "~"-separated position of txtPurposes means. Reordering it
     * changes which purposes the saved flags select.
     */
    public static final String PURPOSE_ADD = "ADD";
    public static final String PURPOSE_UPDATE = "UPDATE";
    public static final String PURPOSE_DELETE = "DELETE";
    public static final String[] PURPOSE_ARR = { PURPOSE_ADD, PURPOSE_UPDATE, PURPOSE_DELETE };
    //Variable declaration begin
    private String classForName;
    private String page;    
    private String label;
    private String description;
    private String icon;
    private boolean isUser;
    /**
     * Stored as PURPOSE_ARR names joined by "~", e.g. "ADD~UPDATE", or NON-AUD.
     */
    private String purposes;
    //Other variable
    private int seq;
    //Variable declaration end
    
    public LinkDTO()
    {
        this.classForName = "";
        this.page = "";
        this.label = "";
        this.description = "";
        this.icon = "";
        this.isUser = false;
        this.purposes = "";
        this.seq = 0;
    }
    
    /**
     * Copies id, code and the link fields into a new DTO. seq and the added/updated fields of the
     * base are not copied.
     */
    public LinkDTO getLink()
    {
        LinkDTO link = new LinkDTO();
        
        link.setId(super.getId());
        link.setCode(super.getCode());
        link.setClassForName(this.classForName);
        link.setPage(this.page);
        link.setLabel(this.label);
        link.setDescription(this.description);
        link.setIcon(this.icon);
        link.setUser(this.isUser);
        link.setPurposes(this.purposes);
        
        return link;
    }
    
    @Override
    public String toString()
    {
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("id: " + this.getId());
        strBuff.append("\ncode: " + super.getCode());
        strBuff.append("\nclassForName: " + this.classForName);
        strBuff.append("\npage: " + this.page);
        strBuff.append("\nlabel: " + this.label);
        strBuff.append("\ndescription: " + this.description);
        strBuff.append("\nicon: " + this.icon);
        strBuff.append("\nisUser: " + this.isUser);
        strBuff.append("\nPurposes: " + this.purposes);
        
        return strBuff.toString();
    }
    
    public String getPageId()
    {
    	// Prefixes the code, e.g. code "001" gives "divPage001".
    	return ("divPage" + super.getCode());
    }

    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
    
    public String getClassForName() {
        return classForName;
    }
    
    public void setClassForName(String classForName) {
        this.classForName = classForName;
    }

    public String getIcon() {
        return icon;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public boolean isUser() {
        return isUser;
    }
    
    public void setUser(boolean isUser) {
        this.isUser = isUser;
    }

    public String getPurposes() {
        return purposes;
    }
    
    public void setPurposes(String purposes) {
        this.purposes = purposes;
    }

    public int getSeq() {
        return seq;
    }
    
    public void setSeq(int seq) {
        this.seq = seq;
    }
}
