// Stand-in for the app's backend API, whose service can't be reached here: the endpoints of the baby
// and pregnancy records (babies, feeds, diapers, growth, vaccines, babies-to-be, mother records) and
// the symptom / stool-colour lists they pick from.
package com.welsalio.bigtreehealth.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One method per endpoint; ApiServer.routes() maps the paths. What each member keeps is held here by
 * member id (a Book). Babies (api_baby_info_* with BabyName/BabyID) and babies-to-be ("eggs", the same
 * paths with Name/EggID) are separate lists. The timeline (api_baby_recording_list, ModelData.BabyRecord)
 * joins a baby's feeds (Type 1 breast milk, 2 formula, 3 liquid/solid food), growth entries (Type 4)
 * and diaper changes (no TypeName; Type 1 poo, 2 pee, 3 both), newest first, dates "yyyy-MM-dd HH:mm".
 * Mother records (api_mother_info_*, ModelData.MotherRecord) belong to a baby-to-be, by Type.
 */
final class BabyApi {

    private static final DateTimeFormatter RECORD_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /** "2026/12/17 08:30", "2026-12-17 08:30", "2026年12月17日 08:30", or a day alone. */
    private static final Pattern DATE = Pattern.compile(
            "\\s*(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})\\D?(?:\\s+(\\d{1,2}):(\\d{2})(?::\\d{2})?)?\\s*");
    private static final String[] FEED_NAMES = {"", "母乳", "瓶餵配方", "副食品"};
    private static final String[] SPEEDS = {"", "快", "中", "慢"};
    private static final int GROWTH = 4;
    private static final long PREGNANCY_DAYS = 280;

    /** Reference band (about the 3rd to 97th percentile) by age in months: height cm, weight kg, head cm. */
    private static final int[] REF_MONTHS = {0, 1, 2, 3, 4, 6, 9, 12, 18, 24, 36};
    private static final double[][][] REF = {
        {{45.6, 53.4}, {50.0, 58.0}, {53.6, 61.9}, {56.6, 65.0}, {59.0, 67.6}, {62.9, 71.9}, {67.2, 76.9},
            {70.7, 80.9}, {76.5, 87.8}, {81.3, 93.6}, {88.7, 102.7}},
        {{2.5, 4.3}, {3.3, 5.6}, {4.1, 6.9}, {4.7, 7.8}, {5.2, 8.5}, {6.0, 9.6}, {6.9, 10.9},
            {7.5, 11.8}, {8.6, 13.4}, {9.6, 14.9}, {11.3, 17.9}},
        {{31.9, 36.6}, {34.8, 39.3}, {36.6, 41.1}, {37.9, 42.4}, {39.0, 43.4}, {40.6, 45.1}, {42.1, 46.6},
            {43.1, 47.6}, {44.5, 48.9}, {45.4, 49.9}, {46.6, 51.0}}
    };

    /** Routine vaccines (Taiwan's schedule): title, months after birth, memo. */
    private static final Object[][] VACCINES = {
        {"B型肝炎疫苗 第一劑", 0, "出生24小時內儘速接種"},
        {"B型肝炎疫苗 第二劑", 1, "出生滿1個月"},
        {"五合一疫苗 第一劑", 2, "白喉、破傷風、非細胞性百日咳、b型嗜血桿菌及不活化小兒麻痺"},
        {"13價結合型肺炎鏈球菌疫苗 第一劑", 2, "出生滿2個月"},
        {"五合一疫苗 第二劑", 4, "出生滿4個月"},
        {"13價結合型肺炎鏈球菌疫苗 第二劑", 4, "出生滿4個月"},
        {"卡介苗", 5, "出生滿5個月（建議5-8個月）"},
        {"B型肝炎疫苗 第三劑", 6, "出生滿6個月"},
        {"五合一疫苗 第三劑", 6, "出生滿6個月"},
        {"水痘疫苗", 12, "出生滿12個月"},
        {"麻疹腮腺炎德國麻疹混合疫苗 第一劑", 12, "出生滿12個月"},
        {"13價結合型肺炎鏈球菌疫苗 第三劑", 12, "出生滿12-15個月"},
        {"A型肝炎疫苗 第一劑", 12, "出生滿12個月"},
        {"日本腦炎疫苗 第一劑", 15, "出生滿15個月"},
        {"五合一疫苗 第四劑", 18, "出生滿18個月"},
        {"A型肝炎疫苗 第二劑", 18, "與第一劑間隔6個月"},
        {"日本腦炎疫苗 第二劑", 27, "與第一劑間隔12個月"}
    };

