package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Backend stand-in (stands for the app's server API): the TLS material made at each start. The JDK's
 * keytool makes a self-signed key pair for 127.0.0.1, localhost, the GIF service's host and Facebook's Graph host (SAN, for
 * a run that tunnels that host here through a proxy setting) in a new temporary folder;
 * its certificate alone goes into a JKS trust store there, which the app's JVM is told to trust with
 * -Djavax.net.ssl.trustStore=PATH (set by the run, not by the app's code). The JDK's own providers
 * (SUN, SunJSSE) are asked for by name, so the server works also where another provider is first.
 */
final class Tls {

    static final String PASSWORD = "changeit";

    final Path folder;
    final Path keyStore;
    final Path trustStore;
    final SSLContext context;

    private Tls(Path folder, Path keyStore, Path trustStore, SSLContext context) {
        this.folder = folder;
        this.keyStore = keyStore;
        this.trustStore = trustStore;
        this.context = context;
    }

    static Tls make() throws Exception {
        Path folder = Files.createTempDirectory("backend-tls");
        Path keyStore = folder.resolve("server.p12");
        Path trustStore = folder.resolve("truststore.jks");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        List<String> command = Arrays.asList(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "30", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost,dns:api.giphy.com,dns:graph.facebook.com", "-storetype", "PKCS12",
                "-keystore", keyStore.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = readAll(process.getInputStream());
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new IOException("keytool failed: " + new String(output));
        }

        KeyStore keys = keyStore("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            keys.load(in, PASSWORD.toCharArray());
        }
        Certificate certificate = keys.getCertificate("backend");
        KeyStore trust = keyStore("JKS");
        trust.load(null, null);
        trust.setCertificateEntry("backend", certificate);
        try (OutputStream out = new FileOutputStream(trustStore.toFile())) {
            trust.store(out, PASSWORD.toCharArray());
        }

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keyManagers.getKeyManagers(), null, null);
        return new Tls(folder, keyStore, trustStore, context);
    }

    void delete() {
        try {
            Files.deleteIfExists(keyStore);
            Files.deleteIfExists(trustStore);
            Files.deleteIfExists(folder);
        } catch (IOException e) {
            // a temporary folder left behind does no harm
        }
    }

    private static KeyStore keyStore(String type) throws Exception {
        try {
            return KeyStore.getInstance(type, "SUN");
        } catch (Exception e) {
            return KeyStore.getInstance(type);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
