package backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Backend stand-in (stands for the app's server API) run as a child JVM (backend.Main), for a test
 * that wants it outside its own JVM. The test-only calls go to the child's standard input; stop()
 * closes it, which ends the child.
 */
public final class BackendProcess implements Backend {

    private final Process process;
    private final BufferedReader out;
    private final Writer in;
    private int port;
    private int photoPort;
    private String trustStore;

    private BackendProcess(Process process) {
        this.process = process;
        this.out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        this.in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
    }

    public static BackendProcess start() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String classPath = root("backend/Main.class") + File.pathSeparator + root("com/google/gson/Gson.class");
        // moderation's delay (Store.approvalDelayMillis): short for tests, unless the caller's JVM sets it
        String approvalDelay = "-Dbackend.approvalDelaySeconds=" + System.getProperty("backend.approvalDelaySeconds", "2");
        Process process = new ProcessBuilder(java, approvalDelay, "-cp", classPath, "backend.Main")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BackendProcess backend = new BackendProcess(process);
        String line;
        while ((line = backend.out.readLine()) != null) {
            if (line.startsWith("truststore=")) {
                backend.trustStore = line.substring("truststore=".length());
            } else if (line.startsWith("photoport=")) {
                backend.photoPort = Integer.parseInt(line.substring("photoport=".length()));
            } else if (line.startsWith("port=")) {
                backend.port = Integer.parseInt(line.substring("port=".length()));
                return backend;
            }
        }
        process.destroy();
        throw new IOException("backend.Main ended before it printed its port");
    }

    /** The class-path entry (folder or jar) that holds this resource. */
    private static String root(String resource) throws Exception {
        URL url = BackendProcess.class.getClassLoader().getResource(resource);
        if (url == null) {
            throw new IOException("not on the class path: " + resource);
        }
        String text = url.toString();
        if (text.startsWith("jar:")) {
            return Paths.get(new URL(text.substring(4, text.indexOf("!/"))).toURI()).toString();
        }
        String folder = text.substring(0, text.length() - resource.length());
        return Paths.get(new URL(folder).toURI()).toString();
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public int getPhotoPort() {
        return photoPort;
    }

    @Override
    public String getTrustStorePath() {
        return trustStore;
    }

    @Override
    public void setPaid(String email, boolean paid) {
        command((paid ? "paid " : "unpaid ") + email);
    }

    @Override
    public void setReplyForFree(String email, boolean replyForFree) {
        command((replyForFree ? "replyforfree " : "noreplyforfree ") + email);
    }

    @Override
    public void setMatchPhone(String email, boolean matchPhone) {
        command((matchPhone ? "matchphone " : "nomatchphone ") + email);
    }

    @Override
    public void leaveVoicemail(String from, String to, int seconds) {
        command("voicemail " + from + " " + to + " " + seconds);
    }

    @Override
    public void setLastLogin(String email, int daysAgo) {
        command("lastlogin " + email + " " + daysAgo);
    }

    @Override
    public void setAbTest(String name, String variant) {
        command("abtest " + name + " " + variant);
    }

    @Override
    public void addAccount(String email, String handle, String password) {
        command("account " + email + " " + handle + " " + password);
    }

    @Override
    public String lastMessageTo(String to) {
        return command("mail " + to).substring("ok ".length());
    }

    private synchronized String command(String line) {
        try {
            in.write(line + "\n");
            in.flush();
            String answer = out.readLine();
            if (answer == null || !(answer.equals("ok") || answer.startsWith("ok "))) {
                throw new IllegalArgumentException(String.valueOf(answer));
            }
            return answer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void stop() {
        try {
            in.close();
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroy();
            }
        } catch (IOException | InterruptedException e) {
            process.destroy();
        }
    }
}
