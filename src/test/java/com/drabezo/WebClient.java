/*
 * Drives the embedded server as one browser session: it posts form fields, fails on any status
 * other than 200, and wraps the page and ajax controllers of the web application.
 */
package com.drabezo;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

import org.json.JSONObject;

/**
 * One browser session against the embedded web application: keeps the session cookie and posts
 * forms to the controllers.
 */
public class WebClient {

	/**
	 * The cookie manager carries the session cookie from one post to the next, and redirects are
	 * followed so callers get the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();
	private final String base;

	public WebClient() {
		try {
			// Port 0 lets the first start pick a free port; later clients get the port of the
			// server already running, so all clients in a run share one server.
			base = "http://127.0.0.1:" + WebServer.start(0) + "/";
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Posts name/value pairs to a path such as "PageController?txtSelectedLink=GH". */
	public String post(String path, String... nameValues) throws Exception {
		StringJoiner form = new StringJoiner("&");
		for (int i = 0; i < nameValues.length; i += 2)
			form.add(nameValues[i] + "=" + URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		if (response.statusCode() != 200)
			throw new IllegalStateException(response.statusCode() + " " + response.body());
		return response.body();
	}

	public String page(String linkCode, String... nameValues) throws Exception {
		return post("PageController?txtSelectedLink=" + linkCode, nameValues);
	}

	public JSONObject ajax(String linkCode, String... nameValues) throws Exception {
		return new JSONObject(post("AjaxController?txtSelectedLink=" + linkCode, nameValues));
	}

	public HttpClient http() {
		return client;
	}

	public String url(String path) {
		return base + path;
	}
}
