// Stand-in for the news backend (https://news-backend.example/verifica_registro.php and
// /verifica_link.php), which cannot be reached here: an HTTPS server on com.sun.net.httpserver that
// answers a POSTed form field "pacote" from a small data file (package, registration, link).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class NewsBackend {
    public static final String DATA = "stubs/backend/pacotes.txt";
    public static final String KEY_STORE = "target/backend/backend.p12";
    public static final String PASSWORD = "noticias";

    private NewsBackend() {
    }

    /**
     * Starts the server on the loopback address. The data file is read again for every request, so
     * a change to it shows in the next reply.
     */
    public static HttpsServer start(int port, Path keyStore, String password, Path data) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/verifica_registro.php", exchange -> answer(exchange, data, "registro", 1));
        server.createContext("/verifica_link.php", exchange -> answer(exchange, data, "link", 2));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path data, String key, int column) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String pacote = null;
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            for (String pair : form.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && URLDecoder.decode(nameValue[0], StandardCharsets.ISO_8859_1).equals("pacote")) {
                    pacote = URLDecoder.decode(nameValue[1], StandardCharsets.ISO_8859_1);
                }
            }
            String entry = "";
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length == 3 && !fields[0].startsWith("#") && fields[0].equals(pacote)) {
                    String value = key.equals("link") ? fields[column].replace("/", "\\/") : fields[column];
                    entry = "{\"" + key + "\":\"" + value + "\"}";
                }
            }
            byte[] body = ("Conectado com Sucesso{\"data\":[" + entry + "]}").getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Runs the server by itself, from the project folder (after mvn process-test-resources made the
     * key): NewsBackend [data file] [key store] [password] [port]. It listens until stopped.
     */
    public static void main(String[] args) throws Exception {
        Path data = Paths.get(args.length > 0 ? args[0] : DATA);
        Path keyStore = Paths.get(args.length > 1 ? args[1] : KEY_STORE);
        String password = args.length > 2 ? args[2] : PASSWORD;
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        start(port, keyStore, password, data);
        System.out.println("News backend stand-in on https://127.0.0.1:" + port + "/ with " + data);
    }
}
