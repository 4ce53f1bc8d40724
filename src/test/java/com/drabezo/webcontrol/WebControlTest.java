/*
 * Checks the web control builders by calling each one with fixed inputs and matching the returned
 * HTML and script text, by substring or exactly. Most inputs carry a string with an apostrophe,
 * angle brackets and an ampersand, compared against its entity-escaped form, so the tests show
 * that values are escaped in attributes, element text and script arguments. Session-aware
 * overloads get a SessionInfo from a helper, and its current link decides whether a control
 * renders as an input or as plain text. Email validation and the transition buttons built from the
 * link list are checked too.
 */
package com.drabezo.webcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.WebUtil;

class WebControlTest {

	/**
	 * Holds every character the escaping must handle; the expected form below maps ' to &#39;, <
	 * to &lt;, > to &gt; and & to &amp;.
	 */
	private static final String VALUE = "O'Brien <b>&";
	private static final String ESCAPED = "O&#39;Brien &lt;b&gt;&amp;";

	/** A session whose current link is the City form (data entry) or its submit page (read-only). */
	private static SessionInfo session(boolean dataEntry) {
		List<DTOBase> links = new ArrayList<DTOBase>();
		// Order matters: index 0 is the form and index 1 its submit page, and the transition test
		// expects buttons that point to the codes on either side of the current link.
		for (String name : new String[] { "AddCityAction", "AddCitySubmitAction", "AddCityConfirmAction" }) {
			LinkDTO link = new LinkDTO();
			link.setCode(name);
			link.setClassForName("com.drabezo.action.city." + name);
			links.add(link);
		}
		SessionInfo sessionInfo = new SessionInfo();
		sessionInfo.setLinkList(links);
		// true picks the form (index 0), false the submit page (index 1).
		sessionInfo.setCurrentLink((LinkDTO) links.get(dataEntry ? 0 : 1));
		return sessionInfo;
	}

	@Test
	void requiredControlsMarkTheirLabelAndValuesAreEscaped() {
		// The true flag adds the red asterisk to the label, and the size 20 appears both as the
		// size attribute and as the isWithinLength limit.
		String textBox = new TextBoxWebControl().getTextBoxWebControl("col-sm-4", true, "Name", "", "Name", VALUE, 20, WebControlBase.DATA_TYPE_STRING, "");
		assertTrue(textBox.contains("<b>Name<font color='red'>*</font></b>"), textBox);
		assertTrue(textBox.contains("value = '" + ESCAPED + "' size = 20 onKeyPress='return isWithinLength(this, event, 20)'"), textBox);

		String textArea = new TextAreaWebControl().getTextAreaWebControl("col-sm-4", false, "Remarks", "Remarks", VALUE, "");
		assertTrue(textArea.contains("<b>Remarks</b><textarea "), textArea);
		assertTrue(textArea.contains(">" + ESCAPED + "</textarea>"), textArea);
		// The label control's output carries no bold markup.
		assertFalse(new LabelWebControl().getLabelWebControl("", "", "Code", "x", "").contains("<b>"));
	}

