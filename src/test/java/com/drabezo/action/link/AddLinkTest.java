/*
 * Walks the ADL screens through one session: choose a DTO, map each field to a web control, review
 * the generated source, then save it into the workspace. The first test checks the generated text
 * and the written files, then deletes them. The second checks that the field choices survive a
 * return to the start screen and that an empty DTO name lists no fields.
 */
package com.drabezo.action.link;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

import com.drabezo.WebClient;

class AddLinkTest {

	// The workspace is the web root cut at its first dot-folder: the whole web root in a checkout that has none.
	private static final File WORKSPACE = new File("003_drabezo/src/main/webapp");

	@Test
	void theFourStepsGenerateAndWriteTheSourceOfAnAddModule() throws Exception {
		WebClient web = new WebClient();
		web.page("ADL");
		assertTrue(web.page("ADL1", "txtDTOName", "CityDTO").contains("isCity (boolean)"));
		// Control N is the web control for field index N; "N/A" leaves index 0 out, and only
		// chkADD is ticked, so only add actions are generated.
		String page = web.page("ADL2", "cboWebControl0", "N/A", "cboWebControl1", "TEXT BOX",
				"cboWebControl2", "CHECK BOX", "cboWebControl3", "TEXT BOX", "chkADD", "on");
		assertTrue(page.contains("String name = getRequestString(\"txtName\");"), page);
		assertTrue(page.contains("boolean isCity = getRequestBoolean(\"chkIsCity\");"), page);
		// &#xD; is how the page writes a carriage return inside the text area, so it sits between
		// generated lines.
		assertTrue(page.contains("city.setName(name);&#xD;\t\tcity.setIsCity(isCity);"), page);
		assertTrue(page.contains("public class AddCitySubmitAction extends CityDataEntry"), page);
		assertFalse(page.contains("taUpdateAction"), page);

		// post the text areas back as a browser does, the entity read as a carriage return
		List<String> form = new ArrayList<String>();
		Matcher textArea = Pattern.compile("<textarea name='(\\w+)'[^>]*>(.*?)</textarea>", Pattern.DOTALL).matcher(page);
		while (textArea.find()) {
			form.add(textArea.group(1));
			// A browser posts the decoded text area, so the entity is turned back into a carriage
			// return before posting.
			form.add(textArea.group(2).replace("&#xD;", "\r"));
		}
		File actions = new File(WORKSPACE, "com.facekeeper/src/com.facekeeper/city");
		File pages = new File(WORKSPACE, "BCC/WebContent/city");
		try {
			assertTrue(web.page("ADL3", form.toArray(new String[0])).contains("Saved the files of the CityDTO module."));
			String dataEntry = Files.readString(new File(actions, "action/CityDataEntry.java").toPath());
			assertTrue(dataEntry.contains("city.setIsCity(isCity);"), dataEntry);
			for (String name : new String[] { "AddCityAction", "AddCitySubmitAction", "AddCityConfirmAction" })
				assertTrue(new File(actions, "action/" + name + ".java").isFile(), name);
			assertTrue(new File(pages, "city.jsp").isFile());
			assertFalse(new File(actions, "action/UpdateCityAction.java").exists());
			assertFalse(new File(pages, "cityList.jsp").exists());
		} finally {
			// Runs even when an assertion fails, so a failed check does not leave generated
			// folders behind.
			FileUtils.deleteDirectory(actions);
			FileUtils.deleteDirectory(pages);
		}
	}

	@Test
	void comingBackFromASubmitKeepsTheFieldsAndAnEmptyDTONameListsNone() throws Exception {
		WebClient web = new WebClient();
		web.page("ADL");
		web.page("ADL1", "txtDTOName", "ReligionDTO");
		web.page("ADL2", "cboWebControl0", "TEXT BOX", "chkADD", "on");
		assertTrue(web.page("ADL").contains("cboWebControl0"));
		String page = web.page("ADL1", "txtDTOName", "");
		assertFalse(page.contains("cboWebControl"), page);
	}
}
