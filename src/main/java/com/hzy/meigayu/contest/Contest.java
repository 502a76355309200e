/*
 * Holds app-wide constants: millisecond durations, intent-extra and request-parameter keys, and
 * the request and result codes passed between screens. The upper block is mostly non-final static
 * fields, which any code can reassign at runtime. The lower block is final and repeats many of the
 * same values under other names. Two screens agree on an exchange only when the key or code one
 * side writes equals the one the other side reads. The two-day value 2*24*3600*1000 is multiplied
 * in int and gives 172,800,000. That is below the int limit of 2,147,483,647, so it is exact
 * before widening to long, but the same expression with 25 days would not be.
 */
package com.hzy.meigayu.contest;

public class Contest {

    /**
     * ============================================
     * 重要常量
     * ============================================
     */

    /**
     * 两天毫秒数
     */
    public static final long TWO_DAYS_MILLIS = 2 * 24 * 3600 * 1000;
    /**
     * 半小时毫秒数
     */
    public static final long HALF_HOUR_MILLIS = 1800000L;
    public static final String serviceHotline = "0000-00000000";


    /**
     * Non-final like most of this block, so a write anywhere in the app changes the value every
     * later reader sees.
     */
    public static int headImageRequestCode = 10;
    /**
     * Shares 10 with headImageRequestCode, so a result handler that checks only the request code
     * cannot tell which of the two requests returned.
     */
    public static int hotSaleRequestCode = 10;
    /**
     * The request and result codes for email binding are both 11, so a handler cannot tell them
     * apart by value alone.
     */
    public static int bindEmailRequestCode = 11;

    public static int bindEmailResultCode = 11;

    public static int changePhoneRequestCode = 12;

    public static int changePhoneResultCode = 12;

    public static int codeMaxLength = 13;

    public static int addressMaxLength = 13;

    public static String addressKey = "address";
    /**
     * The three codes currently share the value 14 but are separate fields, so changing one leaves
     * the others unchanged.
     */
    public static int RESULT_SUCCESS = 14;
    public static int nickNameRequestCode = 14;
    public static int nickNameResultCode = 14;

    /**
     * Shares 22 with CODE_CANCEL. Request codes and result codes arrive in separate
     * onActivityResult arguments, so only codes of the same kind clash.
     */
    public static int REQUEST_SELECT_COUNTRY = 22;

    public static String areaKey = "area";

    public static String intlCodeKey = "intl_code";

    public static String cookieKey = "cookie";

    public static String keywordKey = "keyword";
    public static int EVALUATE_REQUEST_CODE = 15;
    public static String catIdKey = "cat_id";
    public static String pageKey = "page";
    public static String sexKey = "sex";

    public static String debugKey = "debug";

    public static String nameKey = "name";

    public static String pageSizeKey = "pageSize";

    public static String regionIdKey = "region_id";
    /**
     * A separate field from the final DEFAULT_PAGE_SIZE below. Both are 10, but reassigning this
     * one does not change that one.
     */
    public static int PAGE_SIZE = 10;
    public static String searchHistoryKey = "search_history";
    public static String userNameKey = "user_name";
    /**
     * loginRequestCode, SEARCH_RESULT_CODE and ORDER_RESULT_CODE below are fixed at 16 to match
     * this value. Because this field is non-final, reassigning it at runtime would break that
     * match.
     */
    public static int REQUEST_CODE = 16;

    public static int RESULT_ORDER_CANCELED = 17;

    public static int RESULT_CONFIRM_RECEIPT = 7;
    public static int RESULT_REFRESH = 18;
    public static int CODE_CANCEL = 22;
    public static String loginStateKey = "login_state";
    public static String faceKey = "face";

    public static String personalKey = "personal";

    public static String billKey = "bill";
    public static String billTypeKey = "bill_type";
    public static String chargeCardKey = "charge_card";
    public static int CODE_CHARGE = 20;
    public static int tabIndex = 21;
    public static String passwordKey = "password";

    public static String passwordVerifyKey = "password_verify";

    public static String productIdKey = "productid";

    public static String phoneKey = "phone";

    public static String nickNameKey = "nick_name";
    public static String unameKey = "uname";
    public static String authCodeKey = "auth_code";
    public static String mobileKey = "mobile";

    public static int imageSize = 16;
    public static String addrIdKey = "addr_id";
    public static String defAddrKey = "def_addr";

    /**
     * Holds the same "face" string as faceKey, so either name reads or writes the same entry.
     */
    public static String faceParamKey = "face";
    public static String faceFileNameKey = "face_file_name";

    public static String contentKey = "content";
    public static String positionKey = "position";
    public static String priceKey = "price";
    public static String goodsIdKey = "goods_id";
    public static String sellCountKey = "sell_count";
    public static String goodsCountKey = "goods_count";

    public static String tjPriceKey = "tj_price";
    public static String emailKey = "email";
    public static String goodsSortKey = "goods_sort";
    public static String orderIdKey = "order_id";
    public static String cardSumKey = "card_sum";

    public static int productDetailCode = 21;

    public static String typeKey = "type";

    public static String numberKey = "number";

    public static String creatTimeKey = "creat_time";

    public static String oldPasswordKey = "old_password";

    public static String uploadSuccessText = "上传成功";
    public static String uploadFailureText = "上传失败";

    public static String submittingText = "正在提交";

    public static String imgKey = "img";
    public static String urlKey = "url";

    public static String infoKey = "info";

