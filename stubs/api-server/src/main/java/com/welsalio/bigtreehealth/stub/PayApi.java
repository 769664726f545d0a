// Stand-in for the app's backend API and the card bank's card-binding page (taishin/credit_card.php and the
// CardAuthUrl it hands out), whose services can't be reached here: a member's bound cards and payment codes.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * taishin/credit_card.php answers by its Method: form posts "list" (GtPayListRes), "bind" (GtPayRes with
 * CardAuthUrl), "update" (make the card the default), "delete"; a JSON post "payment-barcode" (GtPayBarCodeRes:
 * a fresh code for one of the member's cards, valid for Duration seconds). The CardAuthUrl is this server's
 * card-binding page (taishin/card_auth/?ticket=...): a form for card number, expiry and CVV; a valid card
 * sent there is bound to the member the ticket was issued to. The first card bound is the default.
 */
final class PayApi {

    /** Seconds a payment code stays valid (the app counts them down, then asks for a new one). */
    static final int BARCODE_SECONDS = 60;

    private static final class Card {
        final String token;
        final String hash;
        final String number;
        final String exp;
        String status = "1";
        int isDefault;

        Card(String token, String hash, String number, String exp) {
            this.token = token;
            this.hash = hash;
            this.number = number;
            this.exp = exp;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** Cards by member id, in the order they were bound. */
    private final Map<String, List<Card>> cards = new HashMap<>();
    /** Open card-binding tickets: ticket to member id. */
    private final Map<String, String> tickets = new HashMap<>();

    /** POST taishin/credit_card.php (form Method, PaymentType, CardToken, CardStatus, Default; or JSON payment-barcode). */
    Reply creditCard(Request req, State.Member m) {
        if (req.json != null) {
            return barcode(req.json, m);
        }
        List<Card> own = cards.computeIfAbsent(m.id, k -> new ArrayList<>());
        switch (req.text("Method")) {
            case "list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Card c : own) {
                    list.add(listItem(c));
                }
                return Reply.ok("成功", list);
            }
            case "bind": {
                String ticket = hex(16);
                tickets.put(ticket, m.id);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("CardAuthUrl", req.baseUrl() + "api/taishin/card_auth/?ticket=" + ticket);
                data.put("IsSuccess", true);
                return Reply.ok("成功", data);
            }
            case "update": {
                Card card = find(own, req.text("CardToken"));
                if (card == null) {
                    return Reply.fail(Reply.REFUSED, "設定失敗", "查無此信用卡");
                }
                if (!req.text("CardStatus").isEmpty()) {
                    card.status = req.text("CardStatus");
                }
                if ("1".equals(req.text("Default"))) {
                    for (Card c : own) {
                        c.isDefault = c == card ? 1 : 0;
                    }
                }
                return Reply.ok("成功", Map.of("IsSuccess", true));
            }
            case "delete": {
                Card card = find(own, req.text("CardToken"));
                if (card == null) {
                    return Reply.fail(Reply.REFUSED, "刪除失敗", "查無此信用卡", Map.of("IsSuccess", false));
                }
                own.remove(card);
                if (card.isDefault == 1 && !own.isEmpty()) {
                    own.get(0).isDefault = 1;
                }
                return Reply.ok("成功", Map.of("IsSuccess", true));
            }
            default:
                return Reply.fail(Reply.REFUSED, "失敗", "不支援的 Method");
        }
    }

    private Reply barcode(JsonElement json, State.Member m) {
        JsonObject o = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String method = o.has("Method") ? o.get("Method").getAsString() : "";
        String token = o.has("CardToken") ? o.get("CardToken").getAsString() : "";
        if (!"payment-barcode".equals(method)) {
            return Reply.fail(Reply.REFUSED, "失敗", "不支援的 Method");
        }
        Card card = find(cards.getOrDefault(m.id, List.of()), token);
        if (card == null) {
            return Reply.fail(Reply.REFUSED, "付款碼", "查無此信用卡，請重新綁定");
        }
        StringBuilder code = new StringBuilder("TS");
        for (int i = 0; i < 16; i++) {
            code.append(random.nextInt(10));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Barcode", code.toString());
        data.put("Duration", BARCODE_SECONDS);
        return Reply.ok("成功", data);
    }

    /** GET taishin/card_auth/?ticket= : the bank's card-binding form. */
    Reply authPage(Request req) {
        String ticket = req.query.getOrDefault("ticket", "");
        if (!tickets.containsKey(ticket)) {
            return page("信用卡綁定", "<p>連結已失效，請回到App重新綁定。</p>");
        }
        return page("信用卡綁定", form(ticket, ""));
    }

    /** POST taishin/card_auth/ (ticket, CardNo, ExpDate MM/YY, Cvv): binds a valid card to the ticket's member. */
    Reply authSubmit(Request req) {
        String ticket = req.text("ticket");
        String memberId = tickets.get(ticket);
        if (memberId == null) {
            return page("信用卡綁定", "<p>連結已失效，請回到App重新綁定。</p>");
        }
        String number = req.text("CardNo").replaceAll("[ -]", "");
        String exp = req.text("ExpDate");
        String error = null;
        if (!number.matches("\\d{16}") || !luhn(number)) {
            error = "卡號錯誤";
        } else if (!expiryValid(exp)) {
            error = "有效期限錯誤";
        } else if (!req.text("Cvv").matches("\\d{3}")) {
            error = "安全碼錯誤";
        }
        if (error != null) {
            return page("信用卡綁定", "<p class=\"error\">" + error + "</p>" + form(ticket, number));
        }
        List<Card> own = cards.computeIfAbsent(memberId, k -> new ArrayList<>());
        String hash = sha256(number);
        for (Card c : own) {
            if (c.hash.equals(hash)) {
                return page("信用卡綁定", "<p class=\"error\">此卡已綁定</p>");
            }
        }
        Card card = new Card(hex(20), hash, number, exp);
        card.isDefault = own.isEmpty() ? 1 : 0;
        own.add(card);
        tickets.remove(ticket);
        ApiServer.log("card " + mask(number) + " bound for member " + memberId);
        return page("綁定成功", "<p>" + brand(number) + " " + mask(number) + " 綁定成功，請返回App。</p>");
    }

    private static Map<String, Object> listItem(Card c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("CardHash", c.hash);
        item.put("BankNo", "812");
        item.put("CardToken", c.token);
        item.put("CardNumber", mask(c.number));
        item.put("CardName", "台新銀行 " + brand(c.number));
        item.put("ExpDate", c.exp);
        item.put("CardType", brand(c.number));
        item.put("CardStatus", c.status);
        item.put("PaymentType", "04");
        item.put("Default", c.isDefault);
        return item;
    }

    private static Card find(List<Card> own, String token) {
        for (Card c : own) {
            if (c.token.equals(token)) {
                return c;
            }
        }
        return null;
    }

    private static String form(String ticket, String number) {
        return "<form method=\"post\" action=\"./\">"
                + "<input type=\"hidden\" name=\"ticket\" value=\"" + Content.html(ticket) + "\">"
                + "<p>卡號 <input name=\"CardNo\" inputmode=\"numeric\" value=\"" + Content.html(number) + "\"></p>"
                + "<p>有效期限(MM/YY) <input name=\"ExpDate\"></p>"
                + "<p>安全碼 <input name=\"Cvv\" inputmode=\"numeric\"></p>"
                + "<button type=\"submit\">確認綁定</button></form>";
    }

    private static Reply page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
        return Reply.raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** MM/YY, not before this month. */
    private static boolean expiryValid(String exp) {
        if (!exp.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            return false;
        }
        YearMonth ym = YearMonth.of(2000 + Integer.parseInt(exp.substring(3)), Integer.parseInt(exp.substring(0, 2)));
        return !ym.isBefore(YearMonth.now());
    }

    private static String brand(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.startsWith("35")) {
            return "JCB";
        }
        if (number.charAt(0) == '5' || number.charAt(0) == '2') {
            return "MasterCard";
        }
        return "信用卡";
    }

    private static String mask(String number) {
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
