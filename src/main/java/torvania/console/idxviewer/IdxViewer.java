package torvania.console.idxviewer;

/** The interface behind the protocol IdxViewer (gen-interface: munged names, Object only). */
public interface IdxViewer {
    Object component();

    Object set_db(Object db);
}
