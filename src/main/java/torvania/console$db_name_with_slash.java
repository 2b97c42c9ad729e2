package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;

/**
 * (db-name-with-slash uri qidx dbname): puts dbname into uri before its query (qidx is the index
 * of "?", or -1 for none), with a "/" before it unless the storage part already ends in one.
 */
public final class console$db_name_with_slash extends AFunction {
    public Object invoke(Object uri, Object qidx, Object dbname) {
        String s = (String)uri;
        int end = RT.intCast(qidx) == -1 ? s.length() : RT.intCast(qidx);
        String before = s.substring(0, end);
        return before + (before.endsWith("/") ? "" : "/") + dbname + s.substring(end);
    }
}
