package torvania.console.queryedit;

/** The interface behind the protocol QueryEdit (gen-interface: munged names, Object only). */
public interface QueryEdit {
    Object component();

    Object set_db(Object db);

    Object load(Object descriptor);
}
