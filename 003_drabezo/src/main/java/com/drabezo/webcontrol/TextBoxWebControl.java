/*
 * Renders a single-line text or password input as HTML, choosing alignment, value formatting and a
 * client-side keypress handler from the data type string. The plain renderer adds a label and, for
 * dates, a calendar add-on, a datepicker script and a style rule. The session renderer picks
 * between an editable input and a read-only bold label showing the formatted value. The overloads
 * store their arguments in base-class and instance fields and delegate to one of the two
 * renderers, so fields persist on the instance between calls.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.StringUtil;

public class TextBoxWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	public final static String WEB_CONTROL_TYPE_TEXT_BOX = "TEXT BOX";

	private String value;
	private int    size;
	private String dateSettings;
	
	/**
	 * Defaults give an empty value, no size attribute and no extra datepicker options.
	 */
	public  TextBoxWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_TEXT_BOX);

		value = "";
		size  = 0;
		
		dateSettings = "";
	}

	public String getPrefix(){
		return "txt";
	}

	/////////////////////////  TEXT BOX ////////////////////////////////
	public String getTextBoxWebControl(String gridClass, boolean isImportant, String label, String placeHolder,String name, String value, int size, String dataType, String webControlSettings){
		// This overload leaves dateSettings as the instance already holds it, which is empty
		// unless an earlier call or setter changed it.
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setPlaceHolder(placeHolder);
		super.setName(name);

		this.value = value;
		this.size  = size;

		super.setDataType(dataType);
		super.setWebControlSettings(webControlSettings);

		return getTextBoxWebControl();
	}

	public String getTextBoxWebControl(String gridClass, boolean isImportant, String label, String placeHolder,String name, String value, int size, String dataType, String webControlSettings, String dateSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setPlaceHolder(placeHolder);
		super.setName(name);

		this.value = value;
		this.size  = size;

		super.setDataType(dataType);
		super.setWebControlSettings(webControlSettings);
		
		this.dateSettings = dateSettings;

		return getTextBoxWebControl();
	}

	/**
	 * Without the visibility argument, the data-entry-only flag keeps whatever value the instance
	 * already has.
	 */
	public String getTextBoxWebControl(SessionInfo sessionInfo, String gridClass, String label, String placeHolder, String name, String value, int size, String dataType, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setPlaceHolder(placeHolder);
		super.setName(name);
		this.value = value;
		this.size = size;
		super.setDataType(dataType);

		super.setWebControlSettings(webControlSettings);

		return getTextBoxWebControlBySessionInfo();
	}

	public String getTextBoxWebControl(SessionInfo sessionInfo, String gridClass, boolean isVisibleForDataEntryOnly, String label, String placeHolder, String name, String value, int size, String dataType, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setPlaceHolder(placeHolder);
		super.setName(name);
		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		this.value = value;
		this.size = size;
		super.setDataType(dataType);
		super.setWebControlSettings(webControlSettings);

		return getTextBoxWebControlBySessionInfo();
	}

	public String getTextBoxWebControl(SessionInfo sessionInfo, String gridClass, String label, String placeHolder, String name, String value, int size, String dataType, String webControlSettings, String dateSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setPlaceHolder(placeHolder);
		super.setName(name);
		this.value = value;
		this.size = size;
		super.setDataType(dataType);
		super.setWebControlSettings(webControlSettings);

		this.dateSettings = dateSettings;

		return getTextBoxWebControlBySessionInfo();
	}

	public String getTextBoxWebControl(SessionInfo sessionInfo, String gridClass, boolean isVisibleForDataEntryOnly, String label, String placeHolder, String name, String value, int size, String dataType, String webControlSettings, String dateSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setPlaceHolder(placeHolder);
		super.setName(name);
		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		this.value = value;
		this.size = size;
		super.setDataType(dataType);

		super.setWebControlSettings(webControlSettings);

		this.dateSettings = dateSettings;

		return getTextBoxWebControlBySessionInfo();
	}

	public String getTextBoxWebControl(){
		// valStr starts as the raw value and is replaced only for the zero-hiding integer type and
		// the double type.
		String valStr = value;

		StringBuffer strBuff = new StringBuffer();
		//Start of div tag
		strBuff.append("<div id='div" + super.getName() + "' class='" + getGridClass() + "'>");

		// Password fields get a different label helper from the base class; every other type uses
		// appendLabel.
		if(getDataType().equalsIgnoreCase("DATA_TYPE_PASSWORD"))
			appendLabelPassword(strBuff);
		else
			appendLabel(strBuff);

		// DATE CONTAINER
		if(getDataType().equalsIgnoreCase("DATA_TYPE_DATE")){
			// This inner div is what the datepicker script at the end selects, through the
			// selector div plus name followed by .input-group.date.
			strBuff.append("<div id='div" + getName() + "'>");
			strBuff.append("<div class='input-group date nopadding'>");
			strBuff.append("\t<span class='input-group-addon'><i class='fa fa-calendar'></i></span>");
		}

		if(getDataType().equalsIgnoreCase("DATA_TYPE_PASSWORD"))
			strBuff.append("<input type = 'password' ");
		else
			strBuff.append("<input type = 'text' ");

		strBuff.append("class = 'form-control");

		// Numeric types add text-right inside the still-open class attribute, which is closed by
		// the next append.
		if(getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER") || getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0") || getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE"))
			strBuff.append(" text-right ");


		strBuff.append("' ");			
		strBuff.append("placeholder = '" + getPlaceHolder() + "' ");
		strBuff.append(getWebControlSettings() + " ");
		strBuff.append("name = '" + getPrefix() + getName() + "' ");
		strBuff.append("id = '" + getPrefix() + getName() + "' ");		
		
		// The value must parse as an int here or a NumberFormatException escapes. For example, "0"
		// renders as value '' while "007" parses to 7 and is kept as "007".
		if(getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0")){
			if(Integer.parseInt(value) == 0)
				valStr = "";
		}else if(getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE")){
			// Doubles are reformatted with ###.00, without the grouping separator that the
			// read-only path uses.
			valStr = StringUtil.getFormattedNum(Double.parseDouble(value), "###.00");
		}
		
		// The value attribute is single-quoted, so escaping turns an apostrophe into &#39;; for
		// example O'Neil is written as O&#39;Neil.
		strBuff.append("value = '" + escapeHtml(valStr) + "' ");
		
		// A size of zero or less omits the attribute, but the keypress handlers below still
		// receive that number.
		if(size > 0)
			strBuff.append("size = " + size + " ");

		// Integer types, doubles and all other types each get their own handler, and size is
		// always passed as the last argument.
		if(getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER") || getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0"))
			strBuff.append("onKeyPress='return integeronly(this, event, " + size + ")' ");
		else if(getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE"))
			strBuff.append("onKeyPress='return numbersonly(this, event, true, " + size + ")' ");
		else
			strBuff.append("onKeyPress='return isWithinLength(this, event, " + size + ")' ");

		strBuff.append("\t/>");

		// DATE CONTAINER
		if(getDataType().equalsIgnoreCase("DATA_TYPE_DATE")){
			//END of input-group date
			strBuff.append("\t</div>");

			//End of div tag
			strBuff.append("</div>");
		}
		
		//End of div tag
		strBuff.append("</div>");
		
		// DATE SCRIPT
		if(getDataType().equalsIgnoreCase("DATA_TYPE_DATE")){
			// The script is emitted after the markup it targets, so the elements already exist
			// when the browser runs it.
			strBuff.append("<script>");
			strBuff.append("$('#div" + getName() + " .input-group.date').datepicker({");
			
			// Caller options come first and are followed by a comma. Because later keys win in a
			// JavaScript object literal, the fixed options below override any of the same name in
			// dateSettings.
			if(!StringUtil.isEmpty(dateSettings))
				strBuff.append(dateSettings + ",");
			
			strBuff.append("    todayBtn: 'linked',");
			strBuff.append("    keyboardNavigation: false,");
			strBuff.append("forceParse: false,");
			strBuff.append("calendarWeeks: true,");
			strBuff.append("autoclose: true");
			strBuff.append("});");
			strBuff.append("</script>");

			// The style rule pins the wrapper, found by its div-plus-name id, to z-index 0.
			strBuff.append("<style type='text/css'>");
			strBuff.append("#div" + getName());
			strBuff.append("{");
			strBuff.append("\tz-index: 0 !important;");
			strBuff.append("}");
			strBuff.append("</style>");
		}

		return strBuff.toString();
	}

	/**
	 * The wrapping div is written only when a label is set and the field is either editable or not
	 * restricted to data entry. Read-only output shows the formatted value in a bold label.
	 * Editable output is an input followed by the raw settings and the action label.
	 */
	public String getTextBoxWebControlBySessionInfo() {
		StringBuffer strBuff = new StringBuffer();

		if (getLabel() != null) {
			if (getSessionInfo() == null || getSessionInfo().isCurrentLinkDataEntry()) {
				strBuff.append(
						"<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");
			} else if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append(
						"<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");
			}
		}

		// Read-only mode requires a session whose current link is not data entry; a null session
		// always renders the editable input.
		if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
			if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append(getActionLabel());
				strBuff.append("<label><b>");

				if (getDataType().equalsIgnoreCase("DATA_TYPE_PASSWORD")) {
					// Passwords are shown as a fixed row of dashes, so the stored value never
					// reaches the page.
					strBuff.append("--------");
				} else if (getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER")) {
					strBuff.append(StringUtil.getFormattedNum(Integer.parseInt(value), "####"));
				} else if (getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0")) {
					if (Integer.parseInt(value) == 0) {
						strBuff.append("");
					} else {
						strBuff.append(StringUtil.getFormattedNum(Integer.parseInt(value), "####"));
					}
				} else if (getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE")) {
					// For example, "1234.5" is shown through the #,###.00 pattern, which adds
					// grouping and two decimals.
					strBuff.append(StringUtil.getFormattedNum(Double.parseDouble(value), "#,###.00"));
				} else {
					// An empty value is written as a non-breaking space, so the label is never
					// empty.
					strBuff.append(StringUtil.isEmpty(value) ? "&nbsp;" : escapeHtml(value));
				}

				strBuff.append("</b></label>");
			}
		} else {
			// The date variant has no placeholder or keypress handler. Its script comes before the
			// input but runs inside a jQuery ready callback, after the page has loaded, so it
			// still finds the txt-prefixed id.
			if (getDataType().equalsIgnoreCase("DATA_TYPE_DATE")) {
				strBuff.append("<script>");
				strBuff.append("	$(function() {");
				// dateSettings is placed unchanged inside the braces; an empty string yields an
				// options object with no keys.
				strBuff.append("		$('#txt" + getName() + "').datepicker({ " + dateSettings + " });");
				strBuff.append("	});");
				strBuff.append("</script>");

				strBuff.append("<input type = 'text' ");
				strBuff.append("class = 'form-control' ");
				strBuff.append("name = '" + getPrefix() + getName() + "' ");
				strBuff.append("id = '" + getPrefix() + getName() + "' ");
				strBuff.append("value = '" + escapeHtml(value) + "' ");

				if (size > 0) {
					strBuff.append("size = " + size + " ");
				}
			} else {
				if (getDataType().equalsIgnoreCase("DATA_TYPE_PASSWORD")) {
					strBuff.append("<input type = 'password' ");
				} else {
					strBuff.append("<input type = 'text' ");
				}

				if (getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER")
						|| getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0")
						|| getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE")) {
					strBuff.append("class = 'form-control text-right' ");
				} else {
					strBuff.append("class = 'form-control' ");
				}

				strBuff.append("placeholder = '" + getPlaceHolder() + "' ");
				strBuff.append("name = '" + getPrefix() + getName() + "' ");
				strBuff.append("id = '" + getPrefix() + getName() + "' ");

				if (getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER")) {
					strBuff.append("value = '" + escapeHtml(value) + "' ");
				} else if (getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0")) {
					// Same zero rule as the plain renderer: "0" becomes an empty value and
					// non-numeric text throws.
					if (Integer.parseInt(value) == 0) {
						strBuff.append("value = '' ");
					} else {
						strBuff.append("value = '" + escapeHtml(value) + "' ");
					}
				} else if (getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE")) {
					strBuff.append(
							"value = '" + StringUtil.getFormattedNum(Double.parseDouble(value), "###.00") + "' ");
				} else {
					strBuff.append("value = '" + escapeHtml(value) + "' ");
				}

				if (getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER")
						|| getDataType().equalsIgnoreCase("DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0")) {
					strBuff.append("onKeyPress='return integeronly(this, event, " + size + ")' ");
				} else if (getDataType().equalsIgnoreCase("DATA_TYPE_DOUBLE")) {
					strBuff.append("onKeyPress='return numbersonly(this, event, true, " + size + ")' ");
				} else {
					strBuff.append("onKeyPress='return isWithinLength(this, event, " + size + ")' ");
				}
			}

			// Settings are appended last, after the keypress or size attribute, and just before
			// the tag closes.
			strBuff.append(getWebControlSettings());

			strBuff.append(" />");

			strBuff.append(getActionLabel());
		}

		// This repeats the opening condition so the closing div matches the one opened above.
		if (getLabel() != null) {
			if (getSessionInfo() == null || getSessionInfo().isCurrentLinkDataEntry()) {
				strBuff.append("</div>");
			} else if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append("</div>");
			}
		}

		return strBuff.toString();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getDateSettings() {
		return dateSettings;
	}

	public void setDateSettings(String dateSettings) {
		this.dateSettings = dateSettings;
	}

	/**
	 * This helper escapes the same five characters as the textarea control. It matters most for
	 * the single-quoted value attributes, where an unescaped apostrophe would end the attribute.
	 */
	private static String escapeHtml(String text){
		if(text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for(char c : text.toCharArray()){
			switch(c){
				case '&':  sb.append("&amp;");  break;
				case '<':  sb.append("&lt;");   break;
				case '>':  sb.append("&gt;");   break;
				case '"':  sb.append("&quot;"); break;
				case '\'': sb.append("&#39;");  break;
				default:   sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public static void main(String[] args){
		TextBoxWebControl textBox = new TextBoxWebControl();
		// This sample sets no settings and no date options, so it renders a plain text input with
		// id txtBirthDate inside div divBirthDate and an isWithinLength handler given size 10.
		System.out.println(textBox.getTextBoxWebControl("col-sm-2", true, "Birthday", "Birthday", "BirthDate", "11/13/2017", 10, "DATA_TYPE_STRING", "", ""));
	}
}
