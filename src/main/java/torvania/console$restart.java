/*
 * Stops the server held in the server var, if there is one, then starts a new one through start,
 * with web.xml and the web folder located on the classpath.
 */
package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.eclipse.jetty.server.Server;

/** (restart port storage-map): stops the running server, if any, and starts the shipped web app. */
public final class console$restart extends AFunction {
    public static final Var serverVar = RT.var("torvania.console", "server");
    public static final Var startVar = RT.var("torvania.console", "start");
    public static final Var getResourceLocationVar = RT.var("torvania.console", "get-resource-location");

    public Object invoke(Object port, Object storageMap) {
        Server running = (Server)serverVar.getRawRoot();
        try {
            if (running != null)
                running.stop();
        } catch (Exception e) {
            // sneakyThrow rethrows the checked exception from stop without declaring it, so a
            // failed stop ends the call before any new server starts.
            throw Util.sneakyThrow(e);
        }
        IFn location = (IFn)getResourceLocationVar.getRawRoot();
        return ((IFn)startVar.getRawRoot()).invoke(port, storageMap,
                location.invoke("web/WEB-INF/web.xml"), location.invoke("web"));
    }
}
