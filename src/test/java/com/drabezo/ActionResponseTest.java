/*
 * Checks that a fresh ActionResponse counts as a success with an empty type, and that a failure
 * built through constructMessage reports itself through isMessageTypeSuccess, getMessageSWALType
 * and getMessageStr.
 */
package com.drabezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ActionResponseTest {

	@Test
	void failuresShowThroughTheOldMessageApi() {
		ActionResponse response = new ActionResponse();
		assertEquals("", response.getType());
		assertTrue(response.isMessageTypeSuccess());

		// The single entry of the message array comes back unchanged as the message string.
		response.constructMessage(ActionResponse.TYPE_FAIL, new String[] {"Rollback due to some data problem"});
		assertFalse(response.isMessageTypeSuccess());
		assertEquals("error", response.getMessageSWALType());
		assertEquals("Rollback due to some data problem", response.getMessageStr());
	}
}
