/*
 * Holds the server endpoints as string constants. Apart from three addresses written out in full,
 * every entry comes from BASE_URL, either directly or through WEB_ROOT_URL, so editing that one
 * value moves all other endpoints and pages together. Action paths take the form
 * app/shop/<group>!<action>.do, while the .html entries are pages served from the root. Several
 * constants named as roots (server, web, api, shop, site, home, portal, entry) are aliases that
 * hold exactly BASE_URL.
 */
package com.hzy.meigayu.api;

/**
 * Every member is a static final String built from literals and other constants, so each is a
 * compile-time constant that javac copies into the classes that use it; after changing a value,
 * recompile those classes as well or they keep the old text.
 */
public class UrlConfig {

    /**
     * The trailing slash is required: each path below is appended with no leading slash, so
     * BASE_URL + "app/shop/member!login.do" yields the root followed directly by
     * app/shop/member!login.do, and dropping the slash would glue the path onto the host name.
     */
    public static final String BASE_URL = "https://shop.example/";//服务器地址

    //会员注册URL
    public static final String REGISTER_MEMBER_URL = BASE_URL + "registerMember.app";

    //重置密码
    public static final String RESET_PASSWORD_URL = BASE_URL + "app/shop/member!member_reset_password.do";

    //设置支付密码
    public static final String SET_PAY_PASSWORD_URL = BASE_URL + "app/shop/member!set_pay_password.do";

    //评论提交
    public static final String ADD_COMMENT_URL = BASE_URL + "app/shop/comment!comment_add.do";

    //修改密码
    public static final String MEMBER_PASSWORD_URL = BASE_URL + "app/shop/member!member_password.do";

    //会员中心
    public static final String MEMBER_HOME_URL = BASE_URL + "app/shop/member!member_home.do";

    //重置密码
    public static final String RESET_PASSWORD_URL_2 = BASE_URL + "app/shop/member!member_reset_password.do";

    //验证手机号
    public static final String PHONE_VERIFY_URL = BASE_URL + "app/shop/member!phone_verify.do";

    //绑定修改手机号
    public static final String BINDING_UPDATE_URL = BASE_URL + "app/shop/member!binding_update.do";

    //会员详情
    public static final String MEMBER_DETAIL_URL = BASE_URL + "app/shop/member!member_detail.do";

    //编辑会员信息
    public static final String MEMBER_EDIT_URL = BASE_URL + "app/shop/member!member_edit.do";

    //优惠券列表
    public static final String BONUS_LIST_URL = BASE_URL + "app/shop/bonus!bonus_list.do";

    //使用优惠券
    public static final String BONUS_USE_URL = BASE_URL + "app/shop/bonus!bonus_use.do";

    //收藏列表
    public static final String COLLECT_LIST_URL = BASE_URL + "app/shop/collect!collect_list.do";

    //删除收藏
    public static final String DELETE_COLLECT_URL = BASE_URL + "app/shop/collect!collect_del.do";

    //获取充值卡详情
    public static final String CARD_DETAIL_URL = BASE_URL + "app/shop/recharge!card_detail.do";

    //充值
    public static final String RECHARGE_URL = BASE_URL + "app/shop/recharge!recharge.do";

    //充值记录
    public static final String RECHARGE_LOG_LIST_URL = BASE_URL + "app/shop/recharge!recharge_log_list.do";

    /**
     * Holds the same value as BASE_URL under a separate name, so it changes whenever BASE_URL
     * does.
     */
    public static final String SERVER_ROOT_URL = BASE_URL;

    /**
     * HELP_PAGE_URL is built from this alias, so the help page sits at the server root and not
     * under app/shop.
     */
    public static final String WEB_ROOT_URL = BASE_URL;

    //帮助页面
    public static final String HELP_PAGE_URL = WEB_ROOT_URL + "m_helpApp.html";

    /**
     * Another alias that equals BASE_URL.
     */
    public static final String API_ROOT_URL = BASE_URL;

    //获取省市区（省份）
    public static final String REGIONS_LIST_URL = BASE_URL + "app/shop/base!regions_list.do";

    //获取省市区子项
    public static final String CHILDREN_LIST_URL = BASE_URL + "app/shop/base!children_list.do";

    //获取地址列表
    public static final String ADDRESS_LIST_URL = BASE_URL + "app/shop/address!address_list.do";

    /**
     * A complete literal with its own scheme, host, port and context path; editing BASE_URL does
     * not move it.
     */
    public static final String ALT_SERVER_URL = "http://203.0.113.10:8099/shengxian/";

    //编辑地址
    public static final String EDIT_ADDRESS_URL = BASE_URL + "app/shop/address!address_edit.do";

    //添加地址
    public static final String ADD_ADDRESS_URL = BASE_URL + "app/shop/address!address_add.do";

    //删除地址
    public static final String DELETE_ADDRESS_URL = BASE_URL + "app/shop/address!address_del.do";

    //取消订单
    public static final String CANCEL_ORDER_URL = BASE_URL + "app/shop/order!order_cancel.do";

    //我的订单列表
    public static final String ORDER_LIST_URL = BASE_URL + "app/shop/order!order_list.do";

    //订单详情
    public static final String ORDER_DETAIL_URL = BASE_URL + "app/shop/order!order_detail.do";

    //订单评价
    public static final String ORDER_EVALUATE_LIST_URL = BASE_URL + "app/shop/order!order_evaluate_list.do";

    //确认收货
    public static final String CONFIRM_RECEIPT_URL = BASE_URL + "app/shop/order!order_rogConfirm.do";

