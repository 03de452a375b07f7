// Stand-in for the company's web service, which cannot be had here: the methods the app POSTs to
// https://service.example/<method> (AppController.Webrequest) and to
// https://<host>.example/customerservice.asmx/<method> (direct Volley requests), and the pages and
// files it GETs from those hosts. It answers the same methods, with the same form fields, in the
// reply shapes the app parses (bare JSON, UTF-8), computed from its own data (Store, starting from
// data.json beside this file). It also stands in for the app's store listing on play.google.com,
// where the splash screens read the published version. What it cannot do for real, sending an SMS, goes to its log.
//
// It listens on 127.0.0.1: HTTPS on 443 and HTTP on 80. On first start keytool makes its key and a
// certificate naming every host in the file "hosts" beside this file, plus a trust store holding that
// certificate. Paths are relative to the project root. A client JVM reaches it with
//   -Djdk.net.hosts.file=stubs/backend/hosts
//   -Djavax.net.ssl.trustStore=target/stub-tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
// Run alone: java -cp <classes>:<gson jar> backend.Backend (until killed); tests call Backend.start().
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {

	static final Path DIR = Path.of("stubs", "backend");
	static final Path TLS_DIR = Path.of("target", "stub-tls");
	static final Path KEYSTORE = TLS_DIR.resolve("keystore.p12");
	static final Path TRUSTSTORE = TLS_DIR.resolve("truststore.p12");
	static final String STOREPASS = "changeit";
	static final Path LOG = Path.of("target", "backend.log");

	private static Backend running;

	private final Store store;
	private final Dispatcher dispatcher;

	private Backend(Store store) {
		this.store = store;
		this.dispatcher = new Dispatcher(store);
	}

	/** Starts the stand-in once per JVM; later calls return the running one. */
	public static synchronized Backend start() {
		if (running == null) {
			try {
				Backend b = new Backend(Store.load(DIR.resolve("data.json")));
				b.listen();
				running = b;
			} catch (Exception e) {
				throw new IllegalStateException("backend stand-in did not start", e);
			}
		}
		return running;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		log("listening on 127.0.0.1:443 (https) and :80 (http)");
		Thread.currentThread().join();
	}

	/** Its data; tests read the current OTP and the SMS log here. */
	public Store store() {
		return store;
	}

	private void listen() throws Exception {
		makeKeys();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(KEYSTORE)) {
			keys.load(in, STOREPASS.toCharArray());
		}
		// The JDK's own TLS, whatever providers a test environment puts first.
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(keys, STOREPASS.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
		ssl.init(kmf.getKeyManagers(), null, null);

		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		for (HttpServer server : List.of(https, http)) {
			server.createContext("/", this::handle);
			server.start();
		}
	}

	/** Makes, once, the key with a certificate for every host named in the hosts file, and a trust
	 *  store holding that certificate. */
	private static void makeKeys() throws Exception {
		if (!Files.exists(KEYSTORE)) {
			Files.createDirectories(TLS_DIR);
			List<String> names = new ArrayList<>();
			for (String line : Files.readAllLines(DIR.resolve("hosts"))) {
				String[] words = line.replaceFirst("#.*", "").trim().split("\\s+");
				for (int i = 1; i < words.length; i++)
					if (!words[i].equals("localhost"))
						names.add("dns:" + words[i]);
			}
			String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
			Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
					"-keysize", "2048", "-validity", "3650", "-dname", "CN=service.example",
					"-ext", "SAN=" + String.join(",", names), "-keystore", KEYSTORE.toString(),
					"-storepass", STOREPASS, "-keypass", STOREPASS, "-storetype", "PKCS12").inheritIO().start();
			if (p.waitFor() != 0)
				throw new IOException("keytool failed: " + p.exitValue());
			Files.deleteIfExists(TRUSTSTORE);
		}
		if (!Files.exists(TRUSTSTORE)) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(KEYSTORE)) {
				keys.load(in, STOREPASS.toCharArray());
			}
			KeyStore trust = KeyStore.getInstance("PKCS12");
			trust.load(null, null);
			trust.setCertificateEntry("backend", keys.getCertificate("backend"));
			try (OutputStream out = Files.newOutputStream(TRUSTSTORE)) {
				trust.store(out, STOREPASS.toCharArray());
			}
		}
	}

	/** POST /<method> or /customerservice.asmx/<method>: a method call; any other request: a GET. */
	private void handle(HttpExchange ex) throws IOException {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
			String path = ex.getRequestURI().getPath();
			String query = ex.getRequestURI().getRawQuery();
			if (ex.getRequestMethod().equals("POST")) {
				String method = path.substring(1).replaceFirst("(?i)^customerservice\\.asmx/", "");
				Map<String, String> form = body(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
				String reply;
				synchronized (store) {
					reply = dispatcher.call(method, form);
				}
				log("POST " + host + path + " " + form + " -> " + (reply == null ? "404" : shorten(reply)));
				if (reply == null)
					send(ex, 404, "text/plain; charset=utf-8", ("No web method " + method).getBytes(UTF_8));
				else
					send(ex, 200, "application/json; charset=utf-8", reply.getBytes(UTF_8));
			} else {
				Dispatcher.Reply reply;
				synchronized (store) {
					reply = dispatcher.get(host, path, form(query == null ? "" : query));
				}
				log(ex.getRequestMethod() + " " + host + path + " -> " + (reply == null ? "404" : reply.type()));
				if (reply == null)
					send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(UTF_8));
				else
					send(ex, 200, reply.type(), reply.body());
			}
		} catch (RuntimeException e) {
			log("error: " + e);
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", e.toString().getBytes(UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
	}

	/** A form-urlencoded body (UTF-8) as name -> value. */
	static Map<String, String> form(String body) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			int i = pair.indexOf('=');
			f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
					i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
		}
		return f;
	}

	/** A POST body as name -> value: form-urlencoded, or multipart/form-data (the uploads), where
	 *  each file part is kept in the store and its value is the path the store keeps it under. */
	private Map<String, String> body(String type, byte[] body) {
		if (type == null || !type.startsWith("multipart/form-data"))
			return form(new String(body, UTF_8));
		String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
		Map<String, String> f = new LinkedHashMap<>();
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
			if (head < 0 || !name.find() || name.start() > head)
				continue;
			// the value runs to the CRLF before the next boundary; bytes pass unchanged as ISO-8859-1
			byte[] value = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
			f.put(name.group(1), part.substring(0, head).contains("; filename=") ? store.keepFile(value)
					: new String(value, UTF_8));
		}
		return f;
	}

	private static String shorten(String s) {
		return s.length() <= 400 ? s : s.substring(0, 400) + "...";
	}

	/** Its log: standard output and target/backend.log. */
	static synchronized void log(String line) {
		System.out.println("[backend] " + line);
		try {
			Files.createDirectories(LOG.getParent());
			Files.writeString(LOG, LocalTime.now() + " " + line + "\n", UTF_8,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
