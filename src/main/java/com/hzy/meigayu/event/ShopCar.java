/*
 * Empty class with no state; an instance carries only its type.
 */
package com.hzy.meigayu.event;

public class ShopCar {
}
