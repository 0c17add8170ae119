/*
 * Runs as a JUnit test under Robolectric in native graphics mode. It launches SplashActivity
 * through Host and then reads commands from standard input line by line until the input ends or
 * quit is given. Each line is split into at most three words and mapped to one Host call, and
 * after every command except shot the current screen is printed with host.dump() followed by a new
 * prompt. A RuntimeException from a command is printed and the loop goes on, while a checked
 * exception such as ClassNotFoundException from start ends the run, and AppMain then prints its
 * trace.
 */
package com.evlavik.hsyp.driver;

import com.evlavik.hsyp.Host;
import com.evlavik.hsyp.SplashActivity;
import com.evlavik.hsyp.base.HSYPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The app under Robolectric, driven by commands on standard input (see AppMain). Not a test: its
 * name keeps surefire from running it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HSYPApplication.class)
public class DriverSession {

    @Test
    public void run() throws Exception {
        // When the hsyp.server property is missing or empty, a backend is started through Host and
        // whatever startBackend returns is printed.
        if (System.getProperty("hsyp.server", "").isEmpty()) {
            System.out.println("backend stand-in: " + Host.startBackend());
        }
        Host host = new Host();
        host.launch(SplashActivity.class);
        host.settle(500);
        System.out.print(host.dump());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.print("> ");
        System.out.flush();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # only reprint the prompt, so a piped script can
            // hold comments.
            if (line.isEmpty() || line.startsWith("#")) {
                System.out.print("> ");
                System.out.flush();
                continue;
            }
            System.out.println(line);
            // Limit 3 keeps everything after the second word whole: type et1 hello world gives
            // {type, et1, hello world}.
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        // The text after the first four characters goes to withPosition; a bare
                        // tap makes substring(4) throw StringIndexOutOfBoundsException, which the
                        // catch prints as an error.
                        String[] tapped = withPosition(line.substring(4).trim());
                        host.tap(tapped[0], Integer.parseInt(tapped[1]));
                        break;
                    case "type":
                        // type <id> [n] <text>: a number of up to three digits right after the id,
                        // with text after it, is the position
                        String[] typed = words.length > 2 ? words[2].split(" ", 2) : new String[] {""};
                        // type et3 2 60 gives position 2 and text 60; type et3 60 gives position 1
                        // and text 60; type et1 gives text that is empty.
                        boolean positioned = typed.length == 2 && typed[0].matches("[1-9][0-9]{0,2}");
                        host.type(words[1], positioned ? Integer.parseInt(typed[0]) : 1,
                                positioned ? typed[1] : (words.length > 2 ? words[2] : ""));
                        break;
                    case "pick":
                        host.pick(new File(line.substring(5).trim()));
                        break;
                    case "draw":
                        String[] drawn = withPosition(line.substring(5).trim());
                        host.draw(drawn[0], Integer.parseInt(drawn[1]));
                        break;
                    case "scroll":
                        String[] scrolled = withPosition(line.substring(7).trim());
                        host.scroll(scrolled[0], Integer.parseInt(scrolled[1]));
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        // Defaults to 1000; a word that is not a number throws
                        // NumberFormatException, which is printed as an error.
                        host.settle(words.length > 1 ? Long.parseLong(words[1]) : 1000);
                        break;
                    case "screen":
                        // Does nothing here, so only the dump after the switch runs and reprints
                        // the current screen.
                        break;
                    case "shot":
                        File file = new File(words.length > 1 ? words[1] : "screen.png");
                        host.screenshot(file);
                        System.out.println("saved " + file.getAbsolutePath());
                        break;
                    case "start":
                        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), Class.forName(words[1]));
                        // Each extra word name=value is put as a String, while name=int:n is put
                        // as an int; for example from=int:1 puts 1 and id=1 puts the text 1.
                        for (String word : words.length > 2 ? words[2].split("\\s+") : new String[0]) {  // extras: id=1 (text), from=int:1 (number)
                            String[] extra = word.split("=", 2);
                            String value = extra.length > 1 ? extra[1] : "";
                            if (value.startsWith("int:")) {
                                intent.putExtra(extra[0], Integer.parseInt(value.substring(4)));
                            } else {
                                intent.putExtra(extra[0], value);
                            }
                        }
                        host.launch(intent);
                        host.settle(500);
                        break;
                    case "quit":
                        // Returning ends run normally, so the JUnit run succeeds and AppMain exits
                        // with status 0.
                        return;
                    default:
                        System.out.println("commands: tap <id|text> [n] | type <id> [n] <text> | pick <picture file> | draw <id> [n] | scroll <id> [n] | back | wait [ms] | screen | shot [file.png] | start <activity class> [name=value|name=int:n ...] | quit");
                        break;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            if (!words[0].equals("shot")) {
                System.out.print(host.dump());
            }
            System.out.print("> ");
            System.out.flush();
        }
    }

    /** "img 2" → {"img", "2"}: a trailing number of up to three digits after a space is the
     *  position among the matching views; without one, {args, "1"}. */
    private static String[] withPosition(String args) {
        // The greedy (.+) takes everything before the last space, and the number must be 1 to 999
        // with no leading zero, so img 0 and img 1000 stay whole at position 1.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+) ([1-9][0-9]{0,2})").matcher(args);
        return m.matches() ? new String[] {m.group(1), m.group(2)} : new String[] {args, "1"};
    }
}
