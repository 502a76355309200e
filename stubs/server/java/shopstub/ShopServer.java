// Stand-in for the shop's HTTP server (the app's /app/shop/*.do API, its root-path calls, web pages and
// images): a small in-memory shop on the JDK's com.sun.net.httpserver, seeded from stubs/server/seed.json.
package shopstub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public class ShopServer implements HttpHandler {
    static final String COOKIE = "SHOPSESSION";
    static final Gson G = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final String IMG = "http://www.shop.example/images/";

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }
    static class Cat { int cat_id; String name, image; List<Cat> children = new ArrayList<>(); }
    static class Spec { String spec_name; List<String> values = new ArrayList<>(); }
    static class Product { int product_id, store; String specs = ""; double price; }
    static class Goods {
        int goods_id, cat_id, store, sales; long created; double price;
        String name, thumbnail, intro, producing_area;
        List<Integer> tags = new ArrayList<>(); List<Spec> specs = new ArrayList<>(); List<Product> products = new ArrayList<>();
    }
    static class Floor { int sort, floor_type, tag_id; String name; List<Map<String, Object>> imgs = new ArrayList<>(), advs = new ArrayList<>(); List<Integer> goods = new ArrayList<>(); }
    static class FlashGoods { int goods_id, goodscount, sellscounts; double tjprice; }
    static class Session { String start, end; List<FlashGoods> goods = new ArrayList<>(); }
    static class Card { String card_number, card_password; int card_money; boolean used; }
    static class Area { int region_id; String local_name; List<Area> children = new ArrayList<>(); }
    static class BonusType { int type_id; String type_name, use_start_date, use_end_date; double type_money, min_goods_amount; }
    static class Coupon { int id, type_id, used; }
    static class Comment { int goods_id, grade; long dateline; String phone, nickname, uname, face = "", content, reply = ""; List<String> images = new ArrayList<>(); }
    static class Addr { int addr_id, def_addr, province_id, city_id, region_id; String name, mobile, province, city, region, addr; }
    static class Acct { int id, type; String card_name, card_no, card_bank = ""; }
    static class CartLine { int cart_id, goods_id, product_id, num; }
    static class Item { int goods_id, product_id, num, state; double price; String name, image, specs = ""; boolean commented; }
    static class Order {
        int order_id, status, bonus_id; long create_time, ship_time; double order_amount, need_pay_money;
        String phone, sn, remark = "", deliver_time = "", ship_name = "", ship_mobile = "", shipping_area = "", ship_addr = "",
                shipping_type = "", title = "", content = "";
        List<Item> items = new ArrayList<>();
    }
    static class Refund { String phone, ordersn, reason; int tradestatus; double hope_money; List<Item> goods = new ArrayList<>(); }
    static class Member {
        int id, sex, member_type; double advance;
        String phone, password, pay_password, nickname, face = "", email = "", openid;
        List<Integer> bonus = new ArrayList<>(), fav = new ArrayList<>(), browse = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>(); List<Addr> addrs = new ArrayList<>(); List<Acct> accts = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>(); List<Map<String, Object>> recs = new ArrayList<>(), backs = new ArrayList<>();
    }
    static class Seed {
        List<Cat> categories = new ArrayList<>(); List<Goods> goods = new ArrayList<>(); List<Floor> floors = new ArrayList<>();
        List<Map<String, Object>> banners = new ArrayList<>(), intl_areas = new ArrayList<>(), delivery_types = new ArrayList<>();
        List<Session> flash_sale = new ArrayList<>(); List<Card> recharge_cards = new ArrayList<>(); List<Area> areas = new ArrayList<>();
        List<BonusType> bonus_types = new ArrayList<>(); List<Member> members = new ArrayList<>(); List<Order> orders = new ArrayList<>();
        List<Comment> comments = new ArrayList<>(); List<Refund> refunds = new ArrayList<>();
    }

    final HttpServer http;
    final Seed d;
    final Map<String, Member> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Random rnd = new Random();
    int seq = 1000;
    // the request being answered (requests are handled one at a time)
    Map<String, String> P;
    Map<String, List<String>> F;
    String sid, setCookie;

    ShopServer(int port) throws IOException {
        try (InputStreamReader r = new InputStreamReader(Files.newInputStream(Paths.get(
                System.getProperty("shop.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8)) {
            d = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE)
                    .create().fromJson(r, Seed.class);
        }
        for (Goods g : d.goods) {
            if (g.thumbnail == null) g.thumbnail = IMG + "goods" + g.goods_id + ".png";
            if (g.products.isEmpty()) {
                Product p = new Product();
                p.product_id = g.goods_id * 100; p.price = g.price; p.store = g.store;
                g.products.add(p);
            }
        }
        for (Member m : d.members) {
            m.id = ++seq;
            for (int t : m.bonus) m.coupons.add(coupon(t));
            for (CartLine c : m.cart) { c.cart_id = ++seq; if (c.product_id == 0) c.product_id = goods(c.goods_id).products.get(0).product_id; }
            for (Addr a : m.addrs) a.addr_id = ++seq;
            for (Acct a : m.accts) a.id = ++seq;
            if (m.advance > 0) rec(m, 1, m.advance, "账户开户余额");
        }
        long now = System.currentTimeMillis() / 1000;
        List<Order> seeded = new ArrayList<>(d.orders);
        d.orders.clear();
        for (Order o : seeded) {
            Member m = member(o.phone);
            fillOrder(o, m, m.addrs.isEmpty() ? null : m.addrs.get(0), 1);
            o.create_time = o.status == 0 ? now : now - 86400 * 3;
            if (o.status >= 5) o.ship_time = now - 86400 * 2;
            for (Item it : o.items) it.commented = o.status == 7;
        }
        for (Refund r : d.refunds) {
            List<Object> gl = new ArrayList<>();
            for (Item it : r.goods) gl.add(itemMap(fillItem(it, goods(it.goods_id).products.get(0))));
            member(r.phone).backs.add(m("id", ++seq, "ordersn", r.ordersn, "tradestatus", r.tradestatus, "hope_money", r.hope_money,
                    "reason", r.reason, "sell_back_goods", gl));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the stand-in on the loopback interface; port 0 picks a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The last SMS (or e-mail) code issued to this phone (or address), or null. */
    public synchronized String lastCode(String phone) { return codes.get(phone); }

    /** Test hook: a new member with this phone, password and balance, and nothing else. */
    public synchronized void addMember(String phone, String password, double advance) {
        newMember(phone, password, password).advance = advance;
    }

    /** Test hook: hands this member coupons of seeded types. */
    public synchronized void giveCoupons(String phone, int... types) {
        for (int t : types) member(phone).coupons.add(coupon(bonusType(t).type_id));
    }

    /** Test hook: these goods in this member's favourites (the last given first). */
    public synchronized void collect(String phone, int... goodsIds) {
        for (int g : goodsIds) member(phone).fav.add(0, goods(g).goods_id);
    }

    /** Test hook: goods in this member's cart; returns the cart line's id. */
    public synchronized int addToCart(String phone, int goodsId, int num) {
        CartLine c = new CartLine();
        c.cart_id = ++seq; c.goods_id = goodsId; c.product_id = goods(goodsId).products.get(0).product_id; c.num = num;
        member(phone).cart.add(c);
        return c.cart_id;
    }

    /** Test hook: a return request of this member for one piece of this goods. */
    public synchronized void addReturn(String phone, int tradestatus, double money, int goodsId) {
        Item it = new Item(); it.goods_id = goodsId;
        List<Object> gl = new ArrayList<>();
        gl.add(itemMap(fillItem(it, goods(goodsId).products.get(0))));
        member(phone).backs.add(0, m("id", ++seq, "ordersn", "SN" + seq, "tradestatus", tradestatus, "hope_money", money, "sell_back_goods", gl));
    }

    /** Test hook: a balance record of this member (type 1 income, 2 expense). */
    public synchronized void addRecord(String phone, int type, double money, String message) {
        rec(member(phone), type, money, message);
    }

    /** Test hook: goods named name1 … name{count}, in no category, each with one product. */
    public synchronized void addGoods(String name, int count) {
        for (int i = 1; i <= count; i++) {
            Goods g = new Goods(); g.goods_id = ++seq; g.name = name + i; g.price = i; g.store = 100; g.thumbnail = IMG + "goods" + g.goods_id + ".png";
            Product p = new Product(); p.product_id = g.goods_id * 100; p.price = g.price; p.store = g.store; g.products.add(p);
            d.goods.add(g);
        }
    }

    public static void main(String[] args) {
        ShopServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("shop.port", "8080")));
        System.out.println("shop stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        System.out.println("[shop] " + ex.getRequestMethod() + " " + path);
        byte[] out;
        int status = 200;
        try {
            if (path.matches(".*\\.(png|jpe?g|gif|webp)$") || path.startsWith("/images/")) {
                // Every image path answers with these same PNG bytes, where a real shop serves the
                // picture each URL names.
                out = PNG; type = "image/png";
            } else if (path.endsWith(".html")) {
                out = page(path).getBytes(StandardCharsets.UTF_8); type = "text/html;charset=utf-8";
            } else {
                String json;
                synchronized (this) {
                    P = new HashMap<>(); F = new HashMap<>(); sid = null; setCookie = null;
                    parse(ex);
                    json = answer(path);
                    if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
                }
                if (json == null) { status = 404; json = G.toJson(m("code", 404, "msg", "no such endpoint " + path)); }
                out = json.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = G.toJson(m("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    void parse(HttpExchange ex) throws IOException {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) sid = kv[1];
        }
        form(ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        }
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(bo.toByteArray(), StandardCharsets.ISO_8859_1);
        if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), val = part.substring(h + 4);
                if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
                String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    if (!F.containsKey(name)) F.put(name, new ArrayList<String>());
                    F.get(name).add(fn);
                } else {
                    P.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(bo.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            if (!a[0].isEmpty()) P.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
        }
    }

    String answer(String path) {
        Object r;
        try {
            if (path.startsWith("/kf5/")) return HelpCenterData.answer(path, P);
            r = route(path.length() <= 1 ? "/" : path.substring(path.lastIndexOf('/') + 1));
            if (r == null) return null;
            if (r instanceof String) r = m("code", 1, "msg", r);
            else if (!(r instanceof Map && ((Map<?, ?>) r).containsKey("code"))) r = m("code", 1, "msg", "操作成功", "detail", r);
        } catch (Fail f) {
            r = m("code", f.code, "msg", f.getMessage());
        }
        return G.toJson(r);
    }

    String page(String path) {
        String title = "页面", body = path;
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("goods-(\\d+)\\.html$").matcher(path);
        if (mt.find()) {
            Goods g = findGoods(Integer.parseInt(mt.group(1)));
            if (g != null) { title = g.name; body = g.intro; }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- routing

    Object route(String a) {
        switch (a) {
            case "/": return root();
            // account
            case "member!login.do": return login();
            case "hirdpartyAppLogin!thirdpartyLogin.do": return thirdParty();
            case "hirdpartyAppLogin!bindMobile.do": return bindMobile();
            case "member!send_msg.do": return sendCode(p("phone"));
            case "member!regist.do": return register();
            case "member!member_reset_password.do": return resetPassword();
            case "member!member_password.do": return changePassword();
            case "member!phone_verify.do": return phoneVerify();
            case "member!binding_update.do": return bindPhone();
            case "member!member_home.do": return memberHome();
            case "member!member_detail.do": return memberDetail();
            case "member!member_edit.do": return memberEdit();
            case "member!set_pay_password.do": return setPayPassword();
            // catalogue
            case "index!getIndex.do": return home();
            case "goodsApp!goodsList.do": return goodsList();
            case "goodsApp!goodsCatList.do": return m("cat_list", cats(d.categories));
            case "goodsApp!goods_detail.do": return goodsDetail();
            case "comment!comment_list.do": return comments();
            case "time_limit!buy_goods_list.do": return flashSale();
            case "base!intl_area_list.do": return m("intl_area_list", d.intl_areas);
            case "base!regions_list.do": return areas(d.areas);
            case "base!children_list.do": return areas(area(d.areas, pi("region_id")));
            // cart, favourites, addresses
            case "goodsApp!addToCart.do": return addToCart();
            case "goodsApp!cartList.do": return cartList();
            case "goodsApp!updateGoodsAmount.do": return updateCart();
            case "goodsApp!deleteCartGoods.do": return deleteCart();
            case "collect!collect_add.do": return collectAdd();
            case "collect!collect_del.do": return collectDel();
            case "collect!collect_list.do": return collectList();
            case "address!address_list.do": return m("address_list", me().addrs);
            case "address!address_add.do": return addressSave(true);
            case "address!address_edit.do": return addressSave(false);
            case "address!address_del.do": return addressDel();
            // orders
            case "goodsApp!confirmOrder.do": return confirmOrder();
            case "goodsApp!createOrder.do": return createOrder();
            case "order!order_list.do": return orderList();
            case "order!order_detail.do": return orderDetail();
            case "order!order_cancel.do": return orderCancel();
            case "order!order_rogConfirm.do": return orderReceive();
            case "order!order_evaluate_list.do": return evaluateList();
            case "order!logi_view.do": return logistics();
            case "goodsApp!updatePayment.do": return m("callback", "http://www.shop.example/app/shop/payment!notify.do?sn=" + payable().sn);
            case "goodsApp!getStanderWxpayParam.do": return wxParams();
            case "comment!comment_add.do": return commentAdd();
            case "comment!comment_member_list.do": return memberComments();
            case "bonus!bonus_list.do": return bonusList();
            case "bonus!bonus_use.do": return bonusUse();
            // wallet
            case "recharge!pay_password.do": return m("set_password", me().pay_password == null ? 0 : 1);
            case "recharge!pay_verify.do": return payVerify();
            case "recharge!advance_pay.do": return advancePay();
            case "recharge!card_detail.do": return cardDetail();
            case "recharge!recharge.do": return recharge();
            case "recharge!recharge_log_list.do": return rechargeLog();
            // refunds
            case "order!order_retreat_list.do": return m("sell_back_list", page(me().backs));
            case "order!order_retreat.do": return retreat();
            case "order!add_card_no.do": return addAcct();
            case "order!card_no_list.do": return m("card_no_list", me().accts);
            case "order!card_no_delete.do": return deleteAcct();
            default: return null;
        }
    }

    /** The site root serves several calls, told apart by their params. */
    Object root() {
        if (P.containsKey("email") && !P.containsKey("code")) return sendCode(p("email"));
        if (P.containsKey("email")) {
            Member m = me();
            checkCode(p("email"), p("code"));
            m.email = p("email");
            return "邮箱绑定成功";
        }
        List<Object> list = new ArrayList<>();
        if (P.containsKey("id")) {
            for (Goods g : d.goods) if (inCat(pi("id"), d.categories, false, g.cat_id)) list.add(gm(g));
            return m("list", page(list));
        }
        for (Cat c : d.categories) list.add(m("id", c.cat_id, "name", c.name, "image", c.image));
        return m("menu_list", list);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static void need(boolean ok, String msg) { if (!ok) throw new Fail(0, msg); }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(String pattern, long ms) { return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms)); }

    String p(String name) {
        return P.get(name) == null ? "" : P.get(name).trim();
    }

    int pi(String name) {
        try { return (int) Double.parseDouble(p(name)); } catch (NumberFormatException e) { return 0; }
    }

    List<Integer> ids(String s) {
        List<Integer> r = new ArrayList<>();
        for (String x : s.split(",")) if (x.trim().matches("\\d+")) r.add(Integer.parseInt(x.trim()));
        return r;
    }

    Map<String, Object> page(List<?> all) {
        int pg = Math.max(1, pi("page")), sz = pi("pageSize");
        if (sz <= 0) sz = 10;
        int from = Math.min(all.size(), (pg - 1) * sz);
        return m("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + sz))),
                "totalPageCount", (all.size() + sz - 1) / sz);
    }

    Member me() {
        Member m = sid == null ? null : sessions.get(sid);
        if (m == null) throw new Fail(401, "当前未登录");
        return m;
    }

    Member member(String phone) {
        for (Member m : d.members) if (m.phone.equals(phone)) return m;
        return null;
    }

    Map<String, Object> signIn(Member m) {
        sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, m);
        setCookie = COOKIE + "=" + sid + "; Path=/";
        return m("advance", r2(m.advance), "uname", m.phone, "nickname", m.nickname);
    }

    Goods findGoods(int id) {
        for (Goods g : d.goods) if (g.goods_id == id) return g;
        return null;
    }

    Goods goods(int id) {
        Goods g = findGoods(id);
        need(g != null, "商品不存在");
        return g;
    }

    Map<String, Object> gm(Goods g) {
        return m("goods_id", g.goods_id, "name", g.name, "price", g.price, "image", g.thumbnail, "thumbnail", g.thumbnail);
    }

    List<Object> addon(String specs) {
        List<Object> r = new ArrayList<>();
        if (specs != null && !specs.isEmpty()) r.add(m("name", "规格", "value", specs));
        return r;
    }

    Item fillItem(Item it, Product p) {
        Goods g = goods(it.goods_id);
        it.product_id = p.product_id; it.price = p.price; it.name = g.name; it.image = g.thumbnail; it.specs = p.specs;
        if (it.num <= 0) it.num = 1;
        return it;
    }

    Map<String, Object> itemMap(Item it) {
        return m("goods_id", it.goods_id, "product_id", it.product_id, "image", it.image, "thumbnail", it.image, "name", it.name,
                "price", it.price, "num", it.num, "return_num", it.num, "addon", addon(it.specs), "state", it.state);
    }

    Coupon coupon(int type) {
        Coupon c = new Coupon();
        c.id = ++seq; c.type_id = type;
        return c;
    }

    BonusType bonusType(int id) {
        for (BonusType b : d.bonus_types) if (b.type_id == id) return b;
        throw new Fail(0, "优惠券不存在");
    }

    /** 0 unused, 1 used, 2 expired */
    int state(Coupon c) {
        return c.used == 1 ? 1 : bonusType(c.type_id).use_end_date.compareTo(fmt("yyyy-MM-dd", System.currentTimeMillis())) < 0 ? 2 : 0;
    }

    void rec(Member m, int type, double money, String msg) {
        m.recs.add(0, m("type", type, "money", r2(money), "message", msg, "create_time", fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())));
    }

    // ---------------------------------------------------------------- SMS / e-mail codes and account

    Object sendCode(String to) {
        need(!to.isEmpty(), "请输入手机号或邮箱");
        // No SMS or e-mail is sent here: the code is only printed to standard output and kept in
        // codes, where lastCode reads it.
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(to, code);
        System.out.println("[shop] code for " + to + ": " + code);
        return "验证码已发送";
    }

    void checkCode(String to, String code) {
        need(!code.isEmpty() && code.equals(codes.get(to)), "验证码错误");
    }

    Object login() {
        Member m = member(p("user_name"));
        need(m != null && m.password.equals(p("password")), "用户名或密码错误");
        return m("code", 1, "msg", "登录成功", "detail", signIn(m));
    }

    Object thirdParty() {
        String oid = p("login_type") + ":" + p("openId");
        need(!p("openId").isEmpty(), "授权信息缺失");
        for (Member m : d.members) if (oid.equals(m.openid)) {
            Map<String, Object> r = new LinkedHashMap<>(signIn(m));
            r.put("is_bind", 1);
            return r;
        }
        return m("is_bind", 0);
    }

    Member newMember(String phone, String password, String again) {
        need(phone.matches("\\d{5,15}"), "手机号格式不正确");
        need(member(phone) == null, "该手机号已注册");
        need(password.length() >= 6, "密码至少6位");
        need(password.equals(again), "两次密码不一致");
        Member m = new Member();
        m.id = ++seq; m.phone = phone; m.password = password; m.nickname = "用户" + phone.substring(phone.length() - 4);
        d.members.add(m);
        return m;
    }

    Object register() {
        checkCode(p("mobile"), p("validcode"));
        Member m = newMember(p("mobile"), p("password"), p("passwd_re"));
        codes.remove(m.phone);
        return m("code", 1, "msg", "注册成功", "detail", signIn(m));
    }

    Object bindMobile() {
        Member m;
        if ("1".equals(p("bind_type"))) {
            m = member(p("mobile"));
            need(m != null && m.password.equals(p("old_password")), "手机号或密码错误");
        } else {
            checkCode(p("mobile"), p("validcode"));
            m = newMember(p("mobile"), p("password"), p("passwd_re"));
            codes.remove(m.phone);
        }
        need(!p("openId").isEmpty(), "授权信息缺失");
        m.openid = p("login_type") + ":" + p("openId");
        signIn(m);
        return "绑定成功";
    }

    Object resetPassword() {
        Member m = member(p("phone"));
        need(m != null, "该手机号未注册");
        checkCode(m.phone, p("auth_code"));
        if (!P.containsKey("password")) return "验证成功";
        need(p("password").length() >= 6, "密码至少6位");
        need(p("password").equals(p("password_verify")), "两次密码不一致");
        m.password = p("password");
        codes.remove(m.phone);
        return "密码重置成功";
    }

    Object changePassword() {
        Member m = me();
        need(m.password.equals(p("old_password")), "原密码错误");
        need(p("password").length() >= 6, "密码至少6位");
        need(p("password").equals(p("password_verify")), "两次密码不一致");
        m.password = p("password");
        return "密码修改成功";
    }

    Object phoneVerify() {
        Member m = me();
        need(m.phone.equals(p("phone")), "手机号与账号不符");
        checkCode(m.phone, p("auth_code"));
        return "验证成功";
    }

    Object bindPhone() {
        Member m = me();
        String phone = p("phone");
        need(member(phone) == null, "该手机号已被使用");
        checkCode(phone, p("auth_code"));
        codes.remove(phone);
        m.phone = phone;
        return "手机号绑定成功";
    }

    Object memberHome() {
        Member m = me();
        int n = 0;
        for (Coupon c : m.coupons) if (state(c) == 0) n++;
        return m("face", m.face, "uname", m.phone, "nickname", m.nickname, "advance", r2(m.advance), "bonus_count", n,
                "member_type", m.member_type);
    }

    Object memberDetail() {
        Member m = me();
        return m("nickname", m.nickname, "face", m.face, "sex", m.sex, "tel", m.phone, "uname", m.phone, "email", m.email);
    }

    Object memberEdit() {
        Member m = me();
        if (P.containsKey("nick_name")) { need(!p("nick_name").isEmpty(), "昵称不能为空"); m.nickname = p("nick_name"); }
        if (P.containsKey("sex")) m.sex = pi("sex");
        // The uploaded file isn't kept: only the presence of a part named face counts, and the
        // member gets a fresh image URL that, like every image path here, serves the fixed PNG.
        if (F.containsKey("face")) m.face = IMG + "face_" + m.id + "_" + (++seq) + ".png";
        return "保存成功";
    }

    Object setPayPassword() {
        Member m = me();
        need(m.phone.equals(p("phone")), "手机号与账号不符");
        checkCode(m.phone, p("auth_code"));
        need(p("password").matches("\\d{6}"), "支付密码为6位数字");
        need(p("password").equals(p("password_verify")), "两次密码不一致");
        m.pay_password = p("password");
        codes.remove(m.phone);
        return "支付密码设置成功";
    }

    // ---------------------------------------------------------------- catalogue

    List<Object> cats(List<Cat> list) {
        List<Object> r = new ArrayList<>();
        for (Cat c : list) r.add(m("cat_id", c.cat_id, "name", c.name, "image", c.image, "hasChildren", !c.children.isEmpty(),
                "children", cats(c.children)));
        return r;
    }

    boolean inCat(int cat, List<Cat> list, boolean under, int goodsCat) {
        for (Cat c : list) {
            boolean u = under || c.cat_id == cat;
            if (u && c.cat_id == goodsCat || inCat(cat, c.children, u, goodsCat)) return true;
        }
        return false;
    }

    Object home() {
        List<Object> cats = new ArrayList<>(), floors = new ArrayList<>();
        for (Cat c : d.categories) for (Cat k : c.children) cats.add(m("cat_id", k.cat_id, "name", k.name, "image", k.image));
        for (Floor f : d.floors) {
            List<Object> gl = new ArrayList<>();
            for (int id : f.goods) gl.add(gm(goods(id)));
            floors.add(m("sort", f.sort, "floor_type", f.floor_type, "tag_id", f.tag_id, "name", f.name, "imgs", f.imgs,
                    "advs", f.advs, "goods", gl));
        }
        Object limit = null;
        String today = fmt("yyyy-MM-dd", System.currentTimeMillis()), now = fmt("yyyy-MM-dd HH:mm", System.currentTimeMillis());
        for (Map<String, Object> s : sessions(today)) {
            if (limit == null && now.compareTo((String) s.get("endtime")) < 0) limit = s;
        }
        return m("adv_list", d.banners, "cat_list", cats, "floors_list", floors, "time_limit", limit);
    }

    Object goodsList() {
        List<Goods> list = new ArrayList<>();
        String kw = p("keyword"), sort = p("goods_sort");
        int cat = pi("cat_id"), tag = pi("tag_id");
        for (Goods g : d.goods) {
            if (!kw.isEmpty() && !g.name.contains(kw)) continue;
            if (cat != 0 && !inCat(cat, d.categories, false, g.cat_id)) continue;
            if (tag != 0 && !g.tags.contains(tag)) continue;
            list.add(g);
        }
        Comparator<Goods> c = null;
        if (sort.equals("8")) c = (x, y) -> Long.compare(y.created, x.created);
        else if (sort.equals("6")) c = (x, y) -> y.sales - x.sales;
        else if (sort.equals("7")) c = (x, y) -> x.sales - y.sales;
        else if (sort.equals("2")) c = (x, y) -> Double.compare(y.price, x.price);
        else if (sort.equals("3")) c = (x, y) -> Double.compare(x.price, y.price);
        if (c != null) list.sort(c);
        List<Object> out = new ArrayList<>();
        for (Goods g : list) out.add(gm(g));
        Map<String, Object> pg = page(out);
        return m("list", pg.get("result"), "totalPage", pg.get("totalPageCount"));
    }

    List<Comment> commentsOf(int goodsId) {
        List<Comment> r = new ArrayList<>();
        for (Comment c : d.comments) if (c.goods_id == goodsId) r.add(0, c);
        return r;
    }

    List<Object> gallery(List<String> images) {
        List<Object> r = new ArrayList<>();
        for (String s : images) r.add(m("image", s));
        return r;
    }

    Object goodsDetail() {
        Goods g = goods(pi("goods_id"));
        Member m = sid == null ? null : sessions.get(sid);
        if (m != null) { m.browse.remove((Integer) g.goods_id); m.browse.add(0, g.goods_id); }
        List<Object> specs = new ArrayList<>(), products = new ArrayList<>(), cmts = new ArrayList<>(), rel = new ArrayList<>(), gal = new ArrayList<>();
        for (Spec s : g.specs) {
            List<Object> vl = new ArrayList<>();
            for (String v : s.values) vl.add(m("spec_value", v));
            specs.add(m("spec_name", s.spec_name, "valueList", vl));
        }
        for (Product p : g.products) products.add(m("product_id", p.product_id, "specs", p.specs, "name", g.name, "price", p.price, "enable_store", p.store));
        List<Comment> all = commentsOf(g.goods_id);
        if (!all.isEmpty()) {
            Comment c = all.get(0);
            cmts.add(m("count", all.size(), "face", c.face, "dataline", fmt("yyyy-MM-dd", c.dateline * 1000), "content", c.content,
                    "grade", c.grade, "nickname", c.nickname, "comment_gallery_list", gallery(c.images)));
        }
        for (Goods o : d.goods) if (o.cat_id / 10 == g.cat_id / 10 && o != g) rel.add(gm(o));
        gal.add(m("thumbnail", g.thumbnail));
        return m("goods_id", g.goods_id, "name", g.name, "price", g.price, "enable_store", g.store, "intro", g.intro,
                "producing_area", g.producing_area, "whether", m != null && m.fav.contains(g.goods_id) ? 1 : 0,
                "goods_gallery_list", gal, "goods_spec_list", specs, "goods_product_list", products, "commoent_list", cmts, "goods_cat_list", rel);
    }

    /** comment filter: "" all, 1 good (4-5), 2 middle (3), 3 bad (1-2) */
    static int rank(int grade) { return grade >= 4 ? 1 : grade == 3 ? 2 : 3; }

    Object comments() {
        List<Comment> all = commentsOf(goods(pi("goods_id")).goods_id);
        int[] n = new int[4];
        int sum = 0;
        List<Object> list = new ArrayList<>();
        for (Comment c : all) {
            n[rank(c.grade)]++;
            sum += c.grade;
            if (p("comment").isEmpty() || pi("comment") == rank(c.grade))
                list.add(m("face", c.face, "uname", c.uname, "nickname", c.nickname, "dateline", c.dateline, "content", c.content,
                        "reply", c.reply, "grade", c.grade, "comment_gallery_list", gallery(c.images)));
        }
        return m("mean", all.isEmpty() ? 5 : Math.round((float) sum / all.size()), "comment_count", all.size(),
                "good_comment", n[1], "middle_comment", n[2], "bad_comment", n[3], "comment_list", page(list));
    }

    List<Map<String, Object>> sessions(String date) {
        List<Map<String, Object>> r = new ArrayList<>();
        int i = 0;
        for (Session s : d.flash_sale) {
            List<Object> gl = new ArrayList<>();
            for (FlashGoods f : s.goods) {
                Map<String, Object> g = gm(goods(f.goods_id));
                g.put("tjprice", f.tjprice); g.put("goodscount", f.goodscount); g.put("sellscounts", f.sellscounts);
                gl.add(g);
            }
            // size: the session's place in the list, which the app selects when the session is running
            r.add(m("starttime", date + " " + s.start, "endtime", date + " " + s.end, "size", r.size(),
                    "shoptime_id", Integer.parseInt(date.replace("-", "").substring(2)) * 10 + ++i, "goods_list", gl));
        }
        return r;
    }

    Object flashSale() {
        need(p("time").matches("\\d{4}-\\d{2}-\\d{2}"), "日期格式错误");
        List<Object> ads = new ArrayList<>();
        for (Map<String, Object> b : d.banners) ads.add(b);
        // sessions are scheduled up to two days ahead; later dates have none yet
        boolean planned = p("time").compareTo(fmt("yyyy-MM-dd", System.currentTimeMillis() + 2 * 86400000L)) <= 0;
        return m("adv_list", ads, "time_List", planned ? sessions(p("time")) : new ArrayList<>());
    }

    List<Area> area(List<Area> list, int id) {
        for (Area a : list) {
            if (a.region_id == id) return a.children;
            List<Area> r = area(a.children, id);
            if (r != null) return r;
        }
        return id == 0 ? list : null;
    }

    Object areas(List<Area> list) {
        List<Object> r = new ArrayList<>();
        if (list != null) for (Area a : list) r.add(m("region_id", a.region_id, "local_name", a.local_name));
        return m("code", 1, "msg", "ok", "detail", r);
    }

    // ---------------------------------------------------------------- cart, favourites, addresses

    Object addToCart() {
        Member m = me();
        Goods g = null;
        Product pr = null;
        int pid = pi("productid");
        for (Goods x : d.goods) for (Product y : x.products) if (y.product_id == pid) { g = x; pr = y; }
        if (g == null) { g = goods(pi("goods_id")); pr = g.products.get(0); }
        int num = Math.max(1, pi("num"));
        CartLine line = null;
        for (CartLine c : m.cart) if (c.product_id == pr.product_id) line = c;
        need(pr.store >= num + (line == null ? 0 : line.num), "库存不足");
        if (line == null) {
            line = new CartLine();
            line.cart_id = ++seq; line.goods_id = g.goods_id; line.product_id = pr.product_id;
            m.cart.add(line);
        }
        line.num += num;
        return "已加入购物车";
    }

    Product product(int goodsId, int productId) {
        for (Product p : goods(goodsId).products) if (p.product_id == productId) return p;
        throw new Fail(0, "商品规格不存在");
    }

    Object cartList() {
        Member m = me();
        List<Object> lines = new ArrayList<>(), browse = new ArrayList<>();
        double total = 0;
        for (CartLine c : m.cart) {
            Item it = new Item();
            it.goods_id = c.goods_id; it.num = c.num;
            fillItem(it, product(c.goods_id, c.product_id));
            Map<String, Object> r = itemMap(it);
            r.put("cart_id", c.cart_id);
            lines.add(r);
            total += it.price * it.num;
        }
        for (int id : m.browse) browse.add(gm(goods(id)));
        return m("cartList", lines, "totalPrice", r2(total), "goods_browse_list", browse);
    }

    CartLine line(Member m, int id) {
        for (CartLine c : m.cart) if (c.cart_id == id) return c;
        throw new Fail(0, "购物车中没有该商品");
    }

    Object updateCart() {
        CartLine c = line(me(), pi("cart_id"));
        int num = pi("num");
        need(num >= 1, "数量至少为1");
        need(product(c.goods_id, c.product_id).store >= num, "库存不足");
        c.num = num;
        return "修改成功";
    }

    Object deleteCart() {
        Member m = me();
        List<Integer> ids = ids(p("cartids"));
        need(!ids.isEmpty(), "请选择商品");
        for (int id : ids) m.cart.remove(line(m, id));
        return "删除成功";
    }

    Object collectAdd() {
        Member m = me();
        Goods g = goods(pi("goods_id"));
        need(!m.fav.contains(g.goods_id), "已收藏该商品");
        m.fav.add(0, g.goods_id);
        return "收藏成功";
    }

    Object collectDel() {
        Member m = me();
        List<Integer> ids = ids(p("goods_ids"));
        need(!ids.isEmpty(), "请选择商品");
        m.fav.removeAll(ids);
        return "已取消收藏";
    }

    Object collectList() {
        List<Object> r = new ArrayList<>();
        for (int id : me().fav) {
            Map<String, Object> g = gm(goods(id));
            g.put("addon", addon(null));
            r.add(g);
        }
        return m("collect_list", page(r));
    }

    Addr addr(Member m, int id) {
        for (Addr a : m.addrs) if (a.addr_id == id) return a;
        throw new Fail(0, "地址不存在");
    }

    Object addressSave(boolean add) {
        Member m = me();
        Addr a = add ? new Addr() : addr(m, pi("addr_id"));
        if (add || P.containsKey("name")) {
            need(!p("name").isEmpty(), "请输入收货人");
            need(p("mobile").length() >= 7, "请输入正确的手机号");
            need(!p("addr").isEmpty() && pi("region_id") != 0, "请填写完整地址");
            a.name = p("name"); a.mobile = p("mobile"); a.addr = p("addr");
            a.province = p("province"); a.province_id = pi("province_id"); a.city = p("city"); a.city_id = pi("city_id");
            a.region = p("region"); a.region_id = pi("region_id");
        }
        if (add) { a.addr_id = ++seq; m.addrs.add(a); }
        if (P.containsKey("def_addr")) a.def_addr = pi("def_addr");
        if (a.def_addr == 1 || m.addrs.size() == 1) for (Addr o : m.addrs) o.def_addr = o == a ? 1 : 0;
        return "保存成功";
    }

    Object addressDel() {
        Member m = me();
        m.addrs.remove(addr(m, pi("addr_id")));
        boolean def = false;
        for (Addr a : m.addrs) def |= a.def_addr == 1;
        if (!def && !m.addrs.isEmpty()) m.addrs.get(0).def_addr = 1;
        return "删除成功";
    }

    // ---------------------------------------------------------------- orders

    List<CartLine> cartLines(Member m) {
        List<CartLine> r = new ArrayList<>();
        for (int id : ids(p("cartids"))) r.add(line(m, id));
        need(!r.isEmpty(), "请选择要结算的商品");
        return r;
    }

    Map<String, Object> delivery(int typeId) {
        for (Map<String, Object> t : d.delivery_types) if (((Number) t.get("typeId")).intValue() == typeId) return t;
        return d.delivery_types.get(0);
    }

    Object confirmOrder() {
        Member m = me();
        List<Object> gl = new ArrayList<>();
        int n = 0;
        double sum = 0;
        for (CartLine c : cartLines(m)) {
            Item it = new Item();
            it.goods_id = c.goods_id; it.num = c.num;
            fillItem(it, product(c.goods_id, c.product_id));
            gl.add(itemMap(it));
            n += it.num; sum += it.price * it.num;
        }
        Addr a = null;
        for (Addr x : m.addrs) if (a == null || x.def_addr == 1) a = x;
        Map<String, Object> addr = a == null ? m("addr", "", "addr_id", 0, "name", "", "mobile", "")
                : m("addr", a.province + a.city + a.region + a.addr, "addr_id", a.addr_id, "name", a.name, "mobile", a.mobile);
        return m("addr", addr, "goodsList", gl, "statistics", m("totalnum", n, "goodsPrice", r2(sum),
                "freight", delivery(0).get("freight")), "typeList", d.delivery_types);
    }

    void fillOrder(Order o, Member m, Addr a, int typeId) {
        o.order_id = ++seq; o.phone = m.phone;
        o.sn = "SN" + fmt("yyyyMMdd", System.currentTimeMillis()) + o.order_id;
        o.create_time = System.currentTimeMillis() / 1000;
        double sum = 0;
        for (Item it : o.items) {
            if (it.name == null) fillItem(it, it.product_id == 0 ? goods(it.goods_id).products.get(0) : product(it.goods_id, it.product_id));
            sum += it.price * it.num;
        }
        Map<String, Object> t = delivery(typeId);
        o.shipping_type = (String) t.get("name");
        o.order_amount = o.need_pay_money = r2(sum + ((Number) t.get("freight")).doubleValue());
        if (a != null) { o.ship_name = a.name; o.ship_mobile = a.mobile; o.shipping_area = a.province + a.city + a.region; o.ship_addr = a.addr; }
        d.orders.add(o);
    }

    Object createOrder() {
        Member m = me();
        List<CartLine> lines = cartLines(m);
        need(pi("addr_id") != 0, "请选择收货地址");
        Addr a = addr(m, pi("addr_id"));
        Order o = new Order();
        double goodsSum = 0;
        for (CartLine c : lines) {
            Item it = new Item();
            it.goods_id = c.goods_id; it.num = c.num;
            Product pr = product(c.goods_id, c.product_id);
            need(pr.store >= c.num, goods(c.goods_id).name + " 库存不足");
            o.items.add(fillItem(it, pr));
            goodsSum += it.price * it.num;
        }
        Coupon cp = null;
        if (pi("bonus_id") != 0) {
            for (Coupon c : m.coupons) if (c.id == pi("bonus_id")) cp = c;
            need(cp != null && state(cp) == 0, "优惠券不可用");
            need(goodsSum >= bonusType(cp.type_id).min_goods_amount, "未达到优惠券使用金额");
        }
        fillOrder(o, m, a, pi("typeId") == 0 ? 1 : pi("typeId"));
        o.remark = p("remark");
        o.deliver_time = p("deliver_time");
        if (!p("receipt_type").isEmpty()) {
            o.title = "2".equals(p("receipt_type")) ? p("receipt_title") : "个人";
            o.content = p("receipt_content"); // the content's name, as the checkout screen sends it
        }
        if (cp != null) {
            cp.used = 1; o.bonus_id = cp.id;
            o.need_pay_money = r2(Math.max(0, o.order_amount - bonusType(cp.type_id).type_money));
        }
        for (CartLine c : lines) { product(c.goods_id, c.product_id).store -= c.num; m.cart.remove(c); }
        return m("sn", o.sn, "order_id", o.order_id, "order_amount", o.need_pay_money);
    }

    /** Test hook: puts goods in a member's cart, adds an address and a coupon of a seed type. */
    public synchronized void stock(String phone, int goodsId, int num, int bonusType) {
        Member m = member(phone);
        CartLine c = new CartLine();
        c.cart_id = ++seq; c.goods_id = goodsId; c.product_id = goods(goodsId).products.get(0).product_id; c.num = num;
        m.cart.add(c);
        Addr a = new Addr();
        a.addr_id = ++seq; a.name = "李四"; a.mobile = phone; a.province = "北京"; a.city = "北京市"; a.region = "海淀区"; a.addr = "中关村1号";
        a.def_addr = m.addrs.isEmpty() ? 1 : 0;
        m.addrs.add(a);
        m.coupons.add(coupon(bonusType));
    }

    /** Test hook: an order of the member's, one of each goods, in this status, made ageSeconds ago; returns its list row. */
    public synchronized Map<String, Object> placeOrder(String phone, int status, long ageSeconds, int... goodsIds) {
        Member m = member(phone);
        Order o = new Order();
        for (int g : goodsIds) { Item it = new Item(); it.goods_id = g; o.items.add(it); }
        fillOrder(o, m, m.addrs.isEmpty() ? null : m.addrs.get(0), 1);
        o.status = status;
        o.create_time -= ageSeconds;
        if (status >= 5) o.ship_time = o.create_time;
        return orderMap(o, false);
    }

    Order order(int id) {
        for (Order o : d.orders) if (o.order_id == id) return o;
        throw new Fail(0, "订单不存在");
    }

    Order myOrder(int id) {
        Order o = order(id);
        need(o.phone.equals(me().phone), "订单不存在");
        return o;
    }

    Map<String, Object> orderMap(Order o, boolean uncommentedOnly) {
        List<Object> items = new ArrayList<>();
        for (Item it : o.items) if (!uncommentedOnly || !it.commented) items.add(itemMap(it));
        return m("order_id", o.order_id, "sn", o.sn, "status", o.status, "order_amount", o.need_pay_money,
                "create_time", o.create_time, "order_item_list", items);
    }

    List<Order> myOrders() {
        List<Order> r = new ArrayList<>();
        String phone = me().phone;
        for (Order o : d.orders) if (o.phone.equals(phone) && o.status >= 0) r.add(0, o);
        return r;
    }

    Object orderList() {
        List<Object> r = new ArrayList<>();
        for (Order o : myOrders()) if (p("status").isEmpty() || pi("status") == o.status) r.add(orderMap(o, false));
        return m("order_list", page(r));
    }

    Object orderDetail() {
        Order o = myOrder(pi("order_id"));
        List<Object> items = new ArrayList<>();
        for (Item it : o.items) items.add(itemMap(it));
        return m("order_detail", m("order_id", o.order_id, "sn", o.sn, "status", o.status, "create_time", o.create_time,
                "ship_name", o.ship_name, "ship_mobile", o.ship_mobile, "shipping_area", o.shipping_area, "ship_addr", o.ship_addr,
                "title", o.title, "content", o.content, "need_pay_money", o.need_pay_money, "order_amount", o.order_amount,
                "shipping_type", o.shipping_type, "remark", o.remark, "deliver_time", o.deliver_time), "order_item", items);
    }

    Object orderCancel() {
        Order o = myOrder(pi("order_id"));
        need(o.status == 0, "该订单不能取消");
        o.status = -1;
        for (Coupon c : me().coupons) if (c.id == o.bonus_id) c.used = 0;
        for (Item it : o.items) product(it.goods_id, it.product_id).store += it.num;
        return "订单已取消";
    }

    Object orderReceive() {
        Order o = myOrder(pi("order_id"));
        need(o.status == 5, "订单尚未发货");
        o.status = 6;
        return "确认收货成功";
    }

    Object evaluateList() {
        List<Object> r = new ArrayList<>();
        for (Order o : myOrders()) if (o.status == 6 || o.status == 7) {
            Map<String, Object> om = orderMap(o, true);
            if (!((List<?>) om.get("order_item_list")).isEmpty()) r.add(om);
        }
        return m("order_list", page(r).get("result"), "totalPageCount", page(r).get("totalPageCount"));
    }

    Object logistics() {
        Order o = myOrder(pi("order_id"));
        List<Object> steps = new ArrayList<>(), gl = new ArrayList<>();
        boolean shipped = o.status >= 5;
        if (shipped) {
            // The tracking is made up from ship_time, not asked of a courier: status 5 shows the
            // first three steps and any later status all four, two hours apart and newest first.
            String[] text = {"快件已揽收", "快件已到达转运中心", "快件正在派送中", "快件已签收"};
            int n = o.status == 5 ? 3 : 4;
            for (int i = n - 1; i >= 0; i--)
                steps.add(m("time", fmt("yyyy-MM-dd HH:mm:ss", (o.ship_time + i * 7200L) * 1000), "context", text[i]));
        }
        for (Item it : o.items) gl.add(gm(goods(it.goods_id)));
        return m("loit_view", m("com", shipped ? "顺丰速运" : "", "nu", shipped ? "SF" + o.order_id : "",
                "message", shipped ? "ok" : "查询无结果，请隔段时间再查", "data", steps), "goods_list", gl);
    }

    Order payable() {
        for (Order o : myOrders()) if (o.sn.equals(p("sn"))) {
            need(o.status == 0, "订单已支付或已关闭");
            return o;
        }
        throw new Fail(0, "订单不存在");
    }

    Object wxParams() {
        Order o = payable();
        // The prepay_id, nonce and sign are made up here; real WeChat Pay parameters come from
        // WeChat's order API and are signed with the merchant's key, so these can't complete a
        // real payment.
        return m("prepay_id", "wx" + o.sn, "nonce_str", Long.toHexString(rnd.nextLong()), "sign", Integer.toHexString(o.sn.hashCode()));
    }

    Object commentAdd() {
        Member m = me();
        Goods g = goods(pi("goods_id"));
        int grade = pi("grade");
        need(grade >= 1 && grade <= 5, "请选择评分");
        Item target = null;
        Order from = null;
        for (Order o : myOrders()) if (o.status == 6 || o.status == 7) for (Item it : o.items)
            if (target == null && it.goods_id == g.goods_id && !it.commented) { target = it; from = o; }
        need(target != null, "没有可评价的商品");
        target.commented = true;
        boolean all = true;
        for (Item it : from.items) all &= it.commented;
        if (all) from.status = 7;
        Comment c = new Comment();
        c.goods_id = g.goods_id; c.grade = grade; c.phone = m.phone; c.nickname = m.nickname; c.uname = m.phone; c.face = m.face;
        c.content = p("content").isEmpty() ? "好评" : p("content");
        c.dateline = System.currentTimeMillis() / 1000;
        List<String> files = F.containsKey("image") ? F.get("image") : new ArrayList<String>();
        // Uploaded comment images aren't kept: each file part named image only yields a new URL
        // that serves the fixed PNG.
        for (int i = 0; i < files.size(); i++) c.images.add(IMG + "comment_" + (++seq) + ".png");
        d.comments.add(c);
        return "评价成功";
    }

    Object memberComments() {
        Member m = me();
        List<Object> r = new ArrayList<>();
        for (Comment c : d.comments) if (m.phone.equals(c.phone)) {
            Goods g = goods(c.goods_id);
            r.add(0, m("goods_id", g.goods_id, "image", g.thumbnail, "name", g.name, "content", c.content, "dateline", c.dateline,
                    "grade", c.grade, "comment_gallery_list", gallery(c.images)));
        }
        return m("comment_list", page(r));
    }

    Object bonusList() {
        List<Object> r = new ArrayList<>();
        for (Coupon c : me().coupons) {
            BonusType b = bonusType(c.type_id);
            if (p("type").isEmpty() || pi("type") == state(c))
                r.add(m("bonus_id", c.id, "type_id", b.type_id, "type_money", b.type_money, "type_name", b.type_name,
                        "min_goods_amount", b.min_goods_amount, "use_start_date", b.use_start_date, "use_end_date", b.use_end_date, "used", state(c)));
        }
        return m("bonus_list", page(r));
    }

    Object bonusUse() {
        List<Object> r = new ArrayList<>();
        double price = Double.parseDouble("0" + p("goods_price").replaceAll("[^0-9.]", ""));
        for (Coupon c : me().coupons) {
            BonusType b = bonusType(c.type_id);
            if (state(c) == 0 && b.min_goods_amount <= price)
                r.add(m("typeId", c.id, "kindName", b.type_name, "price", (int) b.type_money, "threshold", (int) b.min_goods_amount,
                        "startTime", b.use_start_date, "endTime", b.use_end_date));
        }
        return m("bonusList", r);
    }

    // ---------------------------------------------------------------- wallet

    Object payVerify() {
        Member m = me();
        if (m.pay_password == null) return m("set_password", 0);
        need(m.pay_password.equals(p("pay_password")), "支付密码错误");
        return m("set_password", 1);
    }

    Object advancePay() {
        Member m = me();
        Order o = myOrder(pi("order_id"));
        need(o.status == 0, "订单已支付或已关闭");
        need(m.pay_password != null, "请先设置支付密码");
        need(m.pay_password.equals(p("pay_password")), "支付密码错误");
        checkCode(m.phone, p("auth_code"));
        need(m.advance >= o.need_pay_money, "余额不足");
        codes.remove(m.phone);
        m.advance = r2(m.advance - o.need_pay_money);
        rec(m, 2, o.need_pay_money, "订单支付 " + o.sn);
        o.status = 2;
        return "支付成功";
    }

    Card card() {
        for (Card c : d.recharge_cards) if (c.card_number.equals(p("card_number"))) {
            need(!c.used, "该卡已被使用");
            return c;
        }
        throw new Fail(0, "卡号不存在");
    }

    Object cardDetail() {
        Card c = card();
        return m("uname", me().phone, "card_number", c.card_number, "card_money", c.card_money);
    }

    Object recharge() {
        Member m = me();
        Card c = card();
        need(c.card_password.equals(p("card_password")), "卡密码错误");
        c.used = true;
        m.advance = r2(m.advance + c.card_money);
        rec(m, 1, c.card_money, "充值卡充值 " + c.card_number);
        return m("card_money", c.card_money, "uname", m.phone, "sn", "CZ" + (++seq), "create_time", fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
    }

    Object rechargeLog() {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> x : me().recs) if (p("type").isEmpty() || String.valueOf(x.get("type")).equals(p("type"))) r.add(x);
        return m("rechage_list", page(r));
    }

    // ---------------------------------------------------------------- refunds

    Object retreat() {
        Member m = me();
        Order o = myOrder(pi("order_id"));
        need(o.status == 2 || o.status == 6, "该订单不能申请退货");
        Item it = null;
        for (Item x : o.items) if (x.goods_id == pi("goods_id") && x.state == 0) it = x;
        need(it != null, "该商品不能申请退货");
        need(!p("refund_way").isEmpty() && !p("refund_account").isEmpty(), "请选择退款账户");
        double money = Double.parseDouble("0" + p("money").replaceAll("[^0-9.]", ""));
        need(money > 0 && money <= r2(it.price * it.num), "退款金额不正确");
        int num = pi("goods_num") > 0 ? Math.min(pi("goods_num"), it.num) : it.num;
        it.state = 1;
        Map<String, Object> g = itemMap(it);
        g.put("return_num", num);
        List<Object> gl = new ArrayList<>();
        gl.add(g);
        m.backs.add(0, m("id", ++seq, "ordersn", o.sn, "tradestatus", 0, "hope_money", r2(money), "reason", p("reason"),
                "refund_way", p("refund_way"), "refund_account", p("refund_account"), "remark", p("remark"),
                "images", F.containsKey("image") ? F.get("image").size() : 0, "sell_back_goods", gl));
        return "申请已提交";
    }

    Object addAcct() {
        Member m = me();
        need(!p("card_name").isEmpty() && !p("card_no").isEmpty(), "请填写完整账户信息");
        Acct a = new Acct();
        a.id = ++seq; a.type = pi("type") == 2 ? 2 : 1; a.card_name = p("card_name"); a.card_no = p("card_no");
        a.card_bank = p("card_bank");
        m.accts.add(a);
        return "添加成功";
    }

    Object deleteAcct() {
        Member m = me();
        List<Integer> ids = ids(p("ids"));
        need(!ids.isEmpty(), "请选择账户");
        int n = m.accts.size();
        for (Iterator<Acct> i = m.accts.iterator(); i.hasNext(); ) if (ids.contains(i.next().id)) i.remove();
        need(m.accts.size() < n, "账户不存在");
        return "删除成功";
    }
}
