package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (catalog storage): the sorted names of the databases in the storage alias. */
public final class console$catalog extends AFunction {
    public static final Var sortVar = RT.var("clojure.core", "sort");
    public static final Var getDatabaseNamesVar = RT.var("torvania.api", "get-database-names");
    public static final Var dbUriVar = RT.var("torvania.console", "db-uri");

    public Object invoke(Object storage) {
        // "*" in the database position asks the storage for all its database names.
        Object uri = ((IFn)dbUriVar.getRawRoot()).invoke(storage, "*");
        return ((IFn)sortVar.getRawRoot()).invoke(((IFn)getDatabaseNamesVar.getRawRoot()).invoke(uri));
    }
}
