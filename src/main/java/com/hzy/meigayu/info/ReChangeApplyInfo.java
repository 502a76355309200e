/*
 * Declares an empty class with no state and no methods.
 */
package com.hzy.meigayu.info;

public class ReChangeApplyInfo {
}