	@Test
	void numericPasswordAndDateTextBoxes() {
		TextBoxWebControl textBox = new TextBoxWebControl();
		// With this data type a value of "0" renders as an empty value, the class gains text-right
		// and keys go through integeronly with limit 3.
		String emptyWhenZero = textBox.getTextBoxWebControl("", false, "Age", "", "Age", "0", 3, WebControlBase.DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0, "");
		assertTrue(emptyWhenZero.contains("form-control text-right ' ") && emptyWhenZero.contains("value = '' size = 3 onKeyPress='return integeronly(this, event, 3)'"), emptyWhenZero);

		String amount = textBox.getTextBoxWebControl("", false, "Amount", "", "Amount", "1234.5", 0, WebControlBase.DATA_TYPE_DOUBLE, "");
		// "1234.5" is shown with two decimals as "1234.50"; size 0 leaves out the size attribute
		// but still passes 0 as the numbersonly limit.
		assertTrue(amount.contains("value = '1234.50' onKeyPress='return numbersonly(this, event, true, 0)'"), amount);

		String password = textBox.getTextBoxWebControl("", false, "Password", "", "Password", "secret", 0, WebControlBase.DATA_TYPE_PASSWORD, "");
		// The toggle script addresses the field as #txtPassword, built from "txt" plus the field
		// name.
		assertTrue(password.contains("<input type = 'password' ") && password.contains("onclick='togglePassword()'") && password.contains("$('#txtPassword').attr('type', 'text');"), password);

		// The trailing options string is spliced at the start of the datepicker option object,
		// whose selector is built from "div" plus the field name.
		String date = textBox.getTextBoxWebControl("", false, "Birthday", "", "BirthDate", "11/13/2017", 10, WebControlBase.DATA_TYPE_DATE, "", "format: 'mm/dd/yyyy'");
		assertTrue(date.contains("$('#divBirthDate .input-group.date').datepicker({format: 'mm/dd/yyyy',    todayBtn: 'linked',"), date);
	}

	@Test
	void checkBoxesWriteTheirStatesIntoTheHiddenField() {
		CheckBoxWebControl checkBox = new CheckBoxWebControl();
		String single = checkBox.getCheckBoxWebControl("", false, "Active", true, "Active", "");
		assertTrue(single.contains("<input type='checkbox' id='chkActive' name='chkActive'  checked = 'checked'>"), single);
		// The script copies the checked state into the hidden txt field, as true or false.
		assertTrue(single.contains("var str = $('#chkActive').is(':checked');	$('#txtActive').val(str);"), single);

		String days = new CheckBoxWebControl().getCheckBoxWebControl("", true, "Days", "Days", new String[] { "MON", "TUE", "WED" }, new String[] { "TUE" }, null, "");
		assertTrue(days.contains("<b>Days<font color='red'>*</font></b>"), days);
		// Without a session the box ids are numbered by option index, and only TUE, the selected
		// value, is checked.
		assertTrue(days.contains("id='chkDays0' name='chkDays0'  >") && days.contains("id='chkDays1' name='chkDays1'  checked = 'checked'>"), days);
		// The loop bound 3 is the option count, and the states are joined with '~' into txtDays.
		assertTrue(days.contains("for(i=0; i<3; i++) {") && days.contains("str +='~';") && days.contains("$('#txtDays').val(str);"), days);
	}

