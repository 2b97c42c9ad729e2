package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** (db storage dbname): the current database value of dbname in the storage alias. */
public final class console$db extends AFunction {
    public static final Var apiDbVar = RT.var("torvania.api", "db");
    public static final Var connVar = RT.var("torvania.console", "conn");

    public Object invoke(Object storage, Object dbname) {
        return ((IFn)apiDbVar.getRawRoot()).invoke(((IFn)connVar.getRawRoot()).invoke(storage, dbname));
    }
}
