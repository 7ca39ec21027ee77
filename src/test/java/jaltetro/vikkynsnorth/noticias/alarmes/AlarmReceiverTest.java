/*
 * Robolectric tests of the alarm Principal schedules: each test starts a loopback HTTPS backend
 * fed from a temporary data file, launches Principal and keeps the intent its alarm would deliver.
 * fireAlarm sets the backend's data, hands that intent to the receiver it names, then drains the
 * main looper and the single AsyncTask thread so both verify tasks end before the assertions.
 * setUp's order matters: the executor override comes before the launch, and the launch comes
 * before reading the alarm.
 */
package jaltetro.vikkynsnorth.noticias.alarmes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.NewsBackend;
import jaltetro.vikkynsnorth.noticias.AppPreferences;
import jaltetro.vikkynsnorth.noticias.Principal;
import jaltetro.vikkynsnorth.noticias.VerifyLinkTask;
import jaltetro.vikkynsnorth.noticias.VerifyRegistrationTask;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Path data;
    private HttpsServer backend;
    /**
     * One thread runs tasks in the order they were submitted, so once the empty task in fireAlarm
     * completes, every AsyncTask queued before it has finished.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private Application app;
    private AppPreferences preferences;
    private Intent alarm;

    /** The backend starts inside the test: started earlier (before Robolectric's Conscrypt), its handshakes fail. */
    @Before
    public void setUp() throws Exception {
        data = Files.createTempFile("pacotes", ".txt");
        // Binds port 443 on the loopback address; tearDown must stop it, or the next test's setUp
        // cannot bind the port again.
        backend = NewsBackend.start(443, Paths.get(NewsBackend.KEY_STORE), NewsBackend.PASSWORD, data);
        app = RuntimeEnvironment.getApplication();
        preferences = AppPreferences.getInstance(app);
        // AsyncTasks started from now on, including any that Principal starts, run on background,
        // which fireAlarm waits for.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // The alarm that Principal schedules when it starts.
        Robolectric.buildActivity(Principal.class).setup();
        // With no alarm scheduled, peekNextScheduledAlarm gives null and setUp fails here.
        alarm = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation).getSavedIntent();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop(0);
        background.shutdown();
        Files.delete(data);
    }

    /**
     * Delivers the alarm's intent to the receiver it names, as the system does, and runs both tasks:
     * each works on the executor, then posts to the main looper. Robolectric does not route a
     * broadcast to a manifest receiver without intent filter, so onReceive is called directly.
     */
    private void fireAlarm(String backendData) throws Exception {
        // Written before onReceive, because the backend reads this file on every request.
        Files.writeString(data, backendData);
        ((BroadcastReceiver) Class.forName(alarm.getComponent().getClassName()).getDeclaredConstructor().newInstance()).onReceive(app, alarm);
        // Each round runs what the main looper holds, then waits for all work queued on background
        // so far, so three rounds allow three such handoffs. A task still busy after 30 seconds
        // fails the test with TimeoutException.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            background.submit(() -> { }).get(30, TimeUnit.SECONDS);
        }
    }

    private String registration() {
        // Reads the raw preference file named after the package; "" stands for a missing
        // registration.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("registration", "");
    }

    @Test
    public void alarmStoresRegistrationAndLinkThenFlagsAChangedLink() throws Exception {
        fireAlarm(app.getPackageName() + " REG-7 https://news.example/v1\n");
        assertEquals("REG-7", registration());
        assertEquals("https://news.example/v1", preferences.getLink());
        // The first link sets no update flag; the change from v1 to v2 in the next alarm must set
        // it to "Sim".
        assertEquals("", preferences.getUpdateFlag());

        fireAlarm(app.getPackageName() + " REG-7 https://news.example/v2\n");
        assertEquals("https://news.example/v2", preferences.getLink());
        assertEquals("Sim", preferences.getUpdateFlag());
    }

    @Test
    public void unknownPackageChangesNothing() throws Exception {
        preferences.setRegistration("REG-1");
        preferences.setLink("https://news.example/v1");
        preferences.setSavedLink("https://news.example/v1");

        // No line starts with the app's package, so both endpoints answer Conectado com
        // Sucesso{"data":[]} and the stored values must stay.
        fireAlarm("com.other.app REG-9 https://other.example/x\n");
        assertEquals("REG-1", registration());
        assertEquals("https://news.example/v1", preferences.getLink());
        assertEquals("", preferences.getUpdateFlag());
    }

    /** The backend's reply to path stops after the success prefix and the start of its value. */
    private void answerCutShort(String path, String key) {
        // createContext throws IllegalArgumentException for a path that already has a context, so
        // the standard handler is removed first.
        backend.removeContext(path);
        backend.createContext(path, exchange -> {
            // For key link the body ends as {"data":[{"link":"abc, with no closing quote, brace or
            // bracket.
            byte[] body = ("Conectado com Sucesso{\"data\":[{\"" + key + "\":\"abc").getBytes(StandardCharsets.ISO_8859_1);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void replyWithoutItsClosingMarkerChangesNothingAndBothTasksFinish() throws Exception {
        preferences.setRegistration("REG-1");
        preferences.setLink("https://news.example/v1");
        preferences.setSavedLink("https://news.example/v1");
        answerCutShort("/verifica_registro.php", "registro");
        answerCutShort("/verifica_link.php", "link");

        fireAlarm("");
        // onPostExecute hands each task's empty result on: the task ran to its end.
        assertEquals("", VerifyRegistrationTask.lastResult);
        assertEquals("", VerifyLinkTask.lastResult);
        assertEquals("REG-1", registration());
        assertEquals("https://news.example/v1", preferences.getLink());
        assertEquals("", preferences.getUpdateFlag());
    }
}
