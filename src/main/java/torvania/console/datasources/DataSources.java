package torvania.console.datasources;

/** The interface behind the protocol DataSources (gen-interface: munged names, Object only). */
public interface DataSources {
    Object ui_layout();

    Object sources();
}
