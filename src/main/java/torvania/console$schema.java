package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ILookup;
import clojure.lang.IMapEntry;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (schema db): the user attributes of db (ident namespace neither db nor db.*) as maps of their
 * :db/* properties, ref-valued ones (:db/valueType, :db/cardinality, :db/unique) as idents, sorted
 * by ident.
 */
public final class console$schema extends AFunction {
    public static final Var qVar = RT.var("torvania.api", "q");
    public static final Var entityVar = RT.var("torvania.api", "entity");
    public static final Var sortByVar = RT.var("clojure.core", "sort-by");
    public static final Keyword identKey = RT.keyword("db", "ident");
    // [:find ?a :where [?a :db/valueType _]]: every entity with a value type is an attribute.
    public static final Object attributesQuery = RT.vector(RT.keyword(null, "find"), Symbol.intern(null, "?a"),
            RT.keyword(null, "where"), RT.vector(Symbol.intern(null, "?a"), RT.keyword("db", "valueType"), Symbol.intern(null, "_")));

    public Object invoke(Object db) {
        IPersistentVector attributes = PersistentVector.EMPTY;
        for (ISeq rows = RT.seq(((IFn)qVar.getRawRoot()).invoke(attributesQuery, db)); rows != null; rows = rows.next()) {
            IPersistentMap properties = PersistentArrayMap.EMPTY;
            for (ISeq s = RT.seq(((IFn)entityVar.getRawRoot()).invoke(db, RT.first(rows.first()))); s != null; s = s.next()) {
                IMapEntry e = (IMapEntry)s.first();
                if (!"db".equals(((Keyword)e.key()).getNamespace()))
                    continue;
                // Ref values are entities: show the enum they name.
                Object v = e.val();
                properties = properties.assoc(e.key(), v instanceof ILookup ? ((ILookup)v).valAt(identKey) : v);
            }
            String ns = ((Keyword)properties.valAt(identKey)).getNamespace();
            if (ns == null || !(ns.equals("db") || ns.startsWith("db.")))
                attributes = attributes.cons(properties);
        }
        return ((IFn)sortByVar.getRawRoot()).invoke(identKey, attributes);
    }
}
