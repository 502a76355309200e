// Stands in for the help-centre SDK's CYVELIXActivityUIManager: holds the optional UI configs the SDK
// screens read (null = built-in look); m() drops them all.
package com.cyvelix.config;

public class CYVELIXActivityUIManager {

    public static KF5ActivityUiConfig activityUiConfig;
    public static HelpCenterActivityUIConfig helpCenterActivityUIConfig;
    public static ChatAdapterUIConfig chatAdapterUIConfig;

    public static KF5ActivityUiConfig e() {
        return activityUiConfig;
    }

    public static HelpCenterActivityUIConfig getHelpCenterActivityUIConfig() {
        return helpCenterActivityUIConfig;
    }

    public static ChatAdapterUIConfig getChatAdapterUIConfig() {
        return chatAdapterUIConfig;
    }

    public static void m() {
        activityUiConfig = null;
        helpCenterActivityUIConfig = null;
        chatAdapterUIConfig = null;
    }
}
