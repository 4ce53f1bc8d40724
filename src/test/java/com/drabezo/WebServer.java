package com.drabezo;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.servlets.DefaultServlet;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.JarResourceSet;
import org.apache.catalina.webresources.StandardRoot;

/**
 * Runs the web application in an embedded Tomcat 9 on localhost: the web root of part 003, the
 * compiled classes as WEB-INF/classes, jQuery from its WebJar, and the static folder under /static.
 * The README's start runs main; the web tests start it once per test run.
 */
public class WebServer {

	private static Tomcat tomcat;

	public static synchronized int start(int port) throws Exception {
		if (tomcat != null)
			return tomcat.getConnector().getLocalPort();
		tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setPort(port);
		tomcat.getConnector().setProperty("address", "127.0.0.1");
		Context context = tomcat.addWebapp("", new File("003_drabezo/src/main/webapp").getAbsolutePath());
		WebResourceRoot resources = new StandardRoot(context);
		resources.addPreResources(new DirResourceSet(resources, "/WEB-INF/classes",
				new File("target/classes").getAbsolutePath(), "/"));
		URL jquery = WebServer.class.getResource("/META-INF/resources/webjars/jquery");
		String jar = ((JarURLConnection) jquery.openConnection()).getJarFileURL().getFile();
		resources.addJarResources(new JarResourceSet(resources, "/", jar, "/META-INF/resources"));
		context.setResources(resources);
		new File("static").mkdirs();
		Context staticContext = tomcat.addContext("/static", new File("static").getAbsolutePath());
		Tomcat.addServlet(staticContext, "default", new DefaultServlet());
		staticContext.addServletMappingDecoded("/", "default");
		tomcat.start();
		return tomcat.getConnector().getLocalPort();
	}

	public static void main(String[] args) throws Exception {
		int port = start(Integer.parseInt(System.getProperty("port", "8080")));
		System.out.println("Serving on http://localhost:" + port + "/");
		tomcat.getServer().await();
	}
}
