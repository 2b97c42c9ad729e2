package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/** (load-tx db dt tx-data): fills dt with the datoms of tx-data, the {:t :data} maps of tx-range. */
public final class BrowseUI$load_tx extends AFunction {
    public static final Var mapcatVar = RT.var("clojure.core", "mapcat");
    public static final Var loadDatomsVar = RT.var("torvania.console.BrowseUI", "load-datoms");
    public static final Keyword dataKey = RT.keyword(null, "data");

    public Object invoke(Object db, Object dt, Object txData) {
        return ((IFn)loadDatomsVar.getRawRoot()).invoke(db, dt, ((IFn)mapcatVar.getRawRoot()).invoke(dataKey, txData));
    }
}
