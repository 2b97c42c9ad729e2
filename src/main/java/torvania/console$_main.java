/*
 * Parses the command-line arguments into a port and an alias to URI map, checks the peer library
 * version, then restarts the server and prints its browse URL; bad arguments print a usage line
 * instead.
 */
package torvania;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (-main & args), args [-p PORT] ALIAS URI [ALIAS URI]...: starts the console and prints its URL.
 * It returns once Jetty runs; Jetty's threads keep the JVM alive.
 */
public final class console$_main extends RestFn {
    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Var checkTorvaniaVersionVar = RT.var("torvania.console", "check-torvania-version");
    public static final Var restartVar = RT.var("torvania.console", "restart");

    public int getRequiredArity() {
        return 0;
    }

    public Object doInvoke(Object args) {
        ISeq aliasUris = RT.seq(args);
        Object port = 8080;
        if ("-p".equals(RT.first(aliasUris))) {
            Object p = RT.second(aliasUris);
            // A value of 9000 after -p gives port 9000; a missing or non-digit value gives null,
            // which ends in the usage line.
            port = p instanceof String && ((String)p).matches("\\d+") ? Integer.valueOf((String)p) : null;
            aliasUris = RT.next(RT.next(aliasUris));
        }
        // No alias pairs leave aliasUris null, and an odd count, e.g. a uri b, leaves an alias
        // without its URI.
        if (port == null || aliasUris == null || RT.count(aliasUris) % 2 != 0)
            return ((IFn)printlnVar.getRawRoot()).invoke("Usage: console [-p PORT] ALIAS URI [ALIAS URI]...");
        if (!RT.booleanCast(((IFn)checkTorvaniaVersionVar.getRawRoot()).invoke()))
            return null;
        ((IFn)restartVar.getRawRoot()).invoke(port, PersistentHashMap.create(aliasUris));
        return ((IFn)printlnVar.getRawRoot()).invoke("http://localhost:" + port + "/browse");
    }
}
