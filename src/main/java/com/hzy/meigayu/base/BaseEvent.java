package com.hzy.meigayu.base;

/**
 * 各种Event的基类
 */
public class BaseEvent {
}
