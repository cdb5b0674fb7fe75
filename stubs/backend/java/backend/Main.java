package backend;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Backend stand-in (stands for the app's server API): the command that starts it.
 * {@code java -cp CLASSES:GSON_JAR backend.Main [port]} prints "port=N", "truststore=PATH" and "photoport=N" (the
 * plain-http photo port; and "host=127.0.0.1:N"), then reads commands from standard input, one a line, answering "ok" or
 * "error ...": "paid EMAIL", "unpaid EMAIL", "replyforfree EMAIL", "noreplyforfree EMAIL", "matchphone EMAIL",
 * "nomatchphone EMAIL" (test-only: gives or takes the phone-calling add-on), "lastlogin EMAIL DAYS",
 * "voicemail FROM TO SECONDS" (test-only; FROM leaves TO a voicemail, as a call would), "account EMAIL HANDLE PASSWORD",
 * "abtest NAME VARIANT" (VARIANT "none" removes the test), "mail TO" (test-only: answers "ok " and the last message
 * sent to TO, an email or phone number). -Dbackend.approvalDelaySeconds=N sets how long
 * moderation takes to approve a submitted profile (Store.approvalDelayMillis).
 * It stops at the end of standard input or on a signal (SIGINT, SIGTERM).
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("host=" + server.getHost());
        System.out.println("truststore=" + server.getTrustStorePath());
        System.out.println("photoport=" + server.getPhotoPort());
        System.out.println("port=" + server.getPort());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            String answer = "ok";
            try {
                if (words.length == 2 && (words[0].equals("paid") || words[0].equals("unpaid"))) {
                    server.setPaid(words[1], words[0].equals("paid"));
                } else if (words.length == 2 && (words[0].equals("replyforfree") || words[0].equals("noreplyforfree"))) {
                    server.setReplyForFree(words[1], words[0].equals("replyforfree"));
                } else if (words.length == 2 && (words[0].equals("matchphone") || words[0].equals("nomatchphone"))) {
                    server.setMatchPhone(words[1], words[0].equals("matchphone"));
                } else if (words.length == 4 && words[0].equals("voicemail")) {
                    server.leaveVoicemail(words[1], words[2], Integer.parseInt(words[3]));
                } else if (words.length == 3 && words[0].equals("lastlogin")) {
                    server.setLastLogin(words[1], Integer.parseInt(words[2]));
                } else if (words.length == 3 && words[0].equals("abtest")) {
                    server.setAbTest(words[1], words[2]);
                } else if (words.length == 4 && words[0].equals("account")) {
                    server.addAccount(words[1], words[2], words[3]);
                } else if (words.length == 2 && words[0].equals("mail")) {
                    answer = "ok " + server.lastMessageTo(words[1]);
                } else if (!line.trim().isEmpty()) {
                    throw new IllegalArgumentException("unknown command: " + line.trim());
                }
                System.out.println(answer);
            } catch (RuntimeException e) {
                System.out.println("error " + e.getMessage());
            }
            System.out.flush();
        }
        System.exit(0);
    }
}
