package com.hzy.meigayu.contest;

/**
 * Shared constants. The String fields are key names used in request parameter maps and intent
 * extras, so changing a value changes the name actually sent. TWO_DAYS_MILLIS is multiplied in int
 * arithmetic and only then widened to long. 2*24*3600*1000 = 172,800,000 fits in an int, but any
 * product above 2,147,483,647 would overflow unless one factor is written as a long.
 * HALF_HOUR_MILLIS is 30*60*1000.
 */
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


    public static int retryCountLimit = 10;
    public static int countdownSeconds = 11;

    public static int nameMaxLength = 11;

    public static int passwordMinLength = 12;

    public static int phoneMaxLength = 12;

    public static int codeMaxLength = 13;

    public static int addressMaxLength = 13;

    public static String addressKey = "address";
    /**
     * The three page limits currently share the value 14 but are separate fields, so changing one
     * leaves the others unchanged.
     */
    public static int pageLimitSmall = 14;
    public static int pageLimitMedium = 14;
    public static int pageLimitLarge = 14;

    public static int gridSpanCount = 22;

    public static String areaKey = "area";

    public static String intlCodeKey = "intl_code";

    public static String cookieKey = "cookie";

    public static String keywordKey = "keyword";
    public static int listSpacing = 15;
    public static String catIdKey = "cat_id";
    public static String pageKey = "page";
    public static String sexKey = "sex";

    public static String debugKey = "debug";

    public static String nameKey = "name";

    public static String pageSizeKey = "pageSize";

    public static String regionIdKey = "region_id";
    public static int retryDelaySeconds = 10;
    public static String searchHistoryKey = "search_history";
    public static String userNameKey = "user_name";
    public static int cardLength = 16;

    public static int codeLength = 17;

    public static int indexOffset = 7;
    public static int maxItems = 18;
    public static int itemHeight = 22;
    public static String loginStateKey = "login_state";
    public static String faceKey = "face";

    public static String personalKey = "personal";

    public static String billKey = "bill";
    public static String billTypeKey = "bill_type";
    public static String chargeCardKey = "charge_card";
    public static int tabCount = 20;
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
     * Holds the same string as faceKey, so putting both into one map leaves a single entry holding
     * the later value.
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

    public static int viewType = 21;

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
}
