// Stands in for the help-centre SDK's ActivityUIConfigParamData: a, the "no colour set" value.
package com.cyvelix.config;

public class ActivityUIConfigParamData {

    public static int a = Integer.MIN_VALUE;
}
