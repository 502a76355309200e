// Stands in for the help-centre SDK's CYVELIXActivityParamsManager: per-screen parameters, which the app
// only resets; the help screens here take theirs from intent extras, so none are held.
package com.cyvelix.config;

public class CYVELIXActivityParamsManager {

    public static void d() {
    }
}
