// Stands in for the help-centre SDK's HelpCenterItem: one category or document row, key = its id,
// value = its title.
package com.cyvelix.model;

public class HelpCenterItem {

    private final String key;
    private final String value;

    public HelpCenterItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
