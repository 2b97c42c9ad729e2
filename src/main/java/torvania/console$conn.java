package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (conn storage dbname): a connection to database dbname of the storage alias. */
public final class console$conn extends AFunction {
    public static final Var connectVar = RT.var("torvania.api", "connect");
    public static final Var dbUriVar = RT.var("torvania.console", "db-uri");

    public Object invoke(Object storage, Object dbname) {
        return ((IFn)connectVar.getRawRoot()).invoke(((IFn)dbUriVar.getRawRoot()).invoke(storage, dbname));
    }
}
