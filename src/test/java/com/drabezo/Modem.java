package com.drabezo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.util.DAOConnectorUtil;

/**
 * The GSM modem stand-in (stubs/gsm_modem.py) on the far end of a socat pseudo-terminal pair whose
 * near end is port, and the SMS queue table of the SMS database. Each modem gets a port name of its
 * own: a port closed by an interrupted thread keeps its lock file. The SMS mains start their loop
 * in a thread of their own: start(...) finds it, stop(...) interrupts it and puts the project
 * database back.
 */
public class Modem implements AutoCloseable {

	private static int count = 120;
	public final String port = "/dev/ttyUSB" + count++;
	public static final String QUEUE = new DBSettingsDTO("SMS").getDbURL().replaceAll(".*/", "") + ".message_sms";
	private final Path outbox = Path.of("target/test-modem-outbox.txt"), log = Path.of("target/test-modem.log");
	private final Process socat, stub;

	public Modem() throws Exception {
		Files.deleteIfExists(outbox);
		Files.deleteIfExists(Path.of("target/test-modem"));
		socat = new ProcessBuilder("socat", "pty,link=" + port + ",raw,echo=0", "pty,link=target/test-modem,raw,echo=0").start();
		await(() -> Files.exists(Path.of(port)) && Files.exists(Path.of("target/test-modem")));
		stub = new ProcessBuilder("python3", "stubs/gsm_modem.py", "target/test-modem", outbox.toString())
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
	}

	/** Puts a message from number into the modem's inbox. */
	public void receive(String number, String text) throws Exception {
		stub.getOutputStream().write((number + " " + text + "\n").getBytes());
		stub.getOutputStream().flush();
	}

	/** The messages the modem was asked to send, as [number, text]. */
	public List<JSONArray> sent() throws Exception {
		List<JSONArray> list = new ArrayList<>();
		if (Files.exists(outbox))
			for (String line : Files.readAllLines(outbox))
				list.add(new JSONArray(line));
		return list;
	}

	/** The commands the modem answered so far. */
	public String log() throws Exception {
		return Files.readString(log);
	}

	@Override
	public void close() throws Exception {
		stub.destroy();
		socat.destroy();
		stub.waitFor();
		socat.waitFor();
	}

	/** Runs main, then returns the thread it started to run loop. */
	public static Thread start(Class<? extends Runnable> loop, Runnable main) throws Exception {
		main.run();
		Thread[] found = new Thread[1];
		await(() -> {
			for (Thread t : Thread.getAllStackTraces().keySet())
				for (StackTraceElement e : t.getStackTrace())
					if (e.getClassName().equals(loop.getName()) && e.getMethodName().equals("run"))
						found[0] = t;
			return found[0] != null;
		});
		return found[0];
	}

	public static void stop(Thread loop) throws Exception {
		loop.interrupt();
		loop.join(30000);
		DAOConnectorUtil.setDbSettings(new DBSettingsDTO("LOCAL"));
	}

	/** Waits up to 60 seconds for the condition. */
	public static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++)
			Thread.sleep(200);
		if (!condition.call())
			throw new AssertionError("timed out");
	}
}
