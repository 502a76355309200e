package com.hzy.meigayu.info;

import java.io.Serializable;

/**
 * One chosen attribute of a goods item, e.g. {name:"重量", value:"500g"}.
 */
public class AddonList implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
