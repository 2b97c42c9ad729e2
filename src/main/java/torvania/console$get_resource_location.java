package torvania;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (get-resource-location res): the URL string of classpath resource res, as Jetty takes it for a
 * descriptor or resource base whether the classes are a folder or a jar.
 */
public final class console$get_resource_location extends AFunction {
    public static final Var strVar = RT.var("clojure.core", "str");

    public Object invoke(Object res) {
        return ((IFn)strVar.getRawRoot()).invoke(Thread.currentThread().getContextClassLoader().getResource((String)res));
    }
}
