/*
 * Declares four lookups, each taking an id name and returning an int.
 */
package com.cyvelix.view.widget.api;

public interface ResourceFinderAPI {
    int a(String idName);
    int b(String idName);
    int c(String idName);
    int d(String idName);
}