    private static final class Baby {
        final int id;
        String name;
        LocalDate birthday;
        int gender;
        String hospital;
        String bust;
        final List<Entry> entries = new ArrayList<>();
        /** Vaccine ID (1-based index in VACCINES) to {Date, Hospital}. */
        final Map<Integer, String[]> vaccines = new LinkedHashMap<>();

        Baby(int id) {
            this.id = id;
        }
    }

    /** A timeline entry: a feed (type 1-3), a growth entry (GROWTH) or a diaper change (diaper true). */
    private static final class Entry {
        final int id;
        boolean diaper;
        int type;
        LocalDateTime time;
        int feedStatus;
        String value = "";
        String foodName = "";
        String unit = "";
        String height = "";
        String weight = "";
        String head = "";
        int colorFk = -1;
        String color = "";
        String remark = "";

        Entry(int id) {
            this.id = id;
        }
    }

    private static final class Egg {
        final int id;
        String name;
        LocalDate dueDate;
        String father;
        String mother;
        String hospital1;
        String hospital2;
        final List<MotherRecord> records = new ArrayList<>();

        Egg(int id) {
            this.id = id;
        }
    }

    private static final class MotherRecord {
        final int id;
        final int type;
        LocalDate date;
        String weight;
        List<Integer> symptoms = new ArrayList<>();
        String remark;
        /** The photo of a pregnancy photo record (Type 1, multipart part "Img"). */
        Request.Upload img;

        MotherRecord(int id, int type) {
            this.id = id;
            this.type = type;
        }
    }

    private static final class Book {
        final List<Baby> babies = new ArrayList<>();
        final List<Egg> eggs = new ArrayList<>();
    }

    private final Map<String, Book> books = new HashMap<>();
    private int nextId = 1;

    private Book book(State.Member m) {
        return books.computeIfAbsent(m.id, k -> new Book());
    }

    // ---- babies and babies-to-be ----

    /** POST api_baby_info_list.php (Type 1 babies, 2 babies-to-be) -> [ModelData.Baby]. */
    Reply list(Request req, State.Member m) {
        Book b = book(m);
        JsonArray out = new JsonArray();
        if (req.text("Type").equals("2")) {
            for (Egg e : b.eggs) {
                out.add(baby(0, "", e.id, e.name));
            }
        } else {
            for (Baby x : b.babies) {
                out.add(baby(x.id, x.name, 0, ""));
            }
        }
        return Reply.ok("成功", out);
    }

    private static JsonObject baby(int babyId, String babyName, int eggId, String eggName) {
        JsonObject o = new JsonObject();
        o.addProperty("BabyID", babyId);
        o.addProperty("BabyName", babyName);
        o.addProperty("EggID", eggId);
        o.addProperty("EggName", eggName);
        return o;
    }

