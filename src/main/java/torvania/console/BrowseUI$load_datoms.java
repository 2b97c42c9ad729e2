package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

/** (load-datoms db dt datoms): fills dt with a row [e a v tx added] per datom, a as its ident. */
public final class BrowseUI$load_datoms extends AFunction {
    public static final Var identVar = RT.var("torvania.api", "ident");
    public static final Var handleQueryVar = RT.var("torvania.console.BrowseUI", "handle-query");
    public static final Keyword eKey = RT.keyword(null, "e");
    public static final Keyword aKey = RT.keyword(null, "a");
    public static final Keyword vKey = RT.keyword(null, "v");
    public static final Keyword txKey = RT.keyword(null, "tx");
    public static final Keyword addedKey = RT.keyword(null, "added");
    public static final Keyword dataKey = RT.keyword(null, "data");
    public static final Keyword fieldsKey = RT.keyword(null, "fields");
    public static final Object datomFields = RT.vector("e", "a", "v", "tx", "added");

    public Object invoke(Object db, Object dt, Object datoms) {
        IPersistentVector rows = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(datoms); s != null; s = s.next()) {
            Object d = s.first();
            rows = rows.cons(RT.vector(RT.get(d, eKey), ((IFn)identVar.getRawRoot()).invoke(db, RT.get(d, aKey)),
                    RT.get(d, vKey), RT.get(d, txKey), RT.get(d, addedKey)));
        }
        // The rows are a result like a query's, and shown as one.
        return ((IFn)handleQueryVar.getRawRoot()).invoke(db, dt, RT.map(dataKey, rows, fieldsKey, datomFields));
    }
}
