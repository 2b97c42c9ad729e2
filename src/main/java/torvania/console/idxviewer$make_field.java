package torvania.console;

import clojure.lang.AFunction;
import clojure.lang.EdnReader;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import com.vaadin.data.util.converter.Converter;
import com.vaadin.ui.TextField;

import java.util.Locale;

/**
 * (make-field caption attr-type): a TextField whose converted value is a value of attr-type: the
 * text itself for strings, else the text read as EDN (ids, numbers, keywords...); nil when empty.
 */
public final class idxviewer$make_field extends AFunction {
    public static final Keyword stringType = Keyword.intern("db.type", "string");
    public static final Var prStrVar = RT.var("clojure.core", "pr-str");

    public Object invoke(Object caption, final Object attrType) {
        TextField field = new TextField((String)caption);
        // an empty field is nil, and shows as empty rather than as "null"
        field.setNullRepresentation("");
        field.setConverter(new Converter<String, Object>() {
            public Object convertToModel(String text, Class<?> targetType, Locale locale) {
                if (text == null || text.isEmpty())
                    return null;
                // what clojure.edn/read-string calls; the ns form does not require clojure.edn
                return stringType.equals(attrType) ? text : EdnReader.readString(text, PersistentArrayMap.EMPTY);
            }

            public String convertToPresentation(Object value, Class<? extends String> targetType, Locale locale) {
                return value == null || stringType.equals(attrType) ? (String)value
                        : (String)((IFn)prStrVar.getRawRoot()).invoke(value);
            }

            public Class<Object> getModelType() {
                return Object.class;
            }

            public Class<String> getPresentationType() {
                return String.class;
            }
        });
        return field;
    }
}