    /**
     * POST api_baby_info_add.php: a baby (BabyName, BabyBirthday, Gender 1/2, Hospital, Height, Weight,
     * Head_circumference, Bust_circumference; the birth measures become its first growth entry) or a
     * baby-to-be (Name, DueDate, FatherName, MotherName, Hospital_1, Hospital_2).
     */
    Reply add(Request req, State.Member m) {
        if (req.field("BabyName") == null) {
            return addEgg(req, m);
        }
        String name = req.text("BabyName");
        LocalDateTime birth = time(req.text("BabyBirthday"));
        String gender = req.text("Gender");
        if (name.isEmpty() || req.text("Hospital").isEmpty()) {
            return refused("請輸入寶寶姓名與出生院所");
        }
        if (birth == null || birth.toLocalDate().isAfter(LocalDate.now())) {
            return refused("出生日期錯誤");
        }
        if (!gender.equals("1") && !gender.equals("2")) {
            return refused("請選擇性別");
        }
        String[] measures = {req.text("Height"), req.text("Weight"), req.text("Head_circumference"),
            req.text("Bust_circumference")};
        for (String v : measures) {
            if (!measure(v)) {
                return refused("身高、體重、頭圍、胸圍須為0-999的數值");
            }
        }
        Baby baby = new Baby(nextId++);
        baby.name = name;
        baby.birthday = birth.toLocalDate();
        baby.gender = Integer.parseInt(gender);
        baby.hospital = req.text("Hospital");
        baby.bust = measures[3];
        Entry e = new Entry(nextId++);
        e.type = GROWTH;
        e.time = birth;
        e.height = measures[0];
        e.weight = measures[1];
        e.head = measures[2];
        baby.entries.add(e);
        book(m).babies.add(baby);
        return Reply.ok("新增成功", null);
    }

    private Reply addEgg(Request req, State.Member m) {
        String name = req.text("Name");
        LocalDateTime due = time(req.text("DueDate"));
        if (name.isEmpty()) {
            return refused("請輸入寶寶名字");
        }
        if (due == null) {
            return refused("預產期格式錯誤");
        }
        LocalDate today = LocalDate.now();
        // A birth may come up to two weeks after the due date (42 weeks).
        if (due.toLocalDate().isBefore(today.minusDays(14)) || due.toLocalDate().isAfter(today.plusDays(PREGNANCY_DAYS))) {
            return refused("預產期須在今天起280天內");
        }
        Egg egg = new Egg(nextId++);
        egg.name = name;
        egg.dueDate = due.toLocalDate();
        egg.father = req.text("FatherName");
        egg.mother = req.text("MotherName");
        egg.hospital1 = req.text("Hospital_1");
        egg.hospital2 = req.text("Hospital_2");
        book(m).eggs.add(egg);
        return Reply.ok("新增成功", null);
    }