    /**
     * Equal to BASE_URL, like the other root aliases in this class.
     */
    public static final String SHOP_ROOT_URL = BASE_URL;

    //会员评论列表
    public static final String MEMBER_COMMENT_LIST_URL = BASE_URL + "app/shop/comment!comment_member_list.do";

    //退货列表
    public static final String RETREAT_LIST_URL = BASE_URL + "app/shop/order!order_retreat_list.do";

    //退货列表
    public static final String RETREAT_LIST_URL_2 = BASE_URL + "app/shop/order!order_retreat_list.do";

    //订单详情退货
    public static final String RETREAT_ORDER_URL = BASE_URL + "app/shop/order!order_retreat.do";

    // 单个
    public static final String ADD_CARD_NO_URL = BASE_URL + "app/shop/order!add_card_no.do";

    //批量添加
    public static final String CARD_NO_LIST_URL = BASE_URL + "app/shop/order!card_no_list.do";

    //物流信息
    public static final String LOGISTICS_VIEW_URL = BASE_URL + "app/shop/order!logi_view.do";

    //删除回收码
    public static final String DELETE_CARD_NO_URL = BASE_URL + "app/shop/order!card_no_delete.do";

    // 第三方登录
    public static final String THIRD_PARTY_LOGIN_URL = BASE_URL + "app/shop/hirdpartyAppLogin!thirdpartyLogin.do";

    // 第三方登录绑定手机号
    public static final String BIND_MOBILE_URL = BASE_URL + "app/shop/hirdpartyAppLogin!bindMobile.do";

    // 第三方登录绑定手机号
    public static final String BIND_MOBILE_URL_2 = BASE_URL + "app/shop/hirdpartyAppLogin!bindMobile.do";

    //微信支付
    public static final String WXPAY_PARAM_URL = BASE_URL + "app/shop/goodsApp!getStanderWxpayParam.do";

    //更新订单支付方式
    public static final String UPDATE_PAYMENT_URL = BASE_URL + "app/shop/goodsApp!updatePayment.do";

    //充值密码保存
    public static final String RECHARGE_PAY_PASSWORD_URL = BASE_URL + "app/shop/recharge!pay_password.do";

    //支付验证
    public static final String PAY_VERIFY_URL = BASE_URL + "app/shop/recharge!pay_verify.do";

    //余额支付
    public static final String ADVANCE_PAY_URL = BASE_URL + "app/shop/recharge!advance_pay.do";

    // 测试服务器地址
    public static final String LOCAL_SERVER_URL_129 = "http://192.168.1.129:8080/shengxian/";
    /**
     * Like the entry above it, this is a fixed literal with its own host and port that does not
     * depend on BASE_URL.
     */
    public static final String LOCAL_SERVER_URL_20 = "http://192.168.1.20:8080/shengxian/";

    //主页面
    public static final String HOME_URL = BASE_URL;

    /**
     * Alias of BASE_URL.
     */
    public static final String SITE_URL = BASE_URL;

    //获取首页内容
    public static final String INDEX_URL = BASE_URL + "app/shop/index!getIndex.do";

    //获取国际区号列表
    public static final String INTL_AREA_LIST_URL = BASE_URL + "app/shop/base!intl_area_list.do";

    //商品详情
    public static final String GOODS_DETAIL_URL = BASE_URL + "app/shop/goodsApp!goods_detail.do";

    //添加商品到购物车
    public static final String ADD_TO_CART_URL = BASE_URL + "app/shop/goodsApp!addToCart.do";

    //获取评论列表
    public static final String COMMENT_LIST_URL = BASE_URL + "app/shop/comment!comment_list.do";

    //搜索商品
    public static final String GOODS_LIST_URL = BASE_URL + "app/shop/goodsApp!goodsList.do";

    //修改购物车商品数量
    public static final String UPDATE_GOODS_AMOUNT_URL = BASE_URL + "app/shop/goodsApp!updateGoodsAmount.do";

    //删除购物车中的商品
    public static final String DELETE_CART_GOODS_URL = BASE_URL + "app/shop/goodsApp!deleteCartGoods.do";

    //查看购物车
    public static final String CART_LIST_URL = BASE_URL + "app/shop/goodsApp!cartList.do";

    //确认订单数据
    public static final String CONFIRM_ORDER_URL = BASE_URL + "app/shop/goodsApp!confirmOrder.do";

    //创建订单
    public static final String CREATE_ORDER_URL = BASE_URL + "app/shop/goodsApp!createOrder.do";

    // 入口页
    public static final String PORTAL_URL = BASE_URL;

    /**
     * Alias of BASE_URL; MENU_PAGE_URL below appends a page name and a catid query parameter to
     * the same root.
     */
    public static final String WEB_URL = BASE_URL;

    //菜单页面
    public static final String MENU_PAGE_URL = BASE_URL + "menuApp.html?catid=35";

    //入口页地址
    public static final String ENTRY_URL = BASE_URL;

    //注册详情页面地址      此地址用于APP
    public static final String REGISTER_DETAILS_PAGE_URL = BASE_URL + "registerdetailsApp.html";

    //添加收藏
    public static final String ADD_COLLECT_URL = BASE_URL + "app/shop/collect!collect_add.do";

    //商品分类列表
    public static final String GOODS_CATEGORY_LIST_URL = BASE_URL + "app/shop/goodsApp!goodsCatList.do";

    //登录
    public static final String LOGIN_URL = BASE_URL + "app/shop/member!login.do";

    //注册
    public static final String REGISTER_URL = BASE_URL + "app/shop/member!regist.do";

    //发送短验证信息
    public static final String SEND_MSG_URL = BASE_URL + "app/shop/member!send_msg.do";


}
