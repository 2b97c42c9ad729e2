package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import clojure.lang.ISeq;
import clojure.lang.PersistentHashSet;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** (no-history db): the set of idents of the attributes of db that keep no history. */
public final class console$no_history extends AFunction {
    public static final Var qVar = RT.var("torvania.api", "q");
    // [:find ?ident :where [?a :db/noHistory true] [?a :db/ident ?ident]]
    public static final Object noHistoryQuery = RT.vector(RT.keyword(null, "find"), Symbol.intern(null, "?ident"),
            RT.keyword(null, "where"), RT.vector(Symbol.intern(null, "?a"), RT.keyword("db", "noHistory"), Boolean.TRUE),
            RT.vector(Symbol.intern(null, "?a"), RT.keyword("db", "ident"), Symbol.intern(null, "?ident")));

    public Object invoke(Object db) {
        IPersistentSet idents = PersistentHashSet.EMPTY;
        for (ISeq rows = RT.seq(((IFn)qVar.getRawRoot()).invoke(noHistoryQuery, db)); rows != null; rows = rows.next())
            idents = (IPersistentSet)idents.cons(RT.first(rows.first()));
        return idents;
    }
}
