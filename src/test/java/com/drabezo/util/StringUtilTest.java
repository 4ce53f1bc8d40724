package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void setterNamesAndPaddedCodesKeepTheirParts() {
		// DAOBase and LinkManager build setter names with getProper: the tail must stay as it is.
		assertEquals("setFirstName", "set" + StringUtil.getProper("firstName"));
		// Generated codes are zero-padded on the left and never cut.
		assertEquals("0042", StringUtil.getPadded("42", 4, "0", true));
		assertEquals("12345", StringUtil.getPadded("12345", 3, "0", true));
	}

	@Test
	void purposesAndArraysAreMatchedIgnoringCase() {
		assertTrue(StringUtil.isStrExistInStrArr("ADD~UPDATE", "update"));
		assertFalse(StringUtil.isStrExistInStrArr("ADD~UPDATE", "DELETE"));
		assertFalse(StringUtil.isStrExistInStrArr((String[]) null, "ADD"));
	}

}
