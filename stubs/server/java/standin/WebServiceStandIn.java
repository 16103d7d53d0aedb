/*
 * Stand-in for the app's web service (the *.php scripts under UrlConstant.BASEURL), which can't be
 * had here. It serves every script the app calls on 127.0.0.1, keeps its state in memory, seeded
 * from washcare-seed.json beside it, and answers each call from the request and that state in the
 * JSON the app's listeners and mappers read. Tests and AppStart run it in their own JVM.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves each request by taking the script name after the last slash of the path and the
 * URL-decoded query parameters, then dispatching them in answer, which reads and changes the
 * shared JSONObject returned by data() in place, so changes last across calls and tests see them.
 * An unknown script gets 404, and a JSONException gets 500. Replies carry a Success flag, with
 * lists under classificationtb and refusals in msg, except applyCoupon, which answers with success
 * or error keys. Login takes the stored mobile number as the password, and fresh customer, order
 * and address ids are one more than the highest present.
 */
public class WebServiceStandIn {
    private static final String[] QUANTITY_KEYS = {"washAndFoldQty", "washAndIronQty", "ironingQty", "dryCleaningQty"};
    private static final String[] QUANTITY_SERVICES = {"Wash And Fold", "Wash And Iron", "Ironing", "Dry Cleaning"};
    private static final String[] ORDER_FIELDS = {"orderId", "serviceType", "pickupDate", "pickupTime", "deliveryDate",
            "deliveryTime", "noOfCloths", "note", "orderType", "orderStatus", "orderDate", "orderDay", "qtyInKG",
            "paymentMethod", "paymentStatus"};

    private final HttpServer server;
    private final JSONObject data;

