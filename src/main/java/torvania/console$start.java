package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * (start port storage-map descriptor resource-base): serves the web app on port for the supported
 * storages of storage-map, binds it as server and returns it.
 */
public final class console$start extends AFunction {
    public static final Var setStorageMapVar = RT.var("torvania.console", "set-storage-map");
    public static final Var removeUnsupportedStoragesVar = RT.var("torvania.console", "remove-unsupported-storages");
    public static final Var serverVar = RT.var("torvania.console", "server");

    public Object invoke(Object port, Object storageMap, Object descriptor, Object resourceBase) {
        ((IFn)setStorageMapVar.getRawRoot()).invoke(((IFn)removeUnsupportedStoragesVar.getRawRoot()).invoke(storageMap));
        Server server = new Server(RT.intCast(port));
        WebAppContext context = new WebAppContext();
        context.setContextPath("/");
        context.setDescriptor((String)descriptor);
        context.setResourceBase((String)resourceBase);
        // Clojure and the namespaces live in the application class loader; a webapp loader of its
        // own would load a second, empty Clojure runtime for the UI.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        try {
            server.start();
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        serverVar.bindRoot(server);
        return server;
    }
}
