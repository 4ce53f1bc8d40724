/*
 * Runs FBUtil.getFBList against a local Python stub that serves page feeds from a temporary JSON
 * file keyed by page name. The stub is started once before all tests and its port is given to
 * facebook4j as a system property. SCHOOL checks which post types become FBDTOs. BROKEN checks
 * that the list stops at a photo whose request fails.
 */
package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.FBDTO;

/**
 * The page feed is served by stubs/facebook_graph.py; facebook4j is pointed at it through its own
 * setting facebook4j.restBaseURL.
 */
class FBUtilTest {

	/**
	 * One stub process is shared by all tests in the class and destroyed after them.
	 */
	private static Process graph;

	@BeforeAll
	static void startGraph() throws Exception {
		// SCHOOL has four posts: photo, a status without message, video and photo. BROKEN has
		// status, a photo without object_id, and status.
		Path posts = Files.createTempFile("posts", ".json");
		Files.writeString(posts, "{\"SCHOOL\": ["
				+ "{\"id\": \"S_1\", \"type\": \"photo\", \"message\": \"Foundation day\", \"link\": \"http://localhost/p/101\", \"created_time\": \"2024-05-04T10:00:00+0000\", \"object_id\": \"101\", \"source\": \"http://localhost/i/101.jpg\"},"
				+ "{\"id\": \"S_2\", \"type\": \"status\", \"created_time\": \"2024-05-03T10:00:00+0000\"},"
				+ "{\"id\": \"S_3\", \"type\": \"video\", \"message\": \"Recital\", \"link\": \"http://localhost/v/7\", \"created_time\": \"2024-05-02T10:00:00+0000\", \"object_id\": \"7\"},"
				+ "{\"id\": \"S_4\", \"type\": \"photo\", \"message\": \"Graduation\", \"link\": \"http://localhost/p/102\", \"created_time\": \"2024-05-01T10:00:00+0000\", \"object_id\": \"102\", \"source\": \"http://localhost/i/102.jpg\"}],"
				+ "\"BROKEN\": ["
				+ "{\"id\": \"B_1\", \"type\": \"status\", \"message\": \"First\", \"created_time\": \"2024-05-02T10:00:00+0000\"},"
				+ "{\"id\": \"B_2\", \"type\": \"photo\", \"message\": \"Photo without object\", \"created_time\": \"2024-05-01T10:00:00+0000\"},"
				+ "{\"id\": \"B_3\", \"type\": \"status\", \"message\": \"Last\", \"created_time\": \"2024-04-30T10:00:00+0000\"}]}");
		// The stub gets 0 as its port argument and the posts file path; the port it actually
		// listens on is read from its first output line.
		graph = new ProcessBuilder("python3", "stubs/facebook_graph.py", "0", posts.toString()).start();
		String port = new BufferedReader(new InputStreamReader(graph.getInputStream())).readLine();
		// The property must be set before FBUtil first creates a facebook4j client, or requests
		// would not go to the stub.
		System.setProperty("facebook4j.restBaseURL", "http://localhost:" + port + "/");
	}

	@AfterAll
	static void stopGraph() {
		graph.destroy();
	}

	@Test
	void photoAndStatusPostsBecomeFBDTOsAndOtherTypesAreLeftOut() {
		// From SCHOOL's four posts the video is dropped, leaving photo, status and photo in feed
		// order: 3 entries.
		List<DTOBase> fbList = FBUtil.getFBList("SCHOOL", "APP_ID|APP_SECRET", 20);

		assertEquals(3, fbList.size());
		FBDTO first = (FBDTO) fbList.get(0), status = (FBDTO) fbList.get(1), last = (FBDTO) fbList.get(2);
		assertEquals("photo status photo", first.getType() + " " + status.getType() + " " + last.getType());
		assertEquals("http://localhost/p/101 http://localhost/p/102", first.getLink() + " " + last.getLink());
		assertEquals("http://localhost/i/101.jpg http://localhost/i/102.jpg", first.getMediaSource() + " " + last.getMediaSource());
		assertEquals("Foundation day", first.getDescription());
		// A status post without a message keeps an empty description and has no link or image.
		assertEquals("", status.getDescription());
		assertNull(status.getLink());
		assertNull(status.getMediaSource());
	}

	@Test
	void aFailedPhotoRequestEndsTheListWithThePostsBeforeIt() {
		List<DTOBase> fbList = FBUtil.getFBList("BROKEN", "APP_ID|APP_SECRET", 20);

		// The photo without object_id fails, so only the status before it is returned and the
		// status after it is not reached.
		assertEquals(1, fbList.size());
		assertEquals("First", ((FBDTO) fbList.get(0)).getDescription());
	}
}
