package torvania.console;

import clojure.lang.AFunction;
import com.vaadin.ui.ComboBox;

/** (combo): a ComboBox that sends each choice at once and takes only its own items. */
public final class idxviewer$combo extends AFunction {
    public Object invoke() {
        ComboBox combo = new ComboBox();
        combo.setImmediate(true);
        combo.setNewItemsAllowed(false);
        return combo;
    }
}
