#!/usr/bin/env python3
"""Stand-in for the Facebook Graph API (graph.facebook.com), which util/FBUtil reads through
facebook4j. It serves a page's feed and the photos of its posts from the posts it is given, a JSON
file mapping each page id to its posts, newest first:
  {"PAGE_ID": [{"id": "PAGE_ID_1", "type": "photo", "message": "...", "link": "http://...",
                "created_time": "2024-05-01T10:00:00+0000", "object_id": "101",
                "source": "http://.../101.jpg"}, ...]}
  GET /<page id>/feed?limit=N   the page's first N posts (without "source")
  GET /<object id>              the photo of the post holding that object_id, with its "source"
A request without access_token, or for an unknown id, gets the Graph API's error answer.
Usage: python3 stubs/facebook_graph.py PORT POSTS.json   (PORT 0 takes a free port; the port is
printed on the first line). facebook4j is pointed at it with -Dfacebook4j.restBaseURL=http://localhost:PORT/
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(sys.argv[2]) as f:
	PAGES = json.load(f)


class Graph(BaseHTTPRequestHandler):
	def do_GET(self):
		url = urlparse(self.path)
		query = parse_qs(url.query)
		parts = [p for p in url.path.split("/") if p]
		if "access_token" not in query:
			return self.answer(400, {"error": {"message": "An active access token must be used to query information about the current user.", "type": "OAuthException", "code": 2500}})
		if len(parts) == 2 and parts[1] == "feed" and parts[0] in PAGES:
			limit = int(query.get("limit", ["25"])[0])
			posts = [{k: v for k, v in post.items() if k != "source"} for post in PAGES[parts[0]][:limit]]
			return self.answer(200, {"data": posts})
		if len(parts) == 1:
			for post in [p for posts in PAGES.values() if isinstance(posts, list) for p in posts]:
				if post.get("object_id") == parts[0] and post.get("type") == "photo":
					return self.answer(200, {"id": parts[0], "created_time": post.get("created_time"), "name": post.get("message", ""), "link": post.get("link"), "source": post.get("source")})
		self.answer(404, {"error": {"message": "Unsupported get request. Object with ID '%s' does not exist" % url.path.strip("/"), "type": "GraphMethodException", "code": 100}})

	def answer(self, status, body):
		data = json.dumps(body).encode()
		self.send_response(status)
		self.send_header("Content-Type", "application/json; charset=UTF-8")
		self.send_header("Content-Length", str(len(data)))
		self.end_headers()
		self.wfile.write(data)


server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Graph)
print(server.server_address[1], flush=True)
server.serve_forever()
