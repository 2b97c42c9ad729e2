package torvania;

import static org.junit.Assert.*;

import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.eclipse.jetty.server.Server;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConsoleTest {
    /**
     * The URI ends in a slash, so db-name-with-slash can append a database name straight onto it.
     */
    static final String DEV = "torvania:dev://localhost:4334/";
    static final String USAGE = "Usage: console [-p PORT] ALIAS URI [ALIAS URI]...\n";

    @BeforeClass
    public static void load() {
        // The tests look up every var by name, so the namespace must be loaded once before any
        // test runs.
        RT.var("clojure.core", "require").invoke(Symbol.intern("torvania.console"));
    }

    static Var v(String name) {
        return RT.var("torvania.console", name);
    }

    /**
     * applyTo spreads args as separate arguments. An empty array gives a null seq, which makes a
     * zero-argument call such as call("-main").
     */
    static Object call(String name, Object... args) {
        return v(name).applyTo(RT.seq(args));
    }

    /** What body prints to *out*, then what it returns. */
    static Object[] printed(Callable<Object> body) throws Exception {
        StringWriter out = new StringWriter();
        // RT.OUT is *out*. The binding holds only on this thread, so body must print on the
        // calling thread to be captured.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            Object result = body.call();
            return new Object[] {out.toString(), result};
        } finally {
            Var.popThreadBindings();
        }
    }

    static int freePort() throws Exception {
        // Port 0 lets the operating system choose a free port. The socket closes on return, which
        // leaves the port unbound for the code under test.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    static Keyword kw(String ns, String name) {
        return Keyword.intern(ns, name);
    }

    @Test
    public void dbNameGoesBeforeTheQueryWithOneSlash() {
        // An index of -1 means the URI has no query part, so the name goes at the end: DEV +
        // "library".
        assertEquals(DEV + "library", call("db-name-with-slash", DEV, -1, "library"));
        String sql = "torvania:sql://s?jdbc:x";
        // With the index of '?', "library" goes after one slash and before the query: "s" +
        // "/library" + "?jdbc:x".
        assertEquals("torvania:sql://s/library?jdbc:x", call("db-name-with-slash", sql, sql.indexOf('?'), "library"));
        call("set-storage-map", RT.map("sql", sql));
        // db-uri looks up alias "sql" in the storage map set on the line above and gives the same
        // URI.
        assertEquals("torvania:sql://s/library?jdbc:x", call("db-uri", "sql", "library"));
    }

    @Test
    public void unsupportedStoragesAreDroppedAndNamed() throws Exception {
        Object[] r = printed(() -> call("remove-unsupported-storages",
                RT.map("dev", DEV, "mem", "torvania:mem://m", "pg", "jdbc:postgresql://h/db")));
        assertEquals(RT.map("dev", DEV), r[1]);
        String out = (String)r[0];
        // One line per dropped storage, alias then URI. Only the dev URI is kept.
        assertEquals(2, out.split("\n").length);
        assertTrue(out, out.contains("mem torvania:mem://m") && out.contains("pg jdbc:postgresql://h/db"));
    }

    @Test
    public void versionsCompareAsNumbers() {
        assertTrue(RT.intCast(call("compare-versions", "0.9.5999", "0.9.6045")) < 0);
        assertEquals(0, RT.intCast(call("compare-versions", "0.9.6045", "0.9.6045")));
        // Parts compare as numbers: 10 > 9 makes "0.10.1" the newer version, whereas comparing the
        // strings would put '1' before '9'.
        assertTrue(RT.intCast(call("compare-versions", "0.10.1", "0.9.6045")) > 0);
    }

    @Test
    public void tooOldLibraryFailsTheCheckAndStopsMain() throws Exception {
        assertEquals(Boolean.TRUE, call("check-torvania-version"));
        Var required = v("required-torvania-version");
        Object shipped = required.getRawRoot();
        // An unreachable required version forces the check to fail. The finally puts the shipped
        // root back for later tests.
        required.bindRoot("999.0");
        try {
            Object[] r = printed(() -> call("check-torvania-version"));
            assertEquals(Boolean.FALSE, r[1]);
            String version = (String)RT.var("torvania.api", "version").invoke();
            assertTrue((String)r[0], ((String)r[0]).contains(version) && ((String)r[0]).contains("999.0"));
            // With the check failing, -main must not start a server, so the server root stays nil.
            printed(() -> call("-main", "-p", String.valueOf(freePort()), "dev", DEV));
            assertNull(v("server").getRawRoot());
        } finally {
            required.bindRoot(shipped);
        }
    }

    @Test
    public void wrongArgumentsPrintUsage() throws Exception {
        // Three cases print the usage text: no arguments, an alias without its URI, and a port
        // that is no number.
        assertEquals(USAGE, printed(() -> call("-main"))[0]);
        assertEquals(USAGE, printed(() -> call("-main", "dev", DEV, "other"))[0]);
        assertEquals(USAGE, printed(() -> call("-main", "-p", "x", "dev", DEV))[0]);
    }

    @Test
    public void startServesTheThemeAndMainRestarts() throws Exception {
        int port = freePort();
        // The arguments are the port, the storage map, the location of web.xml and the web
        // resource directory.
        Server first = (Server)call("start", port, RT.map("dev", DEV, "mem", "torvania:mem://m"),
                call("get-resource-location", "web/WEB-INF/web.xml"), call("get-resource-location", "web"));
        try {
            assertSame(first, v("server").getRawRoot());
            // The mem storage is dropped as unsupported, so only dev remains in the map.
            assertEquals(RT.map("dev", DEV), ((IDeref)v("storage-map").getRawRoot()).deref());
            assertTrue(get("http://localhost:" + port + "/VAADIN/themes/torvania/styles.css").contains("reindeer"));
            int port2 = freePort();
            // -main, called while a server runs, stops the old server, starts a new one and prints
            // its browse URL.
            Object[] r = printed(() -> call("-main", "-p", String.valueOf(port2), "dev", DEV));
            assertEquals("http://localhost:" + port2 + "/browse\n", r[0]);
            assertTrue(first.isStopped());
            assertTrue(get("http://localhost:" + port2 + "/VAADIN/themes/torvania/styles.css").contains("reindeer"));
        } finally {
            ((Server)v("server").getRawRoot()).stop();
            first.stop();
            // The server var is cleared after both servers stop, so other tests start without a
            // server.
            v("server").bindRoot(null);
        }
    }

    @Test
    public void catalogSchemaAndNoHistoryOfTheExampleDatabase() {
        call("set-storage-map", RT.map("dev", DEV));
        assertTrue(((List<?>)call("catalog", "dev")).contains("library"));
        Object db = call("db", "dev", "library");
        List<?> schema = (List<?>)call("schema", db);
        // The six attributes of the library database come back in this ident order.
        assertEquals(RT.vector(kw("author", "name"), kw("book", "author"), kw("book", "tags"), kw("book", "title"),
                kw("book", "views"), kw("book", "year")), RT.var("clojure.core", "mapv").invoke(kw("db", "ident"), schema));
        Map<?, ?> name = (Map<?, ?>)schema.get(0);
        assertEquals(kw("db.type", "string"), name.get(kw("db", "valueType")));
        assertEquals(kw("db.unique", "identity"), name.get(kw("db", "unique")));
        assertEquals("An author's full name", name.get(kw("db", "doc")));
        // Only :book/views is marked as keeping no history.
        assertEquals(RT.set(kw("book", "views")), call("no-history", db));
    }
}
