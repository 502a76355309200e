package com.hzy.meigayu.event;

//购物车加入商品的事件
public class AddInCarEvent {
}