    /*
     * Keys and codes below must equal the ones the other side of each exchange uses (marked "= x").
     */
    // extras and request parameters
    public static final String NAME = "name"; // = nameKey
    /**
     * Final String fields with literal values are compile-time constants, so Java copies them into
     * every class that uses them. After changing one, every class that uses it must be recompiled
     * to see the new value.
     */
    public static final String URL = "url"; // = urlKey
    public static final String AD_URL = "url"; // HomeActionAdActivity reads urlKey
    public static final String TITLE = "name"; // = nameKey
    /**
     * Shares "name" with NAME, TITLE and KEY_NAME. Putting two of these into one Intent or
     * parameter map keeps only the last value.
     */
    public static final String CAT_NAME = "name";
    public static final String CAT_ID = "cat_id"; // = catIdKey
    public static final String CATEGORY_ID = "cat_id";
    public static final String KEYWORD = "keyword"; // = keywordKey
    public static final String MAIN_TAB_INDEX = "keyword"; // MainActivity reads keywordKey
    public static final String COUNTRY_NAME = "area"; // = areaKey
    public static final String COUNTRY_CODE = "intl_code"; // = intlCodeKey
    public static final String USERNAME = "phone"; // = phoneKey
    public static final String MOBILE = "mobile";
    public static final String KEY_MOBILE = "mobile";
    public static final String VALID_CODE = "validcode";
    public static final String PASSWORD = "password";
    public static final String PASSWORD_AGAIN = "passwd_re";
    public static final String ADVANCE = "card_sum"; // = cardSumKey
    public static final String TOKEN = "cookie"; // = cookieKey
    public static final String LOGIN_EXTRA = "login";
    public static final String GOODS_ID = "goods_id"; // = goodsIdKey
    public static final String GOODS_KEY = "goods_id";
    public static final String ORDER_ID = "order_id"; // = orderIdKey
    public static final String POSITION = "position"; // = positionKey
    public static final String ORDER_TAB_INDEX = "position";
    public static final String BUNDLE_DATA = "position";
    public static final String PRICE = "price"; // = priceKey
    /**
     * AMOUNT, PAY_MONEY, KEY_MONEY and PRICE all write the same "price" entry, so only one price
     * can travel per Intent or map.
     */
    public static final String AMOUNT = "price";
    public static final String PAY_MONEY = "price";
    public static final String KEY_MONEY = "price";
    public static final String REMAIN_NUMBER = "number"; // = numberKey
    public static final String CREATE_TIME = "creat_time"; // = creatTimeKey
    public static final String ADDRESS = "address"; // = addressKey
    public static final String KEY_ADDRESS = "address";
    public static final String ADDR_ID = "addr_id"; // = addrIdKey
    public static final String KEY_AREA_NAMES = "addr_id"; // SelectAddressActivity puts names under addrIdKey
    public static final String KEY_AREA_IDS = "region_id"; // = regionIdKey
    public static final String IS_DEFAULT = "def_addr"; // = defAddrKey
    public static final String KEY_NAME = "name";
    public static final String MODE = "mode";
    /**
     * Refers to MODE instead of repeating the literal, so the two always hold the same string.
     */
    public static final String chooseAddressKey = MODE;
    public static final String NEED_BILL = "bill"; // = billKey
    public static final String PERSONAL_BILL = "personal"; // = personalKey
    public static final String BILL_TYPE = "bill_type"; // = billTypeKey
    public static final String KEY_DATA = "charge_card"; // = chargeCardKey
    public static final String KEY_CHARGE_DETAIL = "charge_detail";
    public static final String fromPageKey = "from_page";
    /**
     * Refers to fromPageKey, so finding the password and marking the source page use one extra.
     */
    public static final String findPasswdKey = fromPageKey;
    public static final String codeKey = "auth_code";
    public static final String PAGE = "page"; // = pageKey
    public static final String PAGE_NO = "page";
    public static final String PAGE_INDEX_KEY = "page";
    public static final String PAGE_SIZE_KEY = "pageSize"; // = pageSizeKey
    /**
     * Final and fixed at compile time, unlike the mutable PAGE_SIZE, which starts at the same 10.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    // request and result codes
    public static final int loginRequestCode = 16; // = REQUEST_CODE, what LoginBind/SelectLogin return
    /**
     * Equals REQUEST_CODE, so a handler that compares its result against REQUEST_CODE also accepts
     * this registration result.
     */
    public static final int RESULT_REGISTER_SUCCESS = 16;
    public static final int SEARCH_RESULT_CODE = 16; // SearchFragment checks REQUEST_CODE
    public static final int ORDER_RESULT_CODE = 16; // MemberFragment checks REQUEST_CODE
    public static final int PAY_SUCCEED_RESULT = 18;
    /**
     * Declares two constants in one statement. Both are 18, the same as PAY_SUCCEED_RESULT and
     * RESULT_REFRESH.
     */
    public static final int RESULT_ORDER_DETAIL = 18, ORDER_PAY_RESULT_CODE = 18;
    public static final int RESULT_APPOINTMENT = 22, ORDER_SUBMIT_RESULT_CODE = 22; // = CODE_CANCEL, PayOrder left unpaid
    public static final int RESULT_CARD = 20; // UseCard's result
    public static final int payPasswdSucceedCode = 21;
    public static final int RESULT_BILL = 23;
    public static final int RESULT_CODE_OK = 19;
    /**
     * Derived from RESULT_CODE_OK, so changing 19 there moves this field and addressResultCode
     * with it.
     */
    public static final int RESULT_ADDRESS = RESULT_CODE_OK;
    public static final int addressResultCode = RESULT_CODE_OK;
    /**
     * The values 24 to 27 used by these four request codes appear nowhere else in this class, so
     * they cannot collide with any code defined here.
     */
    public static final int addressRequestCode = 24;
    public static final int REQUEST_CODE_AREA = 25;
    public static final int ENTER_ORDER_REQUEST_CODE = 26;
    public static final int PRODUCT_DETAIL_REQUEST_CODE = 27;
}