	@Test
	void sessionControlsTakeInputOnDataEntryPagesAndShowTextOnOthers() {
		SessionInfo entry = session(true);
		String textBox = new TextBoxWebControl().getTextBoxWebControl(entry, "col-sm-4", "City", "", "City", VALUE, 20, WebControlBase.DATA_TYPE_STRING, "");
		// On a data entry page the escaped value sits in a text input whose name and id are "txt"
		// plus the field name.
		assertTrue(textBox.contains("<input type = 'text' class = 'form-control' placeholder = '' name = 'txtCity' id = 'txtCity' value = '" + ESCAPED + "' "), textBox);
		assertTrue(textBox.endsWith("<label><b>City</b></label></div>"), textBox);
		String checkBox = new CheckBoxWebControl().getCheckBoxWebControl(entry, "", "Days", true, "Days", new String[] { "MON", "TUE" }, new String[] { "tue" }, "");
		// With a session the box ids use the option text, so TUE gives chkTUE.
		assertTrue(checkBox.contains("id='chkTUE' ") && checkBox.contains("checked = 'checked'>"), checkBox);
		assertTrue(new ColorPickerWebControl().getColorPickerWebControl(entry, "", "Colour", "Bg", "#fff").contains("<input id = 'txtBg' name = 'txtBg' type = 'text' class = 'form-control' readonly value = '#fff' />"));

		SessionInfo readOnly = session(false);
		textBox = new TextBoxWebControl().getTextBoxWebControl(readOnly, "col-sm-4", "City", "", "City", VALUE, 20, WebControlBase.DATA_TYPE_STRING, "");
		// On a read-only page the whole control is just the caption and the escaped value inside a
		// label, with no input.
		assertEquals("<div id='divCity' class='col-sm-4'>City:&nbsp;<label><b>" + ESCAPED + "</b></label></div>", textBox);
		// A password is masked as a fixed run of dashes, never its value.
		assertTrue(new TextBoxWebControl().getTextBoxWebControl(readOnly, "", "Password", "", "Password", "secret", 0, WebControlBase.DATA_TYPE_PASSWORD, "").contains("<label><b>--------</b></label>"));
		// This overload, with the extra true flag, renders nothing at all on the read-only page.
		assertEquals("", new TextBoxWebControl().getTextBoxWebControl(readOnly, "", true, "Code", "", "Code", "x", 0, WebControlBase.DATA_TYPE_STRING, ""));
		assertTrue(new TextAreaWebControl().getTextAreaWebControl(readOnly, "", false, "Remarks", "Remarks", VALUE, "").contains("Remarks:&nbsp;<label><b>" + ESCAPED + "</b></label>"));
		checkBox = new CheckBoxWebControl().getCheckBoxWebControl(readOnly, "", "Days", true, "Days", new String[] { "MON", "TUE" }, new String[] { "tue" }, "");
		// The selected value "tue" still marks TUE with the tick and MON with the cross, so the
		// selection match ignores case here.
		assertTrue(checkBox.contains("&#10008;&nbsp;MON") && checkBox.contains("&#10004;&nbsp;TUE") && !checkBox.contains("<input"), checkBox);
	}

	@Test
	void selectionValuesAreEscapedInAttributesAndScripts() {
		String comboBox = new ComboBoxWebControl().getComboBoxWebControl("", false, "Name", "Name", new String[] { VALUE }, "", null, "", "", "");
		assertTrue(comboBox.contains("value = '" + ESCAPED + "'>"), comboBox);
		String radio = new RadioButtonWebControl().getRadioButtonWebControl(session(true), "", "Name", true, "Name", new String[] { VALUE }, "", "", "pick");
		// Inside the onclick call the escaped apostrophe also gets a backslash before it.
		assertTrue(radio.contains("onclick = \"pick('O\\&#39;Brien &lt;b&gt;&amp;')\""), radio);
		// With no session the text area takes input.
		String textArea = new TextAreaWebControl().getTextAreaWebControl(null, "", false, "Remarks", "Remarks", VALUE, "");
		assertTrue(textArea.contains(">" + ESCAPED + "</textarea>"), textArea);
	}

	@Test
	void emailAddressesNeedALocalPartAndADottedDomain() {
		// A hyphenated, multi-label domain with a dotted local part passes, while an empty local
		// part or a domain without a dot fails.
		assertTrue(WebUtil.isValidEmail("ana.cruz@mail-host.example.com"));
		assertFalse(WebUtil.isValidEmail("@example.com"));
		assertFalse(WebUtil.isValidEmail("ana@localhost"));
	}

	@Test
	void transitionButtonsLeadFromTheFormToItsSubmitAndConfirmPages() {
		String form = new TransitionButtonWebControl().getTransitionButtonWebControl(session(true), "", "btn", "");
		// From the form only a Submit button is rendered, leading to the next link in the list.
		assertTrue(form.contains("onclick = 'openLink(\"AddCitySubmitAction\")'  >Submit") && !form.contains("Back"), form);

		String submit = new TransitionButtonWebControl().getTransitionButtonWebControl(session(false), "", "btn", "");
		// From the submit page, Back leads to the previous link and Confirm to the next.
		assertTrue(submit.contains("onclick = 'openLink(\"AddCityAction\")' >Back</button>"), submit);
		assertTrue(submit.contains("onclick = 'openLink(\"AddCityConfirmAction\")'  >Confirm"), submit);
	}
}
