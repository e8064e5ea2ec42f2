// Stand-in for the app's backend: a small HTTP server on loopback (JDK com.sun.net.httpserver + Gson)
// serving every path of ISignModel and the absolute URLs the app calls. Catalogue, content and
// places come from seed.json beside this file; members, codes, collections, history, cart, orders,
// enquiries, comments, likes and messages live in memory and change with the calls that make them.
// Replies use the envelope {code, message, data} (code 0 = success).
package com.jallalor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Backend {

    /** A JSON object of the store: seed rows, request parameters and replies. */
    public static final class M extends LinkedHashMap<String, Object> {
        public M with(String k, Object v) { put(k, v); return this; }
        public String s(String k) { return str(get(k)); }
        public long n(String k) { return (long) d(k); }
        public double d(String k) {
            Object v = get(k);
            if (v instanceof Number) return ((Number) v).doubleValue();
            try { return Double.parseDouble(str(v).trim()); } catch (NumberFormatException e) { return 0; }
        }
        @SuppressWarnings("unchecked")
        public List<Object> l(String k) { Object v = get(k); return v instanceof List ? (List<Object>) v : new ArrayList<>(); }
        public boolean has(String k) { return !s(k).isEmpty(); }
    }

    /** A failed call: answered with code 1 and the message. */
    static final class Fail extends RuntimeException { Fail(String m) { super(m); } }

    /** A reply sent as it is, without the envelope. */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        Raw(String type, String body) { this(200, type, body.getBytes(StandardCharsets.UTF_8)); }
    }

    interface H { Object on(M p) throws Exception; }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long QUOTE_WINDOW_S = 1800;
    private static JsonElement seed;

    private final HttpServer server;
    private final ExecutorService pool;
    private final String url;
    private final M db;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> upTokens = new HashSet<>(), leadTokens = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random rnd = new Random();

    private Backend(int port) throws IOException {
        db = (M) conv(seed());
        for (String t : new String[]{"collections", "history", "cart", "orders", "enquiries", "leads"}) db.put(t, new ArrayList<>());
        List<Object> cities = new ArrayList<>();
        for (M pr : t("provinces")) for (Object o : pr.l("cities")) {
            M c = (M) o;
            cities.add(c.with("provinceId", pr.get("id")).with("provinceName", pr.get("name")).with("provinceLetter", pr.get("letter")));
        }
        db.put("cities", cities);
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread th = new Thread(r, "backend"); th.setDaemon(true); return th; });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one). The seed file is read once per JVM. */
    public static Backend start(int port) {
        try { return new Backend(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String url() { return url; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** The SMS code last sent to the phone (also printed to stdout), or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** The payment provider's notify: marks an unpaid order paid (orderStatus 1). */
    public synchronized void paid(long orderId) {
        M o = need("orders", orderId, "订单不存在");
        if (o.n("orderStatus") != 0) throw new Fail("订单不是待支付状态");
        o.put("orderStatus", 1L);
    }

    /** The editors publish a copy of an article under a new id, now: it heads the feeds. */
    public synchronized void publish(long id, long copyOf) {
        M a = new M();
        a.putAll(need("articles", copyOf, "此文章已被删除"));
        a.put("id", id);
        a.put("publish", System.currentTimeMillis());
        db.l("articles").add(a);
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend listening at " + b.url());
    }

    private static synchronized JsonElement seed() {
        if (seed == null) {
            try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
                if (in == null) throw new IllegalStateException("seed.json is not on the class path");
                seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return seed;
    }

    /** JSON tree to M / List / Long / Double / String / Boolean; numbers written without '.' stay whole. */
    static Object conv(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            M m = new M();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) m.put(en.getKey(), conv(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(conv(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            return s.contains(".") || s.contains("e") || s.contains("E") ? (Object) p.getAsDouble() : (Object) p.getAsLong();
        }
        return p.getAsString();
    }

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite()) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }

    static M m(Object... kv) {
        M m = new M();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath().replaceAll("/{2,}", "/");
            M p = params(x);
            p.put("@path", path);
            p.put("@token", x.getRequestHeaders().getFirst("token"));
            H h = routes.get(path);
            for (String pre : new String[]{"/img/", "/up/", "/pages/"}) if (h == null && path.startsWith(pre)) h = routes.get(pre);
            if (h == null) { send(x, new Raw(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8))); return; }
            M env;
            synchronized (this) {
                try {
                    Object out = h.on(p);
                    if (out instanceof Raw) { send(x, (Raw) out); return; }
                    env = m("code", 0, "message", "", "data", out);
                } catch (Fail f) {
                    env = m("code", 1, "message", f.getMessage());
                }
            }
            send(x, new Raw("application/json; charset=utf-8", abs(GSON.toJson(env))));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            x.close();
        }
    }

    /** Paths of pictures and pages served here become absolute URLs of this server. */
    private String abs(String s) {
        for (String pre : new String[]{"/img/", "/up/", "/pages/"}) s = s.replace("\"" + pre, "\"" + url + pre);
        return s;
    }

    private static void send(HttpExchange x, Raw r) {
        try {
            x.getResponseHeaders().set("Content-Type", r.type);
            x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) x.getResponseBody().write(r.body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static M params(HttpExchange x) throws IOException {
        M p = new M();
        form(x.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        InputStream in = x.getRequestBody();
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        byte[] body = buf.toByteArray();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return p;
        if (type.contains("json")) {
            Object o = conv(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)));
            if (o instanceof M) p.putAll((M) o);
        } else if (type.contains("multipart/")) {
            multipart(body, x.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), p);
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, M p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) p.put(URLDecoder.decode(kv, "UTF-8"), "");
            else p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text fields as strings, file fields as byte[]. */
    private static void multipart(byte[] body, String boundary, M p) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(body, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            p.put(name, headers.contains("filename=") ? data : new String(data, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour PNG (colour from the name), made in code. */
    static byte[] png(String name, int w, int h) {
        int c = name.hashCode() * 0x9E3779B1;
        byte[] row = new byte[1 + w * 3];
        for (int i = 0; i < w; i++) {
            row[1 + i * 3] = (byte) (60 + ((c >>> 16) & 0xFF) % 170);
            row[2 + i * 3] = (byte) (60 + ((c >>> 8) & 0xFF) % 170);
            row[3 + i * 3] = (byte) (60 + (c & 0xFF) % 170);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) raw.write(row, 0, row.length);
        Deflater z = new Deflater();
        z.setInput(raw.toByteArray());
        z.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        while (!z.finished()) idat.write(b, 0, z.deflate(b));
        z.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w); d.writeInt(h); d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t); d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static long day(String date) {
        try { return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime(); } catch (Exception e) { return 0; }
    }

    // ---------------------------------------------------------------- store

    @SuppressWarnings("unchecked")
    private List<M> t(String table) { return (List<M>) (List<?>) db.l(table); }

    private M byId(String table, Object id) { return first(table, r -> r.s("id").equals(str(id))); }

    private M first(String table, Predicate<M> f) {
        for (M r : t(table)) if (f.test(r)) return r;
        return null;
    }

    private List<M> where(String table, Predicate<M> f) { return t(table).stream().filter(f).collect(Collectors.toList()); }

    private M need(String table, Object id, String msg) {
        M r = str(id).isEmpty() ? null : byId(table, id);
        if (r == null) throw new Fail(msg);
        return r;
    }

    private M insert(String table, M row) {
        long id = 1;
        for (M r : t(table)) id = Math.max(id, r.n("id") + 1);
        row.put("id", id);
        db.l(table).add(row);
        return row;
    }

    private static void check(boolean ok, String msg) { if (!ok) throw new Fail(msg); }

    /** {total, pages, pageNum, lastPage, list} of the page the request asks for. */
    static M page(List<?> all, M p, int size) {
        if (p.n("pageSize") > 0) size = (int) Math.min(p.n("pageSize"), 100000);
        int num = (int) Math.max(1, Math.min(p.n("pageNum"), 100000));
        int total = all.size(), pages = (total + size - 1) / size;
        int from = (int) Math.min(total, (long) (num - 1) * size);
        return m("total", total, "pages", pages, "pageNum", num, "pageSize", size, "lastPage", num >= pages,
                "list", new ArrayList<>(all.subList(from, Math.min(total, from + size))));
    }

    static boolean anyOf(String list, Object v) {
        return list.isEmpty() || Arrays.asList(list.split(",")).contains(str(v));
    }

    private M member(Object id) { return byId("members", id); }

    private M login(M p) {
        String tok = p.s("@token");
        M mem = tok.isEmpty() ? null : first("members", r -> tok.equals(r.s("token")));
        if (mem == null) throw new Fail("请先登录!");
        return mem;
    }

    private M seriesOf(M spec) { return byId("series", spec.get("seriesId")); }

    private M factoryOf(M series) { return byId("factories", series.get("factoryId")); }

    private M brandOf(M series) { return byId("brands", factoryOf(series).get("brandId")); }

    private List<M> specsOf(M series, String states) {
        return where("specs", s -> s.s("seriesId").equals(series.s("id")) && anyOf(states, s.get("state")));
    }

    private List<M> dealersFor(M spec, Object city) {
        String c = str(city), brand = brandOf(seriesOf(spec)).s("id");
        return where("dealers", d -> d.s("brandId").equals(brand) && (c.isEmpty() || c.equals("0") || d.s("cityId").equals(c)));
    }

    static long dealerPrice(M d, M spec) { return Math.max(0, spec.n("guide") - d.n("discount")); }

    /** The lowest dealer price in the city, or the guide price where no dealer sells it. */
    private long price(M spec, Object city) {
        return dealersFor(spec, city).stream().mapToLong(d -> dealerPrice(d, spec)).min().orElse(spec.n("guide"));
    }

    private M cheapest(M spec, Object city) {
        return dealersFor(spec, city).stream().min(Comparator.comparingLong(d -> dealerPrice(d, spec))).orElse(null);
    }

    private M onSaleOf(M spec, Object city) {
        return first("onSales", o -> o.s("specId").equals(spec.s("id")) && (str(city).isEmpty() || o.s("cityId").equals(str(city))));
    }

    /** The displacement in litres as the app shows it before its "L" ("2.0T" gives "2.0"). */
    static String litres(M spec) { return spec.s("disp").replaceAll("[^0-9.]", ""); }

    static String model(M spec) { return spec.s("year") + " " + spec.s("name"); }

    static String specPic(M spec) { return "/img/spec-" + spec.s("id") + "-1-1.png"; }

    static String logo(String kind, Object id) { return "/img/" + kind + "-" + str(id) + ".png"; }

    private long seriesState(M series) {
        return specsOf(series, "").stream().mapToLong(s -> s.n("state")).min().orElse(40);
    }

    private String code(String table, Object key) { return ((M) ((M) db.get("codes")).get(table)).s(str(key)); }

    /** Pictures of a spec: counts per body type in the seed, one placeholder PNG each. */
    private List<M> pics(M spec) {
        List<M> out = new ArrayList<>();
        List<Object> counts = spec.l("pics");
        for (int b = 1; b <= counts.size(); b++)
            for (int n = 1; n <= ((Number) counts.get(b - 1)).intValue(); n++)
                out.add(m("specId", spec.get("id"), "bodyId", (long) b, "url", "/img/spec-" + spec.s("id") + "-" + b + "-" + n + ".png",
                        "pic", "/img/spec-" + spec.s("id") + "-" + b + "-" + n + ".png", "width", 800, "height", 600));
        return out;
    }

    /** A series as every list bean reads it (the names differ per bean, so all are given). */
    private M seriesCard(M se, List<M> specs, Object city) {
        long min = specs.stream().mapToLong(s -> price(s, city)).min().orElse(0), max = specs.stream().mapToLong(s -> price(s, city)).max().orElse(0);
        String logo = logo("series", se.get("id"));
        return m("id", se.get("id"), "seriesId", se.s("id"), "name", se.get("name"), "seriesName", se.get("name"), "sereisName", se.get("name"),
                "logo", logo, "logoUrl", logo, "seriesLogo", logo, "lsjLogo", logo("series-lsj", se.get("id")), "level", se.get("levelId"),
                "minPrice", min, "maxPrice", max, "seriesMinPrice", min, "seriesMaxPrice", max, "sereisMinPrice", min, "sereisMaxPrice", max,
                "num", specs.size(), "state", seriesState(se), "factoryName", factoryOf(se).get("name"),
                "seriesList", specs.stream().map(s -> m("specId", s.get("id"), "specName", model(s), "price", price(s, city))).collect(Collectors.toList()));
    }

    /** Series grouped by maker: [{factory_id, factory_name, seriesList}]. */
    private List<M> byFactory(Object brandId, Function<M, List<M>> specsOfSeries, Object city) {
        List<M> out = new ArrayList<>();
        for (M f : where("factories", f -> f.s("brandId").equals(str(brandId)))) {
            List<M> cards = new ArrayList<>();
            for (M se : where("series", s -> s.s("factoryId").equals(f.s("id")))) {
                List<M> specs = specsOfSeries.apply(se);
                if (!specs.isEmpty()) cards.add(seriesCard(se, specs, city));
            }
            if (!cards.isEmpty()) out.add(m("factory_id", f.get("id"), "factory_name", f.get("name"), "seriesList", cards));
        }
        return out;
    }

    private M brandOut(M b) {
        return m("id", b.get("id"), "name", b.get("name"), "logo", logo("brand", b.get("id")), "letter", b.get("letter"), "country", b.get("country"),
                "isHot", b.s("hot"));
    }

    private List<M> brandGroups(Predicate<M> f) {
        Map<String, List<M>> g = new TreeMap<>();
        for (M b : where("brands", f)) g.computeIfAbsent(b.s("letter"), k -> new ArrayList<>()).add(brandOut(b));
        List<M> out = new ArrayList<>();
        g.forEach((k, v) -> out.add(m("letter", k, "brandList", v)));
        return out;
    }

    private M brandOfTarget(String table, M row) { return brandOf(byId("series", table.equals("onSales") ? seriesOf(byId("specs", row.get("specId"))).get("id") : row.get("seriesId"))); }

    private M cityOut(M c) {
        return m("id", c.get("id"), "provinceId", c.get("provinceId"), "provinceName", c.get("provinceName"), "provinceLetter", c.get("provinceLetter"),
                "cityId", c.get("id"), "cityName", c.get("name"), "cityPinyin", c.get("pinyin"), "cityLetter", c.s("pinyin").substring(0, 1).toUpperCase(),
                "state", c.get("alive"));
    }

    private List<M> cityGroups(Predicate<M> f) {
        Map<String, List<M>> g = new TreeMap<>();
        for (M c : where("cities", f)) { M o = cityOut(c); g.computeIfAbsent(o.s("cityLetter"), k -> new ArrayList<>()).add(o); }
        List<M> out = new ArrayList<>();
        g.forEach((k, v) -> out.add(m("letter", k, "areaList", v)));
        return out;
    }

    private List<M> ads(String pos, Object city) {
        return where("ads", a -> a.s("pos").equals(pos) && (a.n("cityId") == 0 || a.s("cityId").equals(str(city))));
    }

    static M adOut(M a) {
        return m("id", a.get("id"), "title", a.get("title"), "pic", a.get("pic"), "url", "/pages/ad.html?id=" + a.s("id"), "description", a.get("desc"),
                "template", a.n("template"), "framesNum", a.n("frames"), "showAdTag", a.n("tag"), "dealersId", a.get("dealersId"));
    }

    private M articleOut(M a) {
        List<String> imgs = new ArrayList<>();
        for (int i = 1; i <= a.n("imgs"); i++) imgs.add("/img/article-" + a.s("id") + "-" + i + ".png");
        return m("id", a.get("id"), "channelId", a.get("channelId"), "title", a.get("title"), "author", a.get("author"), "source", a.get("source"),
                "sourceUrl", "", "url", "", "img", imgs.isEmpty() ? "" : imgs.get(0), "pic", imgs.isEmpty() ? "" : imgs.get(0), "imgList", String.join(",", imgs),
                "mark", a.l("marks").isEmpty() ? "" : a.l("marks").get(0), "videoLength", a.n("video"), "mediaType", a.get("media"),
                "displayType", a.get("display"), "template", 0, "adFlag", false, "description", a.get("summary"), "summary", a.get("summary"),
                "publishTime", a.get("publish"), "commentCount", String.valueOf(where("comments", c -> c.s("articleId").equals(a.s("id"))).size()),
                "pvCount", a.s("pv").isEmpty() ? "0" : a.s("pv"));
    }

    private M groupOut(M g) {
        return m("id", g.s("id"), "name", g.get("name"), "pic", g.get("pic"), "url", "/pages/group.html?id=" + g.s("id"), "minPrice", g.get("minPrice"),
                "maxPrice", g.get("maxPrice"), "enrolment", g.s("enrolment"), "startGroupTime", g.get("start"));
    }

    private static long daysLeft(M mk) { return Math.max(0, (day(mk.s("end")) - System.currentTimeMillis()) / 86400000L + 1); }

    private M marketOut(M k) {
        return m("id", k.get("id"), "marketName", k.get("marketName"), "marketType", k.get("marketType"), "titleList", k.get("titleList"),
                "url", "/pages/market.html?id=" + k.s("id"), "picType", k.get("picType"), "pic", k.l("pics").isEmpty() ? "" : k.l("pics").get(0),
                "pics", k.get("pics"), "desc", k.get("desc"), "daysRemaining", daysLeft(k), "publishTime", k.get("publish"), "title", k.get("title"),
                "seriesId", k.get("seriesId"), "dealersId", k.get("dealerId"));
    }

    /** The joined fields of a collection / history target (type: 1 series, 2 spec, 3 on-sale item, 4 group, 5 market). */
    private M targetOut(long type, Object id, Object city) {
        M o = new M();
        if (type == 1) {
            M se = byId("series", id);
            if (se == null) return null;
            M c = seriesCard(se, specsOf(se, "20,30"), city);
            return o.with("name", se.get("name")).with("pic", c.get("logo")).with("minPrice", c.get("minPrice")).with("maxPrice", c.get("maxPrice")).with("num", c.get("num"));
        }
        if (type == 2 || type == 3) {
            M os = type == 3 ? byId("onSales", id) : null;
            M sp = byId("specs", os != null ? os.get("specId") : id);
            if (sp == null) return null;
            o.with("seriesName", seriesOf(sp).get("name")).with("name", model(sp)).with("pic", specPic(sp)).with("guirdePrice", sp.get("guide"));
            return os == null ? o.with("price", price(sp, city)) : o.with("price", os.get("price")).with("soldNum", os.get("sold"));
        }
        if (type == 4) {
            M g = byId("groups", id);
            if (g == null) return null;
            M go = groupOut(g);
            return o.with("name", g.get("name")).with("pic", g.get("pic")).with("enrollNum", g.get("enrolment")).with("publishTime", g.get("start"))
                    .with("minPrice", g.get("minPrice")).with("maxPrice", g.get("maxPrice")).with("marketUrl", go.get("url"));
        }
        M k = byId("markets", id);
        if (k == null) return null;
        return o.with("name", k.get("title")).with("daysRemaining", daysLeft(k)).with("publishTime", k.get("publish")).with("mraketPic", k.get("pics"))
                .with("marketUrl", "/pages/market.html?id=" + k.s("id"));
    }

    private static final String[] TARGETS = {"", "series", "specs", "onSales", "groups", "markets"};

    private void history(Object mId, long type, Object target) {
        if (member(mId) == null) return; // logged-out callers send "1", which is no member
        t("history").removeIf(h -> h.s("mId").equals(str(mId)) && h.n("type") == type && h.s("targetId").equals(str(target)));
        insert("history", m("mId", str(mId), "type", type, "targetId", str(target), "time", System.currentTimeMillis()));
    }

    private M cartOut(M c) {
        M os = byId("onSales", c.get("skuId")), sp = byId("specs", os.get("specId")), city = byId("cities", c.get("cityId"));
        return m("id", c.get("id"), "skuId", c.get("skuId"), "specId", sp.get("id"), "specName", model(sp), "logo", specPic(sp), "cityId", c.n("cityId"),
                "cityName", city == null ? "" : city.get("name"), "provinceName", city == null ? "" : city.get("provinceName"), "number", c.get("number"),
                "payType", c.get("payType"), "outColor", c.get("outColor"), "innerColor", c.get("innerColor"), "leastEarnestMall", os.get("deposit"),
                "platformPrice", os.get("price"), "flag", false);
    }

    private M orderOut(M o) {
        M os = byId("onSales", o.get("skuId")), sp = byId("specs", os.get("specId"));
        return m("orderId", o.get("id"), "code", o.get("code"), "specName", model(sp), "logo", specPic(sp), "innerColor", o.get("innerColor"),
                "outColor", o.get("outColor"), "number", o.get("number"), "leastEarnest", os.s("deposit"), "platformPrice", os.get("price"),
                "orderPayType", o.get("payType"), "payStatus", o.n("payStatus"), "orderStatus", o.get("orderStatus"), "name", o.get("name"),
                "phone", o.get("phone"), "address", o.get("address"), "pickData", o.get("pickDate"), "cityId", o.n("cityId"), "skuId", o.get("skuId"),
                "refundRejectMemo", o.get("refundRejectMemo"));
    }

    private M commentOut(M c, String uid) {
        M au = member(c.get("mId"));
        M o = m("id", c.get("id"), "content", c.get("content"), "createTime", c.s("time"), "headPic", au == null ? "" : au.get("pic"),
                "uname", au == null ? "" : au.get("nickName"), "username", au == null ? "" : au.get("nickName"),
                "isLike", c.l("likes").stream().anyMatch(x -> str(x).equals(uid)), "upCount", String.valueOf(c.l("likes").size()));
        // every comment has its replyMessage, empty when it answers none (the list reads it on each row)
        M r = c.n("replyId") == 0 ? null : byId("comments", c.get("replyId"));
        M ra = r == null ? null : member(r.get("mId"));
        o.put("replyMessage", m("username", ra == null ? "" : ra.get("nickName"), "replyMessage", r == null ? "" : r.get("content")));
        return o;
    }

    private long unread(M e) { return e.l("quotes").stream().filter(q -> !Boolean.TRUE.equals(((M) q).get("read"))).count(); }

    /** An enquiry for MyInquiryBean / DateEnquiryBean / EnquiryDetailResponse; latest = the DateEnquiryBean status codes. */
    private M enquiryOut(M e, boolean latest) {
        M sp = byId("specs", e.get("specId"));
        long left = Math.max(0, QUOTE_WINDOW_S - (System.currentTimeMillis() - e.n("created")) / 1000);
        List<Object> qs = e.l("quotes");
        M best = qs.stream().map(q -> (M) q).min(Comparator.comparingLong(q -> q.n("price"))).orElse(null);
        long status = latest ? (qs.isEmpty() ? 0 : 1) : (left > 0 ? 1 : 3);
        return m("id", e.get("id"), "specId", sp.get("id"), "specName", model(sp), "specPic", specPic(sp), "seriesName", seriesOf(sp).get("name"),
                "licensingCity", e.get("cityName"), "enquiryStatus", status, "remainderSeconds", left, "unread", unread(e),
                "offerPriceNum", qs.size(), "lowestPrice", best == null ? 0 : best.get("price"), "dealerName", best == null ? "" : best.get("dealerName"),
                "guidePrice", sp.get("guide"), "askBeginTime", fmt(e.n("created"), "yyyy-MM-dd HH:mm:ss"), "createTime", fmt(e.n("created"), "yyyy-MM-dd HH:mm"),
                "isCancel", 0, "enquiryCode", "XJ" + fmt(e.n("created"), "yyyyMMdd") + e.s("id"), "skuUserId", e.get("mId"));
    }

    /** Whether a spec meets the filters of the search screens (empty filter = any). */
    private boolean matches(M sp, M p) {
        M se = seriesOf(sp), br = brandOf(se);
        double disp = Double.parseDouble("0" + sp.s("disp").replaceAll("[^0-9.]", ""));
        String kw = (p.has("keyword") ? p.s("keyword") : p.s("keyWord")).trim().toLowerCase();
        String[] sel = ((p.has("select_param_id") ? p.s("select_param_id") : "0") + "_0_0_0").replace("__", "_0_").split("_");
        String seats = p.s("seatNum");
        long n = se.n("seats");
        String[] country = p.s("country").isEmpty() ? new String[0] : p.s("country").split(",");
        return within(p, "minPrice", "maxPrice", sp.n("guide")) && within(p, "minDisplacement", "maxDisplacement", disp)
                && anyOf(p.s("intakeType"), sp.get("intake")) && anyOf(p.s("energy") + p.s("energyId"), sp.get("energy"))
                && anyOf(p.s("flowMode") + p.s("flowModeId"), sp.get("flow")) && anyOf(p.s("drivingModel"), sp.get("drive"))
                && anyOf(p.s("level_id") + p.s("levelId"), se.get("levelId")) && anyOf(p.s("typeName"), se.get("body"))
                && anyOf(p.s("importDesc"), se.get("importDesc"))
                && (seats.isEmpty() || anyOf(seats, n <= 2 ? 1 : n <= 5 ? 2 : n <= 7 ? 3 : 4) || (n == 7 && anyOf(seats, 4)))
                && (country.length == 0 || Arrays.stream(country).anyMatch(c -> !c.isEmpty() && br.s("country").startsWith(c.substring(0, 1))))
                && (p.s("judgingCondition").isEmpty() || se.l("config").containsAll(Arrays.asList(p.s("judgingCondition").split(","))))
                && (kw.isEmpty() || (se.s("name") + br.s("name") + factoryOf(se).s("name")).toLowerCase().contains(kw))
                && (sel[0].equals("0") || sel[0].equals(br.s("id"))) && (sel[1].equals("0") || sel[1].equals(se.s("id")))
                && (sel[2].equals("0") || sel[2].equals(sp.s("id")));
    }

    private static boolean within(M p, String lo, String hi, double v) {
        return (p.d(lo) <= 0 || v >= p.d(lo)) && (p.d(hi) <= 0 || v <= p.d(hi));
    }

    /** Series with at least one matching spec on sale or coming, in the order sortType asks for. */
    private List<M> search(M p) {
        List<M> out = new ArrayList<>();
        List<String> only = new ArrayList<>();
        if (p.has("series")) for (Object o : (List<?>) conv(new JsonParser().parse(p.s("series")))) only.add(((M) o).s("seriesId"));
        for (M se : t("series")) {
            if (!only.isEmpty() && !only.contains(se.s("id"))) continue;
            List<M> specs = specsOf(se, "20,30").stream().filter(s -> matches(s, p)).collect(Collectors.toList());
            if (!specs.isEmpty()) out.add(seriesCard(se, specs, p.get("cityId")).with("hot", se.get("hot"))
                    .with("fuel", specs.stream().mapToDouble(s -> s.d("fuel")).min().orElse(0)).with("hp", specs.stream().mapToLong(s -> s.n("hp")).max().orElse(0)));
        }
        Comparator<M> c;
        switch (p.s("sortType")) {
            case "1": c = Comparator.comparingLong((M s) -> -s.n("maxPrice")); break;
            case "2": c = Comparator.comparingLong((M s) -> s.n("minPrice")); break;
            case "3": c = Comparator.comparingDouble((M s) -> s.d("fuel")); break;
            case "4": c = Comparator.comparingLong((M s) -> -s.n("hp")); break;
            default: c = Comparator.comparingLong((M s) -> -s.n("hot"));
        }
        out.sort(c);
        return out;
    }

    /** A parameter sheet of one spec; the same groups and params in the same order for every spec. */
    private M params(M sp, Object city) {
        M se = seriesOf(sp);
        M features = (M) ((M) db.get("codes")).get("features");
        List<M> groups = new ArrayList<>();
        Object[][] sheet = {
                {"基本参数", "车型名称", model(sp), "厂商指导价(元)", sp.get("guide"), "经销商报价(元)", price(sp, city), "级别", byId("levels", se.get("levelId")).get("name"),
                        "能源类型", code("energy", sp.get("energy")), "车身结构", se.get("body"), "座位数(个)", se.get("seats")},
                {"发动机", "排量", sp.get("disp"), "最大马力(Ps)", sp.get("hp"), "进气形式", sp.n("intake") == 0 ? "-" : code("intake", sp.get("intake")),
                        "综合油耗(L/100km)", sp.get("fuel")},
                {"变速箱", "变速箱", sp.get("gearbox"), "变速方式", code("flow", sp.get("flow"))},
                {"底盘转向", "驱动方式", code("drive", sp.get("drive"))},
                {"主要配置"}};
        for (int g = 0; g < sheet.length; g++) {
            List<M> ps = new ArrayList<>();
            for (int i = 1; i < sheet[g].length; i += 2) ps.add(m("paramId", (long) (g * 100 + i / 2 + 1), "paramName", sheet[g][i], "paramValue", str(sheet[g][i + 1])));
            if (g == sheet.length - 1) {
                int i = 0;
                for (String k : features.keySet()) ps.add(m("paramId", (long) (g * 100 + ++i), "paramName", features.s(k), "paramValue", se.l("config").contains(k) ? "●" : "-"));
            }
            groups.add(m("groupId", (long) g + 1, "groupName", sheet[g][0], "paramList", ps));
        }
        List<M> colours = new ArrayList<>();
        for (Object o : se.l("out")) colours.add(m("colorName", ((List<?>) o).get(0), "colorValue", ((List<?>) o).get(1)));
        return m("specId", sp.get("id"), "specName", model(sp), "specColorList", colours, "groupParamsViewModelList", groups);
    }

    private Object payData(List<M> orders, String channel) {
        long total = 0;
        StringBuilder codes = new StringBuilder();
        for (M o : orders) {
            total += byId("onSales", o.get("skuId")).n("deposit") * o.n("number");
            codes.append(codes.length() == 0 ? "" : ",").append(o.s("code"));
        }
        String nonce = Long.toHexString(rnd.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (channel.equals("1")) {
            M w = m("appid", "wx0000000000standin", "partnerid", "1900000109", "prepayid", "wx" + md5(codes.toString().getBytes(StandardCharsets.UTF_8)).substring(0, 24),
                    "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay");
            w.put("sign", md5((GSON.toJson(w) + total).getBytes(StandardCharsets.UTF_8)).toUpperCase());
            return GSON.toJson(w);
        }
        String biz = GSON.toJson(m("out_trade_no", codes.toString(), "total_amount", total + ".00", "subject", "购车定金", "product_code", "QUICK_MSECURITY_PAY"));
        String info = "app_id=2019000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + ts + "&version=1.0";
        return info + "&sign=" + md5(info.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, H h) { routes.put(path, h); }

    private void routes() {
        // member & login
        on("/app/appVerificationCode/sendVerificationCode", p -> {
            check(p.s("phone").matches("1\\d{10}"), p.has("phone") ? "手机号格式不正确" : "请输入手机号");
            String code = String.format("%04d", rnd.nextInt(10000));
            smsCodes.put(p.s("phone"), code);
            System.out.println("[backend] SMS code for " + p.s("phone") + ": " + code);
            return null;
        });
        on("/app/appMember/login", p -> {
            check(p.has("phone"), "请输入手机号");
            check(p.has("code"), "请输入验证码");
            check(p.s("code").equals(smsCodes.get(p.s("phone"))), "验证码错误");
            smsCodes.remove(p.s("phone"));
            M mem = first("members", r -> r.s("phone").equals(p.s("phone")));
            if (mem == null) mem = insert("members", m("phone", p.s("phone"), "nickName", "用户" + p.s("phone").substring(Math.max(0, p.s("phone").length() - 4))));
            return mem.with("token", UUID.randomUUID().toString().replace("-", "")).with("equipmenttype", p.s("equipmenttype"));
        });
        on("/app/appMember/updateMember", p -> {
            M mem = need("members", p.get("id"), "用户不存在");
            if (p.has("nickname")) mem.put("nickName", p.s("nickname"));
            if (p.has("phone")) mem.put("phone", p.s("phone"));
            for (String k : new String[]{"sex", "cityName", "equipmenttype"}) if (p.has(k)) mem.put(k, p.s(k));
            if (p.has("pic")) mem.put("pic", uploads.containsKey(p.s("pic")) ? "/up/" + p.s("pic") : p.s("pic"));
            if (p.has("birthday")) {
                String b = p.s("birthday");
                long ms = b.matches("\\d{9,}") ? Long.parseLong(b) : day(b.replaceAll("[年月./]", "-").replace("日", ""));
                check(ms != 0 || b.matches("\\d+"), "生日格式不正确");
                mem.put("birthday", String.valueOf(ms));
            }
            return mem;
        });
        on("/app/appMember/uploadToken", p -> {
            String tok = "up-" + UUID.randomUUID().toString().replace("-", "");
            upTokens.add(tok);
            return m("upToken", tok);
        });
        H upload = p -> {
            if (!upTokens.contains(p.s("token"))) return new Raw(401, "application/json", "{\"error\":\"invalid upload token\"}".getBytes(StandardCharsets.UTF_8));
            if (!(p.get("file") instanceof byte[])) return new Raw(400, "application/json", "{\"error\":\"file is missing\"}".getBytes(StandardCharsets.UTF_8));
            byte[] file = (byte[]) p.get("file");
            String hash = md5(file), key = p.has("key") ? p.s("key") : "u" + hash.substring(0, 12);
            uploads.put(key, file);
            return new Raw("application/json", GSON.toJson(m("key", key, "hash", hash)));
        };
        on("/qiniu/upload", upload);
        on("/", upload);
        on("/up/", p -> {
            byte[] b = uploads.get(p.s("@path").substring(4));
            return b == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, "image/jpeg", b);
        });
        on("/app/appMember/getMessagePage", p -> {
            M mem = member(p.get("mId"));
            List<M> all = where("messages", r -> r.n("mId") == 0 || (mem != null && r.s("mId").equals(mem.s("id"))));
            all.sort(Comparator.comparingLong((M r) -> -r.n("time")));
            M pg = page(all.stream().map(r -> m("id", r.get("id"), "content", r.get("content"), "createTime", r.get("time"), "type", r.get("type"),
                    "articleId", r.get("articleId"), "articleType", r.get("articleType"), "source", r.get("source"))).collect(Collectors.toList()), p, 20);
            if (mem != null) for (Object o : pg.l("list")) if (!mem.l("readMessages").contains(((M) o).get("id"))) {
                List<Object> read = mem.l("readMessages");
                read.add(((M) o).get("id"));
                mem.put("readMessages", read);
            }
            return pg;
        });
        on("/app/appMember/getMessageInfo", p -> {
            M mem = need("members", p.get("mId"), "请先登录");
            long n = where("messages", r -> (r.n("mId") == 0 || r.s("mId").equals(mem.s("id"))) && !mem.l("readMessages").contains(r.get("id"))).size();
            return m("count", n, "unreadNum", n);
        });

        // ads, home, version
        on("/app/appAd/opening", p -> ads("opening", p.get("cityId")).stream().findFirst().map(Backend::adOut).orElse(null));
        on("/app/appAd/chooseAd", p -> ads("choose", p.get("cityId")).stream().findFirst().map(Backend::adOut).orElse(null));
        on("/app/appAd/index", p -> m("bannerList", ads("banner", p.get("cityId")).stream().map(Backend::adOut).collect(Collectors.toList()),
                "columnList", ads("column", p.get("cityId")).stream().map(Backend::adOut).collect(Collectors.toList()), "detailList", new ArrayList<>()));
        on("/app/appAd/channelAd", p -> {
            String ch = p.has("channelId") ? p.s("channelId") : "0";
            long room = where("articles", a -> ch.equals("0") || a.s("channelId").equals(ch)).size();
            List<M> out = new ArrayList<>();
            for (M a : ads("channel", p.get("cityId"))) if (a.s("channelId").equals(ch)) out.add(adOut(a).with("framesNum", Math.min(a.n("frames"), room + out.size())));
            return out;
        });
        on("/app/appAd/quotation", p -> ads("quotation", p.get("cityId")).stream().map(Backend::adOut).collect(Collectors.toList()));
        on("/app/appAd/seriesAd", p -> ads("series", p.get("cityId")).stream().findFirst().map(Backend::adOut).orElse(null));
        on("/app/appAd/getAd", p -> ads(p.has("position") ? p.s("position") : "banner", p.get("cityId")).stream().map(Backend::adOut).collect(Collectors.toList()));
        on("/app/version/index", p -> p.s("type").equals("0") || !p.has("type") ? db.get("version") : null);
        on("/market/getIndexMarket", p -> where("markets", k -> k.s("cityId").equals(p.s("cityId")) && daysLeft(k) > 0).stream().limit(3).map(this::marketOut).collect(Collectors.toList()));
        H recommend = p -> {
            int[] i = {0};
            List<M> sel = t("selections").stream().map(s -> { M o = new M(); o.putAll(s); return o.with("pic", "/img/selection-" + ++i[0] + ".png"); }).collect(Collectors.toList());
            List<M> series = new ArrayList<>();
            for (M se : where("series", s -> s.n("hot") == 1)) {
                M c = seriesCard(se, specsOf(se, "20,30"), p.get("cityId"));
                series.add(c.with("pic", c.get("logo")).with("title", se.get("name")).with("url", "").with("framesNum", 0));
            }
            return m("appSelectionList", sel, "brandList", where("brands", b -> b.n("hot") == 1).stream().map(this::brandOut).collect(Collectors.toList()),
                    "seriesList", series);
        };
        on("/app/recommend/getSelectedRecommendation", recommend);
        on("/app/appChooseCar/getAppChooseCar", p -> t("selections"));

        // cities
        on("/app/area/getAliveCity", p -> cityGroups(c -> c.n("alive") == 1));
        on("/app/area/getAllCity", p -> cityGroups(c -> true));
        on("/app/shopCar/getProvince", p -> {
            List<M> out = new ArrayList<>();
            for (M pr : t("provinces")) {
                List<M> cs = pr.l("cities").stream().map(o -> (M) o).filter(c -> !p.s("type").equals("1") || c.n("alive") == 1)
                        .map(c -> m("cityId", c.get("id"), "cityName", c.get("name"), "area", c.get("areas"))).collect(Collectors.toList());
                if (!cs.isEmpty()) out.add(m("id", pr.get("id"), "pickerViewText", pr.get("name"), "cityModelList", cs));
            }
            return out;
        });

        // brands & series
        on("/app/brand/getAll", p -> brandGroups(b -> true));
        on("/app/brand/getGrouponBrand", p -> brandGroups(b -> t("groups").stream().anyMatch(g -> g.s("cityId").equals(p.s("cityId")) && brandOfTarget("groups", g) == b)));
        on("/app/brand/getAppOnSalesBrand", p -> brandGroups(b -> t("onSales").stream().anyMatch(o -> (!p.has("cityId") || o.s("cityId").equals(p.s("cityId"))) && brandOfTarget("onSales", o) == b)));
        on("/app/brand/getGrouponBrandRecommend", p -> where("brands", b -> t("groups").stream().anyMatch(g -> g.s("cityId").equals(p.s("cityId")) && brandOfTarget("groups", g) == b))
                .stream().map(this::brandOut).collect(Collectors.toList()));
        on("/app/series/getLevel", p -> t("levels").stream().map(l -> m("id", l.get("id"), "name", l.get("name"), "select", false)).collect(Collectors.toList()));
        on("/app/series/getSeriesByBrand", p -> {
            need("brands", p.get("brand_id"), "品牌不存在");
            return byFactory(p.get("brand_id"), se -> specsOf(se, p.s("states")), null);
        });
        on("/app/groupPurchase/getGroupPurchaseSeries", p -> byFactory(p.get("brandId"), se -> t("groups").stream()
                .anyMatch(g -> g.s("seriesId").equals(se.s("id")) && g.s("cityId").equals(p.s("cityId"))) ? specsOf(se, "20,30") : new ArrayList<>(), p.get("cityId")));
        on("/app/series/getSpecBySeriesWithPrice", p -> {
            M se = need("series", p.get("series_id"), "车系不存在");
            List<M> specs = specsOf(se, p.s("states"));
            List<String> years = specs.stream().map(s -> s.s("year")).distinct().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
            Map<String, M> groups = new LinkedHashMap<>();
            specs.sort(Comparator.comparing((M s) -> s.s("disp")).thenComparingLong(s -> s.n("hp")).thenComparingLong(s -> s.n("guide")));
            for (M s : specs) {
                if (p.has("yearName") && !p.s("yearName").equals(s.s("year"))) continue;
                String key = s.s("disp") + "/" + s.s("hp") + "/" + s.s("intake");
                String intake = s.n("intake") == 0 ? code("energy", s.get("energy")) : code("intake", s.get("intake"));
                M g = groups.computeIfAbsent(key, k -> m("firstClassify", m("seriesId", se.get("id"), "displacement", litres(s), "housePower", String.valueOf(Math.round(s.n("hp") * 0.7355)),
                        "intakeType", intake, "intakeTypeId", s.get("intake"), "paramValue", s.s("disp") + " " + s.s("hp") + "马力 " + intake), "specViewModelList", new ArrayList<>()));
                M os = onSaleOf(s, p.get("city_id"));
                g.l("specViewModelList").add(m("id", s.get("id"), "model", model(s), "price", price(s, p.get("city_id")), "guidePric", s.get("guide"),
                        "yearName", s.get("year"), "logo", specPic(s), "pic", specPic(s), "pic_num", pics(s).size(), "state", s.get("state"),
                        "cylinder_num", Double.valueOf(litres(s)), "gearbox", s.get("gearbox"), "onSales", os != null, "salesId", os == null ? 0 : os.get("id")));
            }
            return m("yearNameList", years, "ClassifySpecViewModelList", new ArrayList<>(groups.values()));
        });
        on("/app/series/getSeriesDetails", p -> {
            M se = need("series", p.get("series_id"), "车系不存在");
            List<M> specs = specsOf(se, "20,30");
            if (specs.isEmpty()) specs = specsOf(se, "");
            M c = seriesCard(se, specs, p.get("city_id")), top = specs.stream().max(Comparator.comparingLong(s -> s.n("guide"))).get();
            M features = (M) ((M) db.get("codes")).get("features");
            List<M> similar = where("series", s -> s.s("levelId").equals(se.s("levelId")) && !s.s("id").equals(se.s("id")) && seriesState(s) < 40).stream()
                    .map(s -> seriesCard(s, specsOf(s, "20,30"), p.get("city_id"))).collect(Collectors.toList());
            return m("seriesId", se.get("id"), "seriesName", se.get("name"), "pic", "/img/spec-" + top.s("id") + "-1-1.png",
                    "picNum", specs.stream().mapToInt(s -> pics(s).size()).sum(), "lowPrice", c.get("minPrice"), "highPrice", c.get("maxPrice"),
                    "guideLowPirce", specs.stream().mapToLong(s -> s.n("guide")).min().getAsLong(), "guideHeighPrice", top.get("guide"),
                    "levelSet", Collections.singletonList(byId("levels", se.get("levelId")).get("name")),
                    "displacementSet", specs.stream().map(s -> s.s("disp")).distinct().sorted().collect(Collectors.toList()),
                    "brightPoint", se.l("config").stream().limit(6).map(k -> m("name", features.s(str(k)), "paramIcon", "/img/icon-" + k + ".png")).collect(Collectors.toList()),
                    "recommendSeries", similar, "highestPriceSpec", m("id", top.get("id"), "model", model(top), "logo", specPic(top), "guidePrice", top.get("guide")));
        });
        on("/app/series/searchSpec", p -> {
            M se = need("series", p.get("seriesId"), "车系不存在");
            Map<String, List<M>> years = new TreeMap<>(Comparator.reverseOrder());
            for (M s : specsOf(se, ""))
                years.computeIfAbsent(s.s("year"), k -> new ArrayList<>()).add(m("specId", s.s("id"), "specName", model(s), "price", String.valueOf(price(s, p.get("cityId"))),
                        "guidePrice", s.s("guide"), "yearName", s.get("year")));
            List<M> out = new ArrayList<>();
            years.forEach((y, l) -> out.add(m("year", y, "specList", l)));
            return out;
        });
        on("/app/series/getSeriesPic", p -> {
            M se = need("series", p.get("series_id"), "车系不存在");
            List<M> specs = p.has("spec_id") ? Collections.singletonList(need("specs", p.get("spec_id"), "车型不存在")) : specsOf(se, "");
            return page(specs.stream().flatMap(s -> pics(s).stream()).filter(x -> !p.has("body_id") || x.s("bodyId").equals(p.s("body_id"))).collect(Collectors.toList()), p, 21);
        });
        on("/app/series/getSeriesPicType", p -> {
            M se = need("series", p.get("series_id"), "车系不存在");
            List<M> specs = p.has("spec_id") ? Collections.singletonList(need("specs", p.get("spec_id"), "车型不存在")) : specsOf(se, "");
            Set<Long> bodies = specs.stream().flatMap(s -> pics(s).stream()).map(x -> x.n("bodyId")).collect(Collectors.toCollection(java.util.TreeSet::new));
            return m("tagList", bodies.stream().map(b -> m("id", b, "name", code("body", b))).collect(Collectors.toList()));
        });
        H searchPage = p -> page(search(p), p, 10);
        on("/app/series/searchByKeyWord", searchPage);
        on("/app/appChooseCar/quickSearch", searchPage);
        on("/app/series/search", p -> page(search(p), p, 20));
        on("/app/series/searchSeriesNum", p -> {
            List<M> found = search(p);
            return m("num", found.size(), "seriesList", found.stream().map(s -> m("num", s.get("num"), "seriesId", s.s("id"))).collect(Collectors.toList()));
        });
        on("/app/series/getOnSale", p -> m("list", where("onSales", o -> seriesOf(byId("specs", o.get("specId"))).s("id").equals(p.s("series_id"))
                && (!p.has("city_id") || o.s("cityId").equals(p.s("city_id"))))));

        // specs & dealers
        on("/app/spec/getSpecDetails", p -> {
            M sp = need("specs", p.get("spec_id"), "车型不存在"), se = seriesOf(sp), d = cheapest(sp, p.get("city_id")), os = onSaleOf(sp, p.get("city_id"));
            history(p.get("m_id"), 2, sp.get("id"));
            List<Long> prices = dealersFor(sp, p.get("city_id")).stream().map(x -> dealerPrice(x, sp)).collect(Collectors.toList());
            return m("specId", sp.get("id"), "specName", model(sp), "seriesId", se.get("id"), "seriesName", se.get("name"), "pic", specPic(sp),
                    "pic_num", String.valueOf(pics(sp).size()), "guidePrice", sp.get("guide"), "minPrice", prices.isEmpty() ? sp.n("guide") : Collections.min(prices),
                    "maxPrice", prices.isEmpty() ? sp.n("guide") : Collections.max(prices), "displacement", litres(sp), "drive", code("drive", sp.get("drive")),
                    "engine", sp.s("disp") + " " + sp.s("hp") + "马力", "gearbox", sp.get("gearbox"), "onSales", os != null, "salesId", os == null ? 0 : os.get("id"),
                    "shopName", d == null ? "" : d.get("shop"), "tel", d == null ? "" : d.get("tel"), "latitude", d == null ? 0 : d.get("lat"),
                    "longitude", d == null ? 0 : d.get("lng"),
                    "specRecommend", specsOf(se, "20,30").stream().filter(s -> s != sp).map(s -> m("id", s.get("id"), "name", model(s), "logo", specPic(s),
                            "price", price(s, p.get("city_id")))).collect(Collectors.toList()));
        });
        on("/app/spec/getSpecParams", p -> {
            List<M> specs = new ArrayList<>();
            if (p.has("spec_id")) for (String id : p.s("spec_id").split(",")) specs.add(need("specs", id.trim(), "车型不存在"));
            else {
                M se = byId("series", p.get("series_id")), os = byId("onSales", p.get("series_id"));
                check(se != null || os != null, "车系不存在");
                specs = se != null ? specsOf(se, p.has("state") ? p.s("state") : "") : Collections.singletonList(byId("specs", os.get("specId")));
            }
            return specs.stream().map(s -> params(s, p.get("city_id"))).collect(Collectors.toList());
        });
        on("/app/spec/dealers", p -> {
            M sp = need("specs", p.get("specId"), "车型不存在");
            List<M> ds = dealersFor(sp, p.has("cityId") ? p.s("cityId") : "0");
            ds.sort(Comparator.comparingLong((M d) -> -d.n("recommend")).thenComparingLong(d -> dealerPrice(d, sp)));
            return page(ds.stream().map(d -> m("dealerId", d.get("id"), "name", d.get("name"), "shopName", d.get("shop"), "companyName", d.get("companyName"),
                    "address", d.get("address"), "price", dealerPrice(d, sp), "tel", d.get("tel"), "latitude", d.get("lat"), "longitude", d.get("lng"),
                    "isRecommend", d.get("recommend"), "type", d.get("type"))).collect(Collectors.toList()), p, 10).get("list");
        });
        on("/app/dealer/getById", p -> {
            M d = need("dealers", p.get("dealer_id"), "经销商不存在");
            List<M> series = new ArrayList<>();
            for (M se : t("series")) {
                List<M> specs = specsOf(se, "20,30");
                if (specs.isEmpty() || !brandOf(se).s("id").equals(d.s("brandId"))) continue;
                series.add(m("seriesId", se.get("id"), "seriesName", se.get("name"), "seriesLogo", logo("series", se.get("id")),
                        "sereisMinPrice", specs.stream().mapToLong(s -> dealerPrice(d, s)).min().getAsLong(), "sereisMaxPrice", specs.stream().mapToLong(s -> dealerPrice(d, s)).max().getAsLong()));
            }
            return m("id", d.get("id"), "name", d.get("shop"), "address", d.get("address"), "tel", d.get("tel"), "brandLogo", logo("brand", d.get("brandId")),
                    "lat", d.get("lat"), "lon", d.get("lng"), "seriesList", series);
        });
        on("/app/shopCar/getAppearanceBySpec", p -> {
            M se = seriesOf(need("specs", p.get("specId"), "车型不存在"));
            return m("outColor", se.l("out").stream().map(o -> m("colorName", ((List<?>) o).get(0), "colorValue", ((List<?>) o).get(1))).collect(Collectors.toList()),
                    "innerColor", se.l("inner").stream().map(o -> m("colorName", o)).collect(Collectors.toList()));
        });

        // articles & comments
        on("/app/article/getChannel", p -> t("channels").stream().map(c -> m("id", c.s("id"), "name", c.get("name"))).collect(Collectors.toList()));
        on("/app/article/getPageInfo", p -> {
            List<M> all = where("articles", a -> !p.has("channelId") || p.s("channelId").equals("0") || a.s("channelId").equals(p.s("channelId")));
            all.sort(Comparator.comparingLong((M a) -> -a.n("publish")));
            return page(all.stream().map(this::articleOut).collect(Collectors.toList()), p, 20);
        });
        on("/app/article/getDetails", p -> {
            M a = need("articles", p.get("id"), "此文章已被删除");
            a.put("pv", a.n("pv") + 1);
            List<M> series = new ArrayList<>();
            for (Object id : a.l("series")) {
                M se = byId("series", id);
                List<M> specs = specsOf(se, "20,30");
                M top = specs.stream().max(Comparator.comparingLong(s -> s.n("guide"))).orElse(null);
                M c = seriesCard(se, specs, p.get("city_id"));
                series.add(m("id", se.get("id"), "name", se.get("name"), "logo", c.get("logo"), "minPrice", c.get("minPrice"), "maxPrice", c.get("maxPrice"),
                        "highPriceSpecId", top == null ? 0 : top.get("id"), "highPriceSpecName", top == null ? "" : model(top)));
            }
            M out = articleOut(a);
            return m("article", m("id", a.get("id"), "title", a.get("title"), "summary", a.get("summary"), "author", a.get("author"), "source", a.get("source"),
                    "publishTime", a.get("publish"), "img", out.get("img")), "content", a.has("content") ? m("content", a.get("content")) : null,
                    "videoInfo", m("videoUrl", a.n("media") == 2 ? "/pages/video.html?id=" + a.s("id") : ""),
                    "markList", a.l("marks").stream().map(k -> m("mark", k)).collect(Collectors.toList()),
                    "adInfoList", ads("article", p.get("city_id")).stream().map(Backend::adOut).collect(Collectors.toList()), "seriesList", series);
        });
        on("/app/article/getCommentPage", p -> {
            need("articles", p.get("article_id"), "此文章已被删除");
            List<M> all = where("comments", c -> c.s("articleId").equals(p.s("article_id")));
            all.sort(Comparator.comparingLong((M c) -> -c.n("time")));
            String uid = p.has("uId") ? p.s("uId") : p.s("mId");
            return page(all.stream().map(c -> commentOut(c, uid)).collect(Collectors.toList()), p, 10);
        });
        on("/app/article/upComment", p -> {
            M mem = need("members", p.get("uId"), "请先登录"), c = need("comments", p.get("comment_id"), "评论不存在");
            List<Object> likes = c.l("likes");
            if (likes.stream().noneMatch(x -> str(x).equals(mem.s("id")))) likes.add(mem.get("id"));
            c.put("likes", likes);
            return null;
        });
        on("/app/article/cancelUpComment", p -> {
            M mem = need("members", p.get("uId"), "请先登录"), c = need("comments", p.get("comment_id"), "评论不存在");
            check(c.l("likes").removeIf(x -> str(x).equals(mem.s("id"))), "尚未点赞");
            return null;
        });
        on("/app/article/saveComment", p -> {
            M mem = need("members", p.has("mId") ? p.get("mId") : p.has("m_id") ? p.get("m_id") : p.get("uId"), "请先登录");
            M a = need("articles", p.get("articleId"), "此文章已被删除");
            check(!p.s("content").trim().isEmpty(), "评论内容不能为空");
            M reply = p.has("replyId") ? need("comments", p.get("replyId"), "回复的评论不存在") : null;
            check(reply == null || reply.s("articleId").equals(a.s("id")), "回复的评论不存在");
            insert("comments", m("articleId", a.get("id"), "mId", mem.get("id"), "content", p.s("content").trim(), "time", System.currentTimeMillis(),
                    "replyId", reply == null ? 0L : reply.get("id"), "likes", new ArrayList<>(), "clientType", p.s("clientType")));
            if (reply != null && !reply.s("mId").equals(mem.s("id")))
                insert("messages", m("mId", reply.get("mId"), "type", 1L, "content", mem.s("nickName") + " 回复了你：" + p.s("content").trim(),
                        "time", System.currentTimeMillis(), "articleId", a.get("id"), "articleType", a.n("media") == 2 ? 1L : 0L, "source", a.get("source")));
            return null;
        });

        // collections & history
        on("/app/appCollection/insertCollection", p -> {
            M mem = need("members", p.get("mId"), "请先登录");
            long type = p.n("type");
            check(type >= 1 && type <= 5 && byId(TARGETS[(int) type], p.get("targetId")) != null, "收藏的对象不存在");
            if (first("collections", c -> c.s("mId").equals(mem.s("id")) && c.n("type") == type && c.s("targetId").equals(p.s("targetId"))) == null)
                insert("collections", m("mId", mem.s("id"), "type", type, "targetId", p.s("targetId"), "time", System.currentTimeMillis()));
            return m("flag", true);
        });
        on("/app/appCollection/isCollect", p -> m("flag", first("collections", c -> c.s("mId").equals(p.s("mId")) && c.s("type").equals(p.s("type"))
                && c.s("targetId").equals(p.s("targetId"))) != null));
        on("/app/appCollection/escCollect", p -> {
            check(t("collections").removeIf(c -> c.s("mId").equals(p.s("mId")) && c.s("type").equals(p.s("type")) && c.s("targetId").equals(p.s("targetId"))), "尚未收藏");
            return m("flag", false);
        });
        on("/app/appCollection/deleteCollection", p -> {
            check(t("collections").removeIf(c -> c.s("mId").equals(p.s("mId")) && c.s("id").equals(p.s("id"))), "收藏不存在");
            return m("flag", false);
        });
        on("/app/appCollection/collectList", p -> {
            List<M> out = new ArrayList<>();
            List<M> rows = where("collections", c -> c.s("mId").equals(p.s("mId")) && c.s("type").equals(p.s("type")));
            rows.sort(Comparator.comparingLong((M c) -> -c.n("time")).thenComparingLong(c -> -c.n("id")));
            for (M c : rows) {
                M o = targetOut(c.n("type"), c.get("targetId"), p.get("cityId"));
                if (o != null) out.add(o.with("id", c.get("id")).with("targetId", c.s("targetId")).with("type", c.get("type")));
            }
            return page(out, p, 10);
        });
        on("/app/appHistory/historyList", p -> {
            List<M> rows = where("history", h -> h.s("mId").equals(p.s("mId")));
            rows.sort(Comparator.comparingLong((M h) -> -h.n("id")));
            List<M> out = new ArrayList<>();
            for (M h : rows) {
                M o = targetOut(h.n("type") == 1 ? 3 : 2, h.get("targetId"), p.get("cityId"));
                if (o != null) out.add(o.with("id", h.get("id")).with("type", h.get("type")).with("targetId", h.n("targetId")));
            }
            return page(out, p, 10);
        });
        on("/app/appHistory/delHistory", p -> {
            need("members", p.get("mId"), "请先登录");
            check(t("history").removeIf(h -> h.s("mId").equals(p.s("mId"))), "没有浏览记录");
            return m("flag", true);
        });

        // shop: on-sale items, cart
        on("/app/onSales/getOnSalesByCity", p -> {
            String kw = p.s("name").trim().toLowerCase();
            List<M> all = new ArrayList<>();
            for (M o : t("onSales")) {
                M sp = byId("specs", o.get("specId")), se = seriesOf(sp), br = brandOf(se);
                String level = byId("levels", se.get("levelId")).s("name");
                if ((p.has("cityId") && !o.s("cityId").equals(p.s("cityId"))) || !anyOf(p.s("brandId"), br.get("id")) || !within(p, "minPrice", "maxPrice", o.n("price"))
                        || (p.has("level") && !p.s("level").equals(level)) || !(br.s("name") + se.s("name") + model(sp)).toLowerCase().contains(kw)) continue;
                all.add(m("salesId", o.get("id"), "seriesName", se.get("name"), "specName", model(sp), "pic", specPic(sp), "price", o.get("price"),
                        "guidePrice", sp.get("guide"), "order_num", o.s("sold")));
            }
            switch (p.s("sort")) {
                case "1": all.sort(Comparator.comparingLong(o -> o.n("price"))); break;
                case "2": all.sort(Comparator.comparingLong(o -> -o.n("price"))); break;
                case "3": all.sort(Comparator.comparingLong(o -> -o.n("order_num"))); break;
                default:
            }
            return page(all, p, 10);
        });
        on("/app/onSales/getOnSalesDetails", p -> {
            M o = need("onSales", p.get("salesId"), "商品已下架"), sp = byId("specs", o.get("specId")), se = seriesOf(sp);
            history(p.get("m_id"), 1, o.get("id"));
            return m("salesId", o.get("id"), "specId", sp.get("id"), "seriesId", se.get("id"), "seriesName", se.get("name"), "specName", model(sp), "pic", specPic(sp),
                    "picList", pics(sp).stream().filter(x -> x.n("bodyId") <= 3).map(x -> m("bodyId", x.get("bodyId"), "pic", x.get("url"))).collect(Collectors.toList()),
                    "price", o.get("price"), "guidePrice", sp.get("guide"), "leastEarnestMall", o.s("deposit"), "desc", o.get("desc"), "order_num", o.s("sold"),
                    "cityId", o.get("cityId"));
        });
        on("/app/onSales/getRecommendOnSales", p -> where("onSales", o -> o.n("recommend") == 1).stream()
                .map(o -> m("id", o.get("id"), "recommend_pic", "/img/recommend-" + o.s("id") + ".png")).collect(Collectors.toList()));
        H cartRow = p -> {
            M o = need("onSales", p.get("skuId"), "商品已下架");
            check(p.n("number") >= 1, "数量至少为1");
            check(anyOf("1,2", p.s("payType")) && p.has("payType"), "请选择付款方式");
            M se = seriesOf(byId("specs", o.get("specId")));
            check(!p.has("outColor") || se.l("out").stream().anyMatch(c -> str(((List<?>) c).get(0)).equals(p.s("outColor"))), "外观颜色不可选");
            check(!p.has("innerColor") || se.l("inner").contains(p.s("innerColor")), "内饰颜色不可选");
            check(byId("cities", p.get("cityId")) != null, "请选择上牌城市");
            return m("skuId", o.get("id"), "cityId", p.s("cityId"), "number", p.n("number"), "payType", p.n("payType"), "outColor", p.s("outColor"), "innerColor", p.s("innerColor"));
        };
        on("/app/shopCar/addToShopCar", p -> {
            M mem = need("members", p.get("mId"), "请先登录");
            insert("cart", ((M) cartRow.on(p)).with("mId", mem.s("id")));
            return m("flag", true);
        });
        on("/app/shopCar/editShopCar", p -> {
            M c = first("cart", r -> r.s("id").equals(p.s("id")) && r.s("mId").equals(p.s("mId")));
            check(c != null, "购物车中没有这辆车");
            c.putAll((M) cartRow.on(p));
            return m("flag", true);
        });
        on("/app/shopCar/delShopCar", p -> {
            check(t("cart").removeIf(r -> r.s("id").equals(p.s("id")) && r.s("mId").equals(p.s("mId"))), "购物车中没有这辆车");
            return m("flag", !where("cart", r -> r.s("mId").equals(p.s("mId"))).isEmpty());
        });
        on("/app/shopCar/getCarList", p -> {
            List<M> rows = where("cart", r -> r.s("mId").equals(p.s("mId")));
            rows.sort(Comparator.comparingLong((M r) -> -r.n("id")));
            return page(rows.stream().map(this::cartOut).collect(Collectors.toList()), p, 10);
        });
        on("/app/shopCar/haveShopCar", p -> m("flag", !where("cart", r -> r.s("mId").equals(p.s("mId"))).isEmpty()));

        // orders (getToPay's absolute URL is this server's /app/shopOrder/toPay)
        on("/app/shopOrder/toPay", p -> {
            M mem = need("members", p.get("mId"), "请先登录");
            check(anyOf("1,2", p.s("orderPayType")) && p.has("orderPayType"), "请选择支付方式");
            List<M> orders = new ArrayList<>();
            if (p.has("id")) {
                M o = first("orders", r -> r.s("id").equals(p.s("id")) && r.s("mId").equals(mem.s("id")));
                check(o != null, "订单不存在");
                check(o.n("orderStatus") == 0, "订单不是待支付状态");
                orders.add(o.with("payChannel", p.s("orderPayType")));
            } else {
                check(p.has("name") && p.has("phone"), "请填写购车人姓名和电话");
                check(!p.l("orderCarInfoBeanList").isEmpty(), "没有要购买的车");
                for (Object x : p.l("orderCarInfoBeanList")) {
                    M line = (M) x;
                    M row = ((M) cartRow.on(line)).with("mId", mem.s("id")).with("name", p.s("name")).with("phone", p.s("phone")).with("address", p.s("address"))
                            .with("pickDate", p.s("pickDate")).with("payChannel", p.s("orderPayType")).with("orderStatus", 0L).with("payStatus", 0L)
                            .with("created", System.currentTimeMillis());
                    insert("orders", row).put("code", "JL" + fmt(row.n("created"), "yyyyMMdd") + String.format("%06d", row.n("id")));
                    orders.add(row);
                    t("cart").removeIf(r -> r.s("mId").equals(mem.s("id")) && r.s("id").equals(line.s("shopCarId")));
                }
            }
            return payData(orders, p.s("orderPayType"));
        });
        on("/pay/notify", p -> { paid(p.n("orderId")); return null; });
        on("/app/shopOrder/getOrderPage", p -> {
            List<M> rows = where("orders", o -> o.s("mId").equals(p.s("mId")) && (!p.has("orderStatus") || o.s("orderStatus").equals(p.s("orderStatus"))) && !o.has("deleted"));
            rows.sort(Comparator.comparingLong((M o) -> -o.n("id")));
            return page(rows.stream().map(this::orderOut).collect(Collectors.toList()), p, 10);
        });
        on("/app/shopOrder/escOrder", p -> {
            M o = first("orders", r -> r.s("id").equals(p.s("id")) && r.s("mId").equals(p.s("mId")) && !r.has("deleted"));
            check(o != null, "订单不存在");
            check(o.n("orderStatus") == 0, "只能取消待支付的订单");
            o.put("orderStatus", 3L);
            return m("flag", true);
        });
        on("/app/shopOrder/toRefund", p -> {
            M o = first("orders", r -> r.s("id").equals(p.s("id")) && r.s("mId").equals(p.s("mId")) && !r.has("deleted"));
            check(o != null, "订单不存在");
            check(o.n("orderStatus") == 1, "只有支付成功的订单可以退款");
            o.with("orderStatus", 2L).with("payStatus", 0L).put("cancelReason", p.s("cancelReason"));
            return m("flag", true);
        });
        on("/app/shopOrder/delOrder", p -> {
            M o = first("orders", r -> r.s("id").equals(p.s("id")) && r.s("mId").equals(p.s("mId")) && !r.has("deleted"));
            check(o != null, "订单不存在");
            check(o.n("orderStatus") >= 3, "只能删除已关闭或已完成的订单");
            o.put("deleted", "1");
            return m("flag", true);
        });

        // group purchases & markets
        on("/app/groupPurchase/getGroupPurchase", p -> {
            List<M> all = where("groups", g -> {
                M se = byId("series", g.get("seriesId"));
                return (!p.has("cityId") || g.s("cityId").equals(p.s("cityId"))) && anyOf(p.s("seriesId"), se.get("id"))
                        && anyOf(p.s("factoryId"), se.get("factoryId")) && anyOf(p.s("brandId"), brandOf(se).get("id"));
            });
            all.sort(Comparator.comparing((M g) -> g.s("start")).reversed());
            return page(all.stream().map(this::groupOut).collect(Collectors.toList()), p, 10);
        });
        on("/market/getList", p -> {
            List<M> all = where("markets", k -> (!p.has("cityId") || k.s("cityId").equals(p.s("cityId"))) && anyOf(p.s("seriesId"), k.get("seriesId")) && daysLeft(k) > 0);
            all.sort(Comparator.comparing((M k) -> k.s("publish")).reversed());
            return page(all.stream().map(this::marketOut).collect(Collectors.toList()), p, 10);
        });

        // enquiries (member from the `token` header)
        on("/api/user/enquiry/askEnquiry", p -> {
            M mem = login(p), sp = need("specs", p.get("specId"), "车型不存在");
            check(p.has("name"), "请输入姓名");
            check(p.s("mobilePhone").matches("1\\d{10}"), "请输入正确的手机号");
            List<M> ds = new ArrayList<>();
            if (p.has("dealerId")) for (String id : p.s("dealerId").split(",")) ds.add(need("dealers", id.trim(), "经销商不存在"));
            else ds = dealersFor(sp, p.s("cityId"));
            check(!ds.isEmpty(), "该城市暂无经销商!");
            long now = System.currentTimeMillis();
            List<M> quotes = ds.stream().map(d -> m("dealerId", d.get("id"), "dealerName", d.get("shop"), "price", dealerPrice(d, sp), "time", now, "read", false))
                    .collect(Collectors.toList());
            return insert("enquiries", m("mId", mem.get("id"), "specId", sp.get("id"), "name", p.s("name"), "phone", p.s("mobilePhone"), "cityId", p.s("cityId"),
                    "cityName", p.s("cityName"), "created", now, "quotes", quotes)).s("id");
        });
        on("/api/user/enquiry/myEnquiryList", p -> {
            M mem = login(p);
            List<M> rows = where("enquiries", e -> e.s("mId").equals(mem.s("id")));
            rows.sort(Comparator.comparingLong((M e) -> -e.n("id")));
            return page(rows.stream().map(e -> enquiryOut(e, false)).collect(Collectors.toList()), p, 10);
        });
        on("/api/user/enquiry/getTotalUnreadNum", p -> {
            M mem = login(p);
            return where("enquiries", e -> e.s("mId").equals(mem.s("id"))).stream().mapToLong(this::unread).sum();
        });
        on("/api/user/enquiry/readAllEnquiryById", p -> {
            M mem = login(p);
            for (M e : where("enquiries", e -> e.s("mId").equals(mem.s("id")))) for (Object q : e.l("quotes")) ((M) q).put("read", true);
            return true;
        });
        on("/api/user/enquiry/getUpToDateEnquiry", p -> {
            M mem = login(p);
            List<M> rows = where("enquiries", e -> e.s("mId").equals(mem.s("id")));
            rows.sort(Comparator.comparingLong((M e) -> -e.n("id")));
            return rows.stream().limit(5).map(e -> enquiryOut(e, true)).collect(Collectors.toList());
        });
        on("/api/user/enquiry/myEnquiryDetail", p -> {
            M mem = login(p), e = need("enquiries", p.get("id"), "询价不存在");
            check(e.s("mId").equals(mem.s("id")), "询价不存在");
            return enquiryOut(e, false);
        });
        on("/api/user/enquiry/myEnquiryDetailIsRead", p -> {
            M mem = login(p), e = need("enquiries", p.get("userAskSpecId"), "询价不存在");
            check(e.s("mId").equals(mem.s("id")), "询价不存在");
            for (Object q : e.l("quotes")) ((M) q).put("read", true);
            return "ok";
        });

        // legacy lead submit: getToken's text token, then POST <url>/app/lead/submit?token=<token> (CommitBean JSON)
        on("/app/token/index", p -> {
            String tok = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
            leadTokens.add(tok);
            return new Raw("text/plain; charset=utf-8", tok);
        });
        on("/app/lead/submit", p -> {
            check(leadTokens.remove(p.s("token")), "token 无效");
            M lead = new M();
            for (Map.Entry<String, Object> en : p.entrySet()) if (!en.getKey().startsWith("@") && !en.getKey().equals("token")) lead.put(en.getKey(), en.getValue());
            return m("id", insert("leads", lead).get("id"));
        });

        // Baidu geoconv stand-in (BD-09 -> GCJ-02), for a caller that points the geoconv URL here
        on("/geoconv/v1/", p -> {
            // Only coords is read here. The Baidu geoconv service also takes from, to and an ak
            // key and picks the conversion from from and to, while this route applies the same
            // formula to every pair whatever they are and asks for no key.
            List<M> out = new ArrayList<>();
            for (String c : p.s("coords").split(";")) {
                String[] xy = c.split(",");
                if (xy.length < 2) continue;
                double x = Double.parseDouble(xy[0]) - 0.0065, y = Double.parseDouble(xy[1]) - 0.006, k = Math.PI * 3000.0 / 180.0;
                double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * k), th = Math.atan2(y, x) - 0.000003 * Math.cos(x * k);
                out.add(m("x", z * Math.cos(th), "y", z * Math.sin(th)));
            }
            return new Raw("application/json", GSON.toJson(m("status", out.isEmpty() ? 1 : 0, "result", out)));
        });

        // placeholder pictures, and the H5 pages the data links to
        on("/img/", p -> new Raw(200, "image/png", png(p.s("@path"), 160, 120)));
        on("/pages/", p -> {
            String kind = p.s("@path").replaceAll(".*/", "").replace(".html", "");
            M row = null;
            String title = "jallalor", body = "";
            if (kind.equals("myEnquiryDetail")) {
                M e = need("enquiries", p.get("id"), "询价不存在"), o = enquiryOut(e, false);
                StringBuilder b = new StringBuilder("<p>" + o.s("licensingCity") + " · " + o.s("createTime") + "</p><ul>");
                for (Object q : e.l("quotes")) b.append("<li>").append(((M) q).s("dealerName")).append("：").append(((M) q).s("price")).append(" 元</li>");
                title = o.s("specName");
                body = b.append("</ul>").toString();
            } else if (kind.matches("group|market|ad")) {
                row = byId(kind.equals("ad") ? "ads" : kind + "s", p.get("id"));
            }
            if (row != null) {
                title = row.has("name") ? row.s("name") : row.s("title");
                String pic = row.has("pic") ? row.s("pic") : row.l("pics").isEmpty() ? "" : str(row.l("pics").get(0));
                body = (pic.isEmpty() ? "" : "<img src=\"" + url + pic + "\" width=\"100%\">") + "<p>" + row.s("desc") + "</p>";
            }
            return new Raw("text/html; charset=utf-8", html(title, body));
        });
        on("/app/invite/onSeal", p -> {
            M o = need("onSales", p.get("salesId"), "商品已下架"), sp = byId("specs", o.get("specId"));
            return new Raw("text/html; charset=utf-8", html(seriesOf(sp).s("name") + " " + model(sp),
                    "<img src=\"" + url + specPic(sp) + "\" width=\"100%\"><p>" + o.s("price") + " 元</p><p>" + o.s("desc") + "</p>"));
        });
    }
}