    private WebServiceStandIn(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server with a fresh copy of the seed data, on a free port.
     */
    public static WebServiceStandIn start() throws IOException, JSONException {
        try (InputStream in = WebServiceStandIn.class.getResourceAsStream("/washcare-seed.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new WebServiceStandIn(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        }
    }

    /**
     * The value for the app's washcare.baseurl setting.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The state it serves, for tests that change it.
     */
    public JSONObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String script = path.substring(path.lastIndexOf('/') + 1);
        int status = HttpURLConnection.HTTP_OK;
        byte[] body;
        try {
            JSONObject answer = answer(script, params(exchange.getRequestURI().getRawQuery()));
            if (answer == null) {
                status = HttpURLConnection.HTTP_NOT_FOUND;
                body = ("No script " + script).getBytes(StandardCharsets.UTF_8);
            } else {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = HttpURLConnection.HTTP_INTERNAL_ERROR;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /**
     * The answer of one script, or null for a script this service does not have. Every call
     * runs on the server's single thread, so the state needs no locking.
     */
    private JSONObject answer(String script, Map<String, String> p) throws JSONException {
        String loginId = value(p, "loginId");
        JSONObject customer = find(data.getJSONArray("customers"), "loginId", loginId);
        JSONObject order = find(data.getJSONArray("orders"), "orderId", value(p, "orderId"));
        switch (script) {
            case "login.php":
                customer = find(data.getJSONArray("customers"), "emailId", value(p, "userName"));
                if (!"Login".equals(p.get("action")) || customer == null
                        || !customer.getString("mobileNo").equals(value(p, "passWord"))) {
                    return refused("Invalid email ID or password.");
                }
                return profile(customer);
            case "getArea.php":
                JSONArray areas = new JSONArray();
                for (int i = 0; i < data.getJSONArray("areas").length(); i++) {
                    areas.put(new JSONObject().put("areaName", data.getJSONArray("areas").getString(i)));
                }
                return list(areas);
            case "addCustomer.php":
                return addCustomer(p);
            case "forgotPassword.php":
                return succeeded(find(data.getJSONArray("customers"), "emailId", value(p, "emailId")) != null);
            case "showprofile.php":
                return customer == null ? refused("No such customer.") : showProfile(customer);
            case "updateProfile.php":
                if (customer == null) {
                    return refused("No such customer.");
                }
                customer.put("fullName", value(p, "customerName")).put("userDob", value(p, "customerDOB"))
                        .put("mobileNo", value(p, "customerMobileNo")).put("userAddress", value(p, "customerAddress"))
                        .put("userArea", value(p, "customerArea"));
                return succeeded(true);
            case "addAddress.php":
                return customer == null ? refused("No such customer.") : addAddress(customer, p);
            case "getAddress.php":
                if (customer == null) {
                    return refused("No such customer.");
                }
                JSONArray addresses = new JSONArray();
                for (JSONObject address : objects(customer.getJSONArray("addresses"))) {
                    addresses.put(new JSONObject().put("addressId", address.getString("addressId"))
                            .put("addressType", address.getString("addressType")));
                }
                return list(addresses);
            case "feedback.php":
                if (customer == null || value(p, "feedbackMessage").isEmpty()) {
                    return refused("No feedback given.");
                }
                data.getJSONArray("feedback").put(new JSONObject().put("loginId", loginId).put("message", value(p, "feedbackMessage")));
                return succeeded(true);
            case "getPricelist.php":
                JSONObject prices = succeeded(true);
                prices.put("Normal", data.getJSONObject("priceList").getJSONArray("Normal"));
                return prices.put("Express", data.getJSONObject("priceList").getJSONArray("Express"));
            case "placeOrder.php":
                return customer == null ? refused("No such customer.") : placeOrder(customer, p);
            case "updateOrder.php":
                if (order == null || !"Received".equals(order.getString("orderStatus"))) {
                    return refused("The order can no longer be changed.");
                }
                writeOrder(order, p);
                return succeeded(true);
            case "getOrder.php":
                return getOrders(loginId);
            case "cancelOrder.php":
                if (order == null || !order.getString("orderStatus").matches("Received|Unpicked")) {
                    return refused("Only an order that is not picked up yet can be cancelled.");
                }
                order.put("orderStatus", "Cancelled");
                return succeeded(true);
            case "showPickupOrder.php":
                return order == null ? refused("No such order.") : list(order.getJSONArray("lines"));
            case "applyCoupon.php":
                return applyCoupon(order, loginId, value(p, "coupon"));
            case "selectPaymentMethod.php":
                if (order == null || value(p, "paymentMethod").isEmpty()) {
                    return refused("No such order.");
                }
                order.put("paymentMethod", value(p, "paymentMethod"));
                return succeeded(true);
            case "paymentStatus.php":
                if (order == null || !order.getString("loginId").equals(loginId)) {
                    return refused("No such order.");
                }
                order.put("paymentStatus", value(p, "paymentStatus"));
                if (order.getString("paymentMethod").isEmpty()) {
                    order.put("paymentMethod", "Online");
                }
                return succeeded(true);
            case "getNotification.php":
                JSONArray notes = new JSONArray();
                for (JSONObject note : objects(data.getJSONArray("notifications"))) {
                    if (note.getString("loginId").isEmpty() || note.getString("loginId").equals(loginId)) {
                        notes.put(new JSONObject().put("subject", note.getString("subject")).put("message", note.getString("message")));
                    }
                }
                return customer == null ? refused("No such customer.") : list(notes);
            case "showWalletAmount.php":
                return customer == null ? refused("No such customer.")
                        : list(new JSONArray().put(new JSONObject().put("walletAmount", customer.getString("walletAmount"))));
            default:
                return null;
        }
    }

    private JSONObject addCustomer(Map<String, String> p) throws JSONException {
        JSONArray customers = data.getJSONArray("customers");
        if (value(p, "customerEmail").isEmpty() || find(customers, "emailId", value(p, "customerEmail")) != null) {
            return refused("This email ID is already registered.");
        }
        String loginId = nextId(customers, "loginId");
        customers.put(new JSONObject().put("loginId", loginId).put("fullName", value(p, "customerName"))
                .put("emailId", value(p, "customerEmail")).put("mobileNo", value(p, "customerMobileNo"))
                .put("userDob", value(p, "customerDOB")).put("userAddress", value(p, "customerAddress"))
                .put("userArea", value(p, "customerArea")).put("userType", "customer").put("walletAmount", "0")
                .put("addresses", new JSONArray()));
        return succeeded(true).put("loginId", loginId).put("userType", "customer");
    }

    private static JSONObject profile(JSONObject customer) throws JSONException {
        JSONObject answer = succeeded(true);
        for (String key : new String[]{"loginId", "fullName", "emailId", "mobileNo", "userDob", "userAddress", "userArea", "userType"}) {
            answer.put(key, customer.getString(key));
        }
        return answer;
    }

    /**
     * The profile with the home address and the other one, as the profile screen reads them.
     */
    private static JSONObject showProfile(JSONObject customer) throws JSONException {
        JSONObject answer = profile(customer);
        for (JSONObject address : objects(customer.getJSONArray("addresses"))) {
            answer.put(isHome(address) ? "HomeAddress" : "OfficeAddress", new JSONObject()
                    .put("type", address.getString("addressType")).put("address", address.getString("address"))
                    .put("area", address.getString("area")));
        }
        return answer;
    }

    private static boolean isHome(JSONObject address) throws JSONException {
        return address.getString("addressType").trim().equalsIgnoreCase("Home");
    }

    /**
     * A customer has a home address and one other: a new one of either kind replaces the old.
     */
    private JSONObject addAddress(JSONObject customer, Map<String, String> p) throws JSONException {
        if (value(p, "mainAddress").isEmpty() || value(p, "addressArea").isEmpty()) {
            return refused("Address and area are needed.");
        }
        JSONObject address = new JSONObject().put("addressType", value(p, "addressType"))
                .put("address", value(p, "mainAddress")).put("area", value(p, "addressArea"));
        JSONArray kept = new JSONArray();
        String addressId = null;
        for (JSONObject old : objects(customer.getJSONArray("addresses"))) {
            if (isHome(old) == isHome(address)) {
                addressId = old.getString("addressId");
            } else {
                kept.put(old);
            }
        }
        if (addressId == null) {
            addressId = String.valueOf(maxAddressId() + 1);
        }
        kept.put(address.put("addressId", addressId));
        customer.put("addresses", kept);
        return succeeded(true);
    }

    private int maxAddressId() throws JSONException {
        int max = 0;
        for (JSONObject customer : objects(data.getJSONArray("customers"))) {
            for (JSONObject address : objects(customer.getJSONArray("addresses"))) {
                max = Math.max(max, Integer.parseInt(address.getString("addressId")));
            }
        }
        return max;
    }

    private JSONObject placeOrder(JSONObject customer, Map<String, String> p) throws JSONException {
        JSONArray orders = data.getJSONArray("orders");
        String orderId = nextId(orders, "orderId");
        JSONObject order = new JSONObject().put("orderId", orderId).put("loginId", customer.getString("loginId"))
                .put("orderStatus", "Received").put("orderDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date()))
                .put("paymentMethod", "").put("paymentStatus", "").put("qtyInKG", "").put("lines", new JSONArray());
        writeOrder(order, p);
        orders.put(order);
        return succeeded(true).put("order_id", orderId);
    }

    /**
     * Takes the order's fields from a placeOrder or updateOrder call. The services come as a
     * comma-separated list, the addresses as address ids.
     */
    private static void writeOrder(JSONObject order, Map<String, String> p) throws JSONException {
        String[][] fields = {{"orderType", "orderType"}, {"serviceType", "serviceType"}, {"pickupDate", "pickupDate"},
                {"pickupTime", "pickupTime"}, {"deliveryDate", "deliveryDate"}, {"deliveryTime", "deliveryTime"},
                {"pickupAddress", "pickupAddress"}, {"deliveryAddress", "deliveryAddress"}, {"noOfCloths", "noOfCloths"},
                {"note", "note"}, {"orderDay", "pickupDay"}};
        for (String[] field : fields) {
            order.put(field[0], value(p, field[1]));
        }
        JSONArray services = new JSONArray();
        for (String service : value(p, "selectedservices").split(",")) {
            if (!service.trim().isEmpty()) {
                services.put(service.trim());
            }
        }
        order.put("selectedservices", services);
    }

    /**
     * The customer's orders that are not cancelled, newest first.
     */
    private JSONObject getOrders(String loginId) throws JSONException {
        JSONObject customer = find(data.getJSONArray("customers"), "loginId", loginId);
        if (customer == null) {
            return refused("No such customer.");
        }
        List<JSONObject> orders = objects(data.getJSONArray("orders"));
        JSONArray answer = new JSONArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JSONObject order = orders.get(i);
            if (!order.getString("loginId").equals(loginId) || order.getString("orderStatus").equals("Cancelled")) {
                continue;
            }
            JSONObject shown = new JSONObject();
            for (String key : ORDER_FIELDS) {
                shown.put(key, order.getString(key));
            }
            shown.put("pickupAddress", addressText(customer, order.getString("pickupAddress")));
            shown.put("deliveryAddress", addressText(customer, order.getString("deliveryAddress")));
            BigDecimal bill = bill(order);
            shown.put("billAmount", bill == null ? "" : bill.toPlainString());
            for (int k = 0; k < QUANTITY_KEYS.length; k++) {
                int quantity = 0;
                for (JSONObject line : objects(order.getJSONArray("lines"))) {
                    if (line.getString("mainService").equals(QUANTITY_SERVICES[k]) && !line.getString("itemQty").isEmpty()) {
                        quantity += Integer.parseInt(line.getString("itemQty"));
                    }
                }
                shown.put(QUANTITY_KEYS[k], quantity);
            }
            JSONArray services = new JSONArray();
            for (int s = 0; s < order.getJSONArray("selectedservices").length(); s++) {
                services.put(new JSONObject().put("services", order.getJSONArray("selectedservices").getString(s)));
            }
            answer.put(shown.put("selectedservices", services));
        }
        return list(answer);
    }

    private static String addressText(JSONObject customer, String addressId) throws JSONException {
        JSONObject address = find(customer.getJSONArray("addresses"), "addressId", addressId);
        return address == null ? addressId : address.getString("address") + ", " + address.getString("area");
    }

    /**
     * The sum of the order's lines less its coupon discount; null while it has no lines.
     */
    private static BigDecimal bill(JSONObject order) throws JSONException {
        List<JSONObject> lines = objects(order.getJSONArray("lines"));
        if (lines.isEmpty()) {
            return null;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject line : lines) {
            total = total.add(new BigDecimal(line.getString("totlePrice")));
        }
        return total.subtract(new BigDecimal(order.optString("discount", "0"))).max(BigDecimal.ZERO).stripTrailingZeros();
    }

    /**
     * A coupon takes a share or a fixed sum off the order's lines; the bill stays lowered. Answers
     * carry a lower-case success or error text.
     */
    private JSONObject applyCoupon(JSONObject order, String loginId, String code) throws JSONException {
        JSONObject coupon = find(data.getJSONArray("coupons"), "code", code);
        if (coupon == null) {
            return new JSONObject().put("error", "Invalid coupon code.");
        }
        if (order == null || !order.getString("loginId").equals(loginId)) {
            return new JSONObject().put("error", "No such order.");
        }
        order.remove("discount");
        BigDecimal total = bill(order);
        if (total == null) {
            return new JSONObject().put("error", "The bill of this order is not ready yet.");
        }
        BigDecimal discount = coupon.has("percent")
                ? total.multiply(new BigDecimal(coupon.getInt("percent"))).divide(new BigDecimal(100))
                : new BigDecimal(coupon.getInt("amount"));
        order.put("discount", discount.min(total).toPlainString());
        return new JSONObject().put("success", "Coupon " + coupon.getString("code") + " applied.")
                .put("order_final_price", bill(order).toPlainString());
    }

    private static String value(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key).trim() : "";
    }

    /**
     * The entry whose key equals the value, ignoring case; null for an empty value.
     */
    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (JSONObject entry : objects(array)) {
            if (!value.isEmpty() && entry.getString(key).equalsIgnoreCase(value)) {
                return entry;
            }
        }
        return null;
    }

    private static String nextId(JSONArray array, String key) throws JSONException {
        int max = 0;
        for (JSONObject entry : objects(array)) {
            max = Math.max(max, Integer.parseInt(entry.getString(key)));
        }
        return String.valueOf(max + 1);
    }

    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> objects = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            objects.add(array.getJSONObject(i));
        }
        return objects;
    }

    private static JSONObject list(JSONArray entries) throws JSONException {
        return succeeded(true).put("classificationtb", entries);
    }

    private static JSONObject succeeded(boolean success) throws JSONException {
        return new JSONObject().put("Success", success);
    }

    private static JSONObject refused(String message) throws JSONException {
        return succeeded(false).put("msg", message);
    }
}
