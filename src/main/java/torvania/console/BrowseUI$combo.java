package torvania.console;

import clojure.lang.AFunction;
import com.vaadin.ui.ComboBox;

/** (combo): a ComboBox for choosing one of its items. */
public final class BrowseUI$combo extends AFunction {
    public Object invoke() {
        ComboBox combo = new ComboBox();
        // Immediate, so each choice reaches the value change listeners as it is made.
        combo.setImmediate(true);
        combo.setNullSelectionAllowed(false);
        return combo;
    }
}
