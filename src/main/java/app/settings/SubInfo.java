/*
 * Pairs a named subscription entry and its type with primary and secondary retention dialog
 * configs; toString reports only the name.
 */
package app.settings;

public final class SubInfo {
    public String name;
    public int type;
    public RetentionDialogInfo primaryConfig, secondaryConfig;

    public SubInfo(String name, int type, RetentionDialogInfo primaryConfig, RetentionDialogInfo secondaryConfig) {
        this.name = name;
        this.type = type;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }

    @Override
    public String toString() {
        return "SubInfo{" +
                "name='" + name + '\'' +
                '}';
    }
}
