/*
 * Carries a country's name, citizenship and ISO alpha-2, alpha-3 and numeric codes, all starting
 * as empty strings.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class CountryDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String name="";
	private String citizenship="";
	/**
	 * Only the name has a getter here; the citizenship and the three ISO codes can be set but not
	 * read back through this class.
	 */
	private String isoAlpha2Code="";
	private String isoAlpha3Code="";
	private String isoNumericCode="";
	
	public CountryDTO (){}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCitizenship(String citizenship) {
		this.citizenship = citizenship;
	}

	public void setIsoAlpha2Code(String isoAlpha2Code) {
		this.isoAlpha2Code = isoAlpha2Code;
	}

	public void setIsoAlpha3Code(String isoAlpha3Code) {
		this.isoAlpha3Code = isoAlpha3Code;
	}

	public void setIsoNumericCode(String isoNumericCode) {
		this.isoNumericCode = isoNumericCode;
	}
}
