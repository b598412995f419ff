// Stands in for the app's remote config server (appconfig.example): a small local HTTP server on the
// loopback address that answers every request with one JSON file. The app reaches it unchanged when
// the JVM runs with http.proxyHost=127.0.0.1 and http.proxyPort=<the port start() returns>.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {
	/** Starts the server on the loopback address (port 0 = any free port); returns the bound port. */
	public static int start(int port, final File json) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = Files.readAllBytes(json.toPath());
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	/** Usage: ConfigServer [port] [json file]; defaults: any free port, stubs/configserver/config.json. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		File json = new File(args.length > 1 ? args[1] : "stubs/configserver/config.json");
		int bound = start(port, json);
		System.out.println("config server: http.proxyHost=" + InetAddress.getLoopbackAddress().getHostAddress()
				+ " http.proxyPort=" + bound + " serving " + json);
	}
}