    /**
     * POST api_baby_info_detail.php (EggID) -> BabyDetailRes: the pregnancy's day and week counted back
     * from the due date (280 days), the days left, and the week's note.
     */
    Reply detail(Request req, State.Member m) {
        Egg egg = egg(m, req.text("EggID"));
        if (egg == null) {
            Baby baby = baby(m, req.text("BabyID"));
            if (baby == null) {
                return refused("查無寶寶資料");
            }
            JsonObject o = new JsonObject();
            o.addProperty("Name", baby.name);
            return Reply.ok("成功", o);
        }
        long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), egg.dueDate));
        long day = PREGNANCY_DAYS - left;
        long week = day / 7;
        JsonObject o = new JsonObject();
        o.addProperty("Name", egg.name);
        o.addProperty("DueDate", egg.dueDate.format(DAY));
        o.addProperty("FatherName", egg.father);
        o.addProperty("MotherName", egg.mother);
        o.addProperty("Hospital_1", egg.hospital1);
        o.addProperty("Hospital_2", egg.hospital2);
        o.addProperty("ImgUrl", req.baseUrl() + "static/item.png");
        o.addProperty("Days", day + "天");
        o.addProperty("CountDownDays", left + "天");
        o.addProperty("Weeks", week + "週");
        o.addProperty("Info", "預產期 " + egg.dueDate.format(DAY));
        o.addProperty("Content", weekNote(week));
        return Reply.ok("成功", o);
    }

    private static String weekNote(long week) {
        if (week < 13) {
            return "第一孕期（第" + week + "週）：胎兒器官開始形成，請補充葉酸並按時產檢。";
        }
        if (week < 29) {
            return "第二孕期（第" + week + "週）：胎兒快速成長，可以感受到胎動，請注意體重與血壓。";
        }
        return "第三孕期（第" + week + "週）：胎兒準備出生，請留意宮縮與胎動，備妥待產用品。";
    }

    /** POST api_baby_info_del.php (BabyID, or EggID): removes it with all its records. */
    Reply delete(Request req, State.Member m) {
        Book b = book(m);
        Egg egg = egg(m, req.text("EggID"));
        if (egg != null) {
            b.eggs.remove(egg);
            return Reply.ok("刪除成功", null);
        }
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        b.babies.remove(baby);
        return Reply.ok("刪除成功", null);
    }

    // ---- a baby's records ----

    /** POST api_baby_feed_add.php (BabyID, Type 1/2/3, Date, FeedStatus 1-3 or -1, Value ml, FoodName, Unit). */
    Reply addFeed(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        LocalDateTime time = time(req.text("Date"));
        if (time == null) {
            return refused("餵食時間格式錯誤");
        }
        Entry e = new Entry(nextId++);
        e.time = time;
        switch (req.text("Type")) {
            case "1":
                int speed = intOr(req.text("FeedStatus"), 0);
                if (speed < 1 || speed > 3) {
                    return refused("請選擇餵食速度");
                }
                e.type = 1;
                e.feedStatus = speed;
                break;
            case "2":
            case "3":
                e.type = Integer.parseInt(req.text("Type"));
                int ml = intOr(req.text("Value"), 0);
                if (ml < 1 || ml > 999) {
                    return refused("請選擇容量");
                }
                e.value = String.valueOf(ml);
                e.unit = "ml";
                if (e.type == 3) {
                    e.foodName = req.text("FoodName");
                    if (e.foodName.isEmpty() || e.foodName.length() > 200) {
                        return refused("請輸入1-200字的食物名稱");
                    }
                }
                break;
            default:
                return refused("請選擇餵食種類");
        }
        baby.entries.add(e);
        return Reply.ok("新增成功", null);
    }

    /** POST api_baby_growing_add.php (BabyID, Date, Height, Weight, Head; at least one) -> BabyDetailRes. */
    Reply addGrowth(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        LocalDateTime time = time(req.text("Date"));
        if (time == null) {
            return refused("量測時間格式錯誤");
        }
        String[] v = {req.text("Height"), req.text("Weight"), req.text("Head")};
        if (v[0].isEmpty() && v[1].isEmpty() && v[2].isEmpty()) {
            return refused("請至少輸入一項");
        }
        for (String s : v) {
            if (!s.isEmpty() && !measure(s)) {
                return refused("數值須為0-999");
            }
        }
        Entry e = new Entry(nextId++);
        e.type = GROWTH;
        e.time = time;
        e.height = v[0];
        e.weight = v[1];
        e.head = v[2];
        baby.entries.add(e);
        return Reply.ok("新增成功", new JsonObject());
    }

    /**
     * POST api_baby_diaper_add.php (Type 1 poo / 2 pee / 3 both, BabyID, Date, Color, ColorFk, Remark);
     * poo needs a colour from the stool-colour list (api_symptom_code_list Type 1).
     */
    Reply addDiaper(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        Entry e = new Entry(nextId++);
        e.diaper = true;
        Reply bad = fillDiaper(e, req);
        if (bad != null) {
            return bad;
        }
        baby.entries.add(e);
        return Reply.ok("新增成功", null);
    }

    /** POST api_baby_diaper_mod.php (ID and the add fields). */
    Reply modifyDiaper(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        Entry e = baby == null ? null : entry(baby, req.text("ID"));
        if (e == null || !e.diaper) {
            return refused("查無尿布紀錄");
        }
        Entry copy = new Entry(e.id);
        Reply bad = fillDiaper(copy, req);
        if (bad != null) {
            return bad;
        }
        baby.entries.set(baby.entries.indexOf(e), copy);
        copy.diaper = true;
        return Reply.ok("修改成功", null);
    }

    private Reply fillDiaper(Entry e, Request req) {
        e.time = time(req.text("Date"));
        if (e.time == null) {
            return refused("時間格式錯誤");
        }
        e.type = intOr(req.text("Type"), 0);
        if (e.type < 1 || e.type > 3) {
            return refused("請選擇尿布狀態");
        }
        if (e.type == 2) {
            e.remark = req.text("Remark");
            if (e.remark.length() > 200) {
                return refused("備註最多200字");
            }
            return null;
        }
        JsonObject colour = stoolColour(intOr(req.text("ColorFk"), -1), req);
        if (colour == null) {
            return refused("請選擇便便顏色");
        }
        e.colorFk = colour.get("id").getAsInt();
        e.color = colour.get("name").getAsString();
        return null;
    }

    /** POST api_baby_diaper_del.php (BabyID, ID). */
    Reply deleteDiaper(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        Entry e = baby == null ? null : entry(baby, req.text("ID"));
        if (e == null || !e.diaper) {
            return refused("查無尿布紀錄");
        }
        baby.entries.remove(e);
        return Reply.ok("刪除成功", null);
    }

    /** POST api_baby_data_del.php (BabyID, ID, Type of the record: a feed 1-3 or growth 4). */
    Reply deleteRecord(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        Entry e = baby == null ? null : entry(baby, req.text("ID"));
        if (e == null || e.diaper || e.type != intOr(req.text("Type"), -1)) {
            return refused("查無紀錄");
        }
        baby.entries.remove(e);
        return Reply.ok("刪除成功", null);
    }

    /** POST api_baby_recording_list.php (BabyID) -> [ModelData.BabyRecord], newest first. */
    Reply recordList(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        List<Entry> sorted = new ArrayList<>(baby.entries);
        sorted.sort(Comparator.comparing((Entry e) -> e.time).thenComparing(e -> e.id).reversed());
        JsonArray out = new JsonArray();
        for (Entry e : sorted) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", e.id);
            o.addProperty("Date", e.time.format(RECORD_TIME));
            o.addProperty("Type", e.type);
            if (e.diaper) {
                o.addProperty("Value", e.type == 2 ? "嘘嘘" : e.color);
                o.addProperty("Remark", e.remark);
                o.addProperty("ColorFk", e.colorFk);
                if (e.type != 2) {
                    o.addProperty("ImgUrl", req.baseUrl() + "static/stool_" + e.colorFk + ".png");
                }
            } else if (e.type == GROWTH) {
                o.addProperty("TypeName", "成長紀錄");
                List<String> parts = new ArrayList<>();
                if (!e.height.isEmpty()) parts.add("身高 " + e.height + " cm");
                if (!e.weight.isEmpty()) parts.add("體重 " + e.weight + " kg");
                if (!e.head.isEmpty()) parts.add("頭圍 " + e.head + " cm");
                o.addProperty("Value", String.join(" / ", parts));
            } else {
                o.addProperty("TypeName", FEED_NAMES[e.type]);
                o.addProperty("Value", e.type == 1 ? "速度：" + SPEEDS[e.feedStatus] : e.value + " " + e.unit);
                if (e.type == 3) {
                    o.addProperty("FoodName", e.foodName);
                }
            }
            out.add(o);
        }
        return Reply.ok("成功", out);
    }

    /**
     * POST api_baby_growing_list.php (BabyID, Type 1 height / 2 weight / 3 head) -> ModelData.BabyGrow:
     * the baby's values of that kind, oldest first, each with the reference band for its age.
     */
    Reply growList(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        int kind = intOr(req.text("Type"), 0);
        if (baby == null || kind < 1 || kind > 3) {
            return refused("查無成長資料");
        }
        List<Entry> sorted = new ArrayList<>(baby.entries);
        sorted.sort(Comparator.comparing((Entry e) -> e.time));
        JsonArray record = new JsonArray();
        double low = Double.MAX_VALUE;
        double high = 0;
        for (Entry e : sorted) {
            String v = e.diaper || e.type != GROWTH ? "" : kind == 1 ? e.height : kind == 2 ? e.weight : e.head;
            if (v.isEmpty()) {
                continue;
            }
            double months = ChronoUnit.DAYS.between(baby.birthday, e.time.toLocalDate()) / 30.4375;
            double[] band = band(kind - 1, months);
            JsonObject o = new JsonObject();
            o.addProperty("Value", Float.parseFloat(v));
            o.addProperty("GrowingID", e.id);
            o.addProperty("Time", e.time.format(DateTimeFormatter.ofPattern("HH:mm")));
            o.addProperty("Max", (float) band[1]);
            o.addProperty("Min", (float) band[0]);
            o.addProperty("CreatedDate", e.time.format(RECORD_TIME));
            o.addProperty("Date", e.time.format(RECORD_TIME));
            o.addProperty("ColorFk", 0);
            record.add(o);
            low = Math.min(low, Math.min(band[0], Double.parseDouble(v)));
            high = Math.max(high, Math.max(band[1], Double.parseDouble(v)));
        }
        JsonArray yStyle = new JsonArray();
        if (record.size() > 0) {
            yStyle.add((int) Math.floor(low));
            yStyle.add((int) Math.ceil(high));
        }
        JsonObject data = new JsonObject();
        data.add("Record", record);
        data.add("YStyle", yStyle);
        return Reply.ok("成功", data);
    }

    private static double[] band(int kind, double months) {
        months = Math.max(0, Math.min(months, REF_MONTHS[REF_MONTHS.length - 1]));
        int i = 0;
        while (i < REF_MONTHS.length - 2 && months > REF_MONTHS[i + 1]) {
            i++;
        }
        double f = (months - REF_MONTHS[i]) / (REF_MONTHS[i + 1] - REF_MONTHS[i]);
        double[] a = REF[kind][i];
        double[] b = REF[kind][i + 1];
        return new double[] {round1(a[0] + (b[0] - a[0]) * f), round1(a[1] + (b[1] - a[1]) * f)};
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /**
     * POST api_baby_info_statistics.php (BabyID, StartDate, EndDate "yyyy/MM/dd", both days included)
     * -> BabyStatusRes: feeds per kind and diaper changes in the range.
     */
    Reply statistics(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        LocalDateTime start = time(req.text("StartDate"));
        LocalDateTime end = time(req.text("EndDate"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        if (start == null || end == null || start.isAfter(end)) {
            return refused("查詢日期錯誤");
        }
        int[] count = new int[5];
        for (Entry e : baby.entries) {
            LocalDate d = e.time.toLocalDate();
            if (d.isBefore(start.toLocalDate()) || d.isAfter(end.toLocalDate())) {
                continue;
            }
            if (e.diaper) {
                count[4]++;
            } else if (e.type <= 3) {
                count[e.type]++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("BreastMilk", count[1]);
        o.addProperty("BottleFeed", count[2]);
        o.addProperty("Food", count[3]);
        o.addProperty("Diaper", count[4]);
        return Reply.ok("成功", o);
    }

    // ---- vaccines ----

    /**
     * POST api_baby_vaccine_list.php (BabyID) -> BabyVaccineRes: Ready (not yet given, with the date
     * the schedule suggests from the birthday) and Finish (given, with the date and clinic entered).
     */
    Reply vaccineList(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null) {
            return refused("查無寶寶資料");
        }
        JsonArray ready = new JsonArray();
        JsonArray finish = new JsonArray();
        for (int i = 0; i < VACCINES.length; i++) {
            int id = i + 1;
            JsonObject o = new JsonObject();
            o.addProperty("ID", id);
            o.addProperty("Title", (String) VACCINES[i][0]);
            o.addProperty("Memo", (String) VACCINES[i][2]);
            String[] given = baby.vaccines.get(id);
            if (given == null) {
                o.addProperty("Date", baby.birthday.plusMonths((Integer) VACCINES[i][1]).format(DAY));
                ready.add(o);
            } else {
                o.addProperty("Date", given[0]);
                o.addProperty("Hospital", given[1]);
                finish.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Ready", ready);
        data.add("Finish", finish);
        return Reply.ok("成功", data);
    }

    /** POST api_baby_vaccine_add.php (BabyID, ID, Date, Hospital): marks the vaccine given. */
    Reply addVaccine(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        int id = intOr(req.text("ID"), 0);
        if (baby == null || id < 1 || id > VACCINES.length) {
            return refused("查無疫苗資料");
        }
        LocalDateTime date = time(req.text("Date"));
        if (date == null) {
            return refused("請輸入接種日期");
        }
        if (date.toLocalDate().isBefore(baby.birthday) || date.toLocalDate().isAfter(LocalDate.now())) {
            return refused("接種日期須在出生日與今天之間");
        }
        baby.vaccines.put(id, new String[] {date.toLocalDate().format(DAY), req.text("Hospital")});
        return Reply.ok("新增成功", null);
    }

    /** POST api_baby_vaccine_del.php (BabyID, ID): the vaccine goes back to not given. */
    Reply deleteVaccine(Request req, State.Member m) {
        Baby baby = baby(m, req.text("BabyID"));
        if (baby == null || baby.vaccines.remove(intOr(req.text("ID"), 0)) == null) {
            return refused("查無接種紀錄");
        }
        return Reply.ok("刪除成功", null);
    }

    // ---- mother records ----

    /** POST api_mother_info_list.php (EggID, Type) -> [ModelData.MotherRecord], newest first. */
    Reply motherList(Request req, State.Member m) {
        Egg egg = egg(m, req.text("EggID"));
        if (egg == null) {
            return refused("查無寶寶資料");
        }
        int type = intOr(req.text("Type"), 0);
        List<MotherRecord> sorted = new ArrayList<>();
        for (MotherRecord r : egg.records) {
            if (r.type == type) {
                sorted.add(r);
            }
        }
        sorted.sort(Comparator.comparing((MotherRecord r) -> r.date).thenComparing(r -> r.id).reversed());
        Map<Integer, String> names = new HashMap<>();
        for (JsonElement s : symptoms(2, req)) {
            names.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject().get("name").getAsString());
        }
        JsonArray out = new JsonArray();
        for (MotherRecord r : sorted) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", r.id);
            o.addProperty("Date", r.date.format(DAY));
            if (!r.weight.isEmpty()) {
                o.addProperty("Weight", Float.parseFloat(r.weight));
            }
            o.addProperty("Remark", r.remark);
            if (r.img != null) {
                o.addProperty("ImgUrl", req.baseUrl() + "api/mother_info/img.php?ID=" + r.id);
            }
            JsonArray ids = new JsonArray();
            List<String> text = new ArrayList<>();
            for (int id : r.symptoms) {
                ids.add(id);
                text.add(names.get(id));
            }
            o.add("SymptomList", ids);
            o.addProperty("Symptom", String.join("、", text));
            out.add(o);
        }
        return Reply.ok("成功", out);
    }

    /**
     * POST api_mother_info_add.php (EggID, Type, Date, Weight, Symptom "id,id", Remark); a photo record
     * (Type 1, AddPregnantRecordActivity) comes multipart with EggID, Type, Date and the image part Img.
     */
    Reply motherAdd(Request req, State.Member m) {
        Egg egg = egg(m, req.text("EggID"));
        int type = intOr(req.text("Type"), 0);
        if (egg == null) {
            return refused("查無寶寶資料");
        }
        if (type < 1) {
            return refused("紀錄種類錯誤");
        }
        MotherRecord r = new MotherRecord(nextId++, type);
        Reply bad = fillMother(r, req);
        if (bad != null) {
            return bad;
        }
        r.img = req.files.get("Img");
        if (type == 1 && (r.img == null || r.img.bytes.length == 0)) {
            return refused("請選擇照片");
        }
        egg.records.add(r);
        return Reply.ok("新增成功", null);
    }

    /** POST api_mother_info_mod.php (ID, EggID, Date, Weight, Symptom, Remark). */
    Reply motherModify(Request req, State.Member m) {
        Egg egg = egg(m, req.text("EggID"));
        MotherRecord old = egg == null ? null : mother(egg, req.text("ID"));
        if (old == null) {
            return refused("查無紀錄");
        }
        MotherRecord r = new MotherRecord(old.id, old.type);
        r.img = old.img;
        Reply bad = fillMother(r, req);
        if (bad != null) {
            return bad;
        }
        egg.records.set(egg.records.indexOf(old), r);
        return Reply.ok("修改成功", null);
    }

    /**
     * Type 2 (the diary, and the weight records of AddLivingRecordActivity) needs a weight; symptom
     * "無" (the list's first) stands alone.
     */
    private Reply fillMother(MotherRecord r, Request req) {
        LocalDateTime date = time(req.text("Date"));
        if (date == null || date.toLocalDate().isAfter(LocalDate.now())) {
            return refused("日期錯誤");
        }
        r.date = date.toLocalDate();
        r.weight = req.text("Weight");
        if (!r.weight.isEmpty() && !measure(r.weight)) {
            return refused("體重須為0-999");
        }
        r.remark = req.text("Remark");
        if (r.remark.length() > 200) {
            return refused("日記最多200字");
        }
        JsonArray known = symptoms(2, req);
        for (String s : req.text("Symptom").split(",")) {
            if (s.trim().isEmpty()) {
                continue;
            }
            int id = intOr(s.trim(), -1);
            if (id < 1 || id > known.size()) {
                return refused("症狀代碼錯誤");
            }
            r.symptoms.add(id);
        }
        if (r.symptoms.contains(1) && r.symptoms.size() > 1) {
            return refused("選擇「無」時不能再選其他症狀");
        }
        if (r.type == 2 && r.weight.isEmpty()) {
            return refused("請輸入體重");
        }
        return null;
    }

    /** POST api_mother_info_del.php (ID): any record of the member's babies-to-be. */
    Reply motherDelete(Request req, State.Member m) {
        for (Egg egg : book(m).eggs) {
            MotherRecord r = mother(egg, req.text("ID"));
            if (r != null) {
                egg.records.remove(r);
                return Reply.ok("刪除成功", null);
            }
        }
        return refused("查無紀錄");
    }

    /** GET mother_info/img.php?ID= -> the photo of a photo record (no token: Glide sends none). */
    Reply motherImage(Request req) {
        for (Book b : books.values()) {
            for (Egg egg : b.eggs) {
                MotherRecord r = mother(egg, req.query.get("ID"));
                if (r != null && r.img != null) {
                    return Reply.raw(200, r.img.contentType == null ? "image/jpeg" : r.img.contentType, r.img.bytes);
                }
            }
        }
        return Reply.raw(404, "text/plain; charset=utf-8", "no image".getBytes(StandardCharsets.UTF_8));
    }

    // ---- pick lists ----

    /**
     * POST api_symptom_code_list.php (Type 1 stool colours, 2 pregnancy symptoms) -> [BottomSheetList]
     * (id, name, content {column, value} with HTML values, img).
     */
    Reply symptomList(Request req) {
        int type = intOr(req.text("Type"), 0);
        if (type != 1 && type != 2) {
            return refused("清單種類錯誤");
        }
        return Reply.ok("成功", symptoms(type, req));
    }

    private static JsonArray symptoms(int type, Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Content.data("baby_symptoms", req)
                .getAsJsonObject().getAsJsonArray(type == 1 ? "stool" : "pregnant")) {
            list.add(e);
        }
        return list;
    }

    private static JsonObject stoolColour(int id, Request req) {
        for (JsonElement e : symptoms(1, req)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- helpers ----

    private Baby baby(State.Member m, String id) {
        for (Baby b : book(m).babies) {
            if (String.valueOf(b.id).equals(id)) {
                return b;
            }
        }
        return null;
    }

    private Egg egg(State.Member m, String id) {
        for (Egg e : book(m).eggs) {
            if (String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static Entry entry(Baby baby, String id) {
        for (Entry e : baby.entries) {
            if (String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static MotherRecord mother(Egg egg, String id) {
        for (Iterator<MotherRecord> it = egg.records.iterator(); it.hasNext(); ) {
            MotherRecord r = it.next();
            if (String.valueOf(r.id).equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** A day, or a day and time, in the forms the app sends; null when it is none of them. */
    static LocalDateTime time(String text) {
        Matcher mt = DATE.matcher(text);
        if (!mt.matches()) {
            return null;
        }
        try {
            return LocalDateTime.of(Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2)),
                    Integer.parseInt(mt.group(3)), mt.group(4) == null ? 0 : Integer.parseInt(mt.group(4)),
                    mt.group(5) == null ? 0 : Integer.parseInt(mt.group(5)));
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    private static boolean measure(String v) {
        try {
            double d = Double.parseDouble(v);
            return d >= 0 && d <= 999;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int intOr(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Reply refused(String message) {
        return Reply.fail(Reply.REFUSED, "失敗", message);
    }
}
