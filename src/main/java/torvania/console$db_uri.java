package torvania;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (db-uri storage dbname): the URI of database dbname in the storage named by alias storage. */
public final class console$db_uri extends AFunction {
    public static final Var storageMapVar = RT.var("torvania.console", "storage-map");
    public static final Var dbNameWithSlashVar = RT.var("torvania.console", "db-name-with-slash");

    public Object invoke(Object storage, Object dbname) {
        String uri = (String)RT.get(((IDeref)storageMapVar.getRawRoot()).deref(), storage);
        return ((IFn)dbNameWithSlashVar.getRawRoot()).invoke(uri, uri.indexOf('?'), dbname);
    }
}
