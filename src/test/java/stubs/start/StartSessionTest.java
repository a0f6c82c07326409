package stubs.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Runs the README's start session as the start command does and reads what it printed. */
public class StartSessionTest {

    @Test
    public void theReadmeSessionLogsInPaysUnpaidAndLogsOut() throws Exception {
        String readme = new String(Files.readAllBytes(Paths.get("README.md")), StandardCharsets.UTF_8);
        int from = readme.indexOf('\n', readme.indexOf("./start.sh 2>/dev/null <<'EOF'")) + 1;
        File session = File.createTempFile("session", ".txt");
        Files.write(session.toPath(), readme.substring(from, readme.indexOf("\nEOF", from)).getBytes(StandardCharsets.UTF_8));
        System.setProperty("start.input", session.getPath());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Result result;
        try {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            result = new JUnitCore().run(StartSession.class);
        } finally {
            System.setOut(out);
            System.clearProperty("start.input");
        }
        String screen = printed.toString("UTF-8");
        out.println(screen);
        assertTrue(result.getFailures().toString(), result.wasSuccessful());
        assertTrue(screen.contains("> start com.valrovan.activity.SplashActivity"));
        assertTrue(screen.contains("page loads: http://game-portal.example/h5/valrovan.html"));
        assertTrue(screen.contains("screen: com.valrovan.official.activity.IndexActivity"));
        assertTrue(screen.contains("valrovanH5Sdk.callback({\"funcName\":\"onLogin\",\"status\":0,\"params\":[\"guest"));
        assertTrue(screen.contains("back end got: /sdk/role/collect"));
        assertTrue(screen.contains("screen: com.valrovan.official.activity.PyActivity"));
        assertTrue(screen.contains("screen: com.valrovan.official.activity.PyWebViewActivity"));
        assertTrue(screen.contains("valrovanH5Sdk.callback({\"funcName\":\"onPay\",\"status\":-102"));
        assertTrue(screen.contains("valrovanH5Sdk.callback({\"funcName\":\"logout\",\"status\":0"));
    }
}
