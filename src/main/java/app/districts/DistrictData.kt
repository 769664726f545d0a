/*
 * Holds a fixed table of 22 administrative areas and, for each area, its list of district or
 * township names, kept as parallel lists matched by position. The constructor fills
 * districtsByCity by appending each per-area list in the same order as cities, so
 * getDistricts()[i] holds the names for cities[i]. No lookup by name is offered; callers pair the
 * two lists by index, for example to fill a second choice list once an area is picked. Each
 * instance builds its own lists through its initializers.
 */
package app.districts

class DistrictData {
    @JvmField
    var cities: List<String> = mutableListOf(
        "臺北市",
        "基隆市",
        "新北市",
        "宜蘭縣",
        "桃園市",
        "新竹市",
        "新竹縣",
        "苗栗縣",
        "臺中市",
        "彰化縣",
        "南投縣",
        "嘉義市",
        "嘉義縣",
        "雲林縣",
        "臺南市",
        "高雄市",
        "澎湖縣",
        "金門縣",
        "屏東縣",
        "臺東縣",
        "花蓮縣",
        "連江縣",
    )

    /**
     * Only the constructor fills this list. The outer index follows cities, and each inner list
     * holds one area's names. The entries are the per-area lists below, stored by reference, so a
     * change to one of those lists also shows up here.
     */
    private var districtsByCity: MutableList<List<String>> = mutableListOf()
    /**
     * Names repeat across areas: 信義區 also appears in keelungDistricts, and 大安區 appears in
     * taichungDistricts. A district name alone therefore does not identify its area.
     */
    private var taipeiDistricts: MutableList<String> = mutableListOf(
        "中正區",
        "大同區",
        "中山區",
        "松山區",
        "大安區",
        "萬華區",
        "信義區",
        "士林區",
        "北投區",
        "內湖區",
        "南港區",
        "文山區"
    )

    private var keelungDistricts: MutableList<String> = mutableListOf(
        "仁愛區",
        "信義區",
        "中正區",
        "中山區",
        "安樂區",
        "暖暖區",
        "七堵區"
    )

    private var newTaipeiDistricts: MutableList<String> = mutableListOf(
        "萬里區",
        "金山區",
        "板橋區",
        "汐止區",
        "深坑區",
        "石碇區",
        "瑞芳區",
        "平溪區",
        "雙溪區",
        "貢寮區",
        "新店區",
        "坪林區",
        "烏來區",
        "永和區",
        "中和區",
        "土城區",
        "三峽區",
        "樹林區",
        "鶯歌區",
        "三重區",
        "新莊區",
        "泰山區",
        "林口區",
        "蘆洲區",
        "五股區",
        "八里區",
        "淡水區",
        "三芝區",
        "石門區"
    )

    /**
     * Not every entry ends in a 鄉, 鎮, 市 or 區 suffix, and the last entry here does not. Code should
     * not derive the administrative level from the last character.
     */
    private var yilanTownships: MutableList<String> = mutableListOf(
        "宜蘭市",
        "頭城鎮",
        "礁溪鄉",
        "壯圍鄉",
        "員山鄉",
        "羅東鎮",
        "三星鄉",
        "大同鄉",
        "五結鄉",
        "冬山鄉",
        "蘇澳鎮",
        "南澳鄉",
        "釣魚台列嶼",
    )

    private var taoyuanDistricts: MutableList<String> = mutableListOf(
        "中壢區",
        "平鎮區",
        "龍潭區",
        "楊梅區",
        "新屋區",
        "觀音區",
        "桃園區",
        "龜山區",
        "八德區",
        "大溪區",
        "復興區",
        "大園區",
        "蘆竹區"
    )

    /**
     * 東區 appears here and also in taichungDistricts, tainanDistricts and chiayiCityDistricts. Keep
     * the area index or area name alongside a chosen district.
     */
    private var hsinchuCityDistricts: MutableList<String> = mutableListOf(
        "東區",
        "北區",
        "香山區"
    )

    private var hsinchuCountyTownships: MutableList<String> = mutableListOf(
        "竹北市",
        "湖口鄉",
        "新豐鄉",
        "新埔鎮",
        "關西鎮",
        "芎林鄉",
        "寶山鄉",
        "竹東鎮",
        "五峰鄉",
        "橫山鄉",
        "尖石鄉",
        "北埔鄉",
        "峨眉鄉"
    )

    private var miaoliTownships: MutableList<String> = mutableListOf(
        "竹南鎮",
        "頭份市",
        "三灣鄉",
        "南庄鄉",
        "獅潭鄉",
        "後龍鎮",
        "通霄鎮",
        "苑裡鎮",
        "苗栗市",
        "造橋鄉",
        "頭屋鄉",
        "公館鄉",
        "大湖鄉",
        "泰安鄉",
        "銅鑼鄉",
        "三義鄉",
        "西湖鄉",
        "卓蘭鎮"
    )

    private var taichungDistricts: MutableList<String> = mutableListOf(
        "中區",
        "東區",
        "南區",
        "西區",
        "北區",
        "北屯區",
        "西屯區",
        "南屯區",
        "太平區",
        "大里區",
        "霧峰區",
        "烏日區",
        "豐原區",
        "后里區",
        "石岡區",
        "東勢區",
        "和平區",
        "新社區",
        "潭子區",
        "大雅區",
        "神岡區",
        "大肚區",
        "沙鹿區",
        "龍井區",
        "梧棲區",
        "清水區",
        "大甲區",
        "外埔區",
        "大安區",
    )

    private var changhuaTownships: MutableList<String> = mutableListOf(
        "彰化市",
        "芬園鄉",
        "花壇鄉",
        "秀水鄉",
        "鹿港鎮",
        "福興鄉",
        "線西鄉",
        "和美鎮",
        "伸港鄉",
        "員林市",
        "社頭鄉",
        "永靖鄉",
        "埔心鄉",
        "溪湖鎮",
        "大村鄉",
        "埔鹽鄉",
        "田中鎮",
        "北斗鎮",
        "田尾鄉",
        "埤頭鄉",
        "溪州鄉",
        "竹塘鄉",
        "二林鎮",
        "大城鄉",
        "芳苑鄉",
        "二水鄉"
    )

    private var nantouTownships: MutableList<String> = mutableListOf(
        "南投市",
        "中寮鄉",
        "草屯鎮",
        "國姓鄉",
        "埔里鎮",
        "仁愛鄉",
        "名間鄉",
        "集集鎮",
        "水里鄉",
        "魚池鄉",
        "信義鄉",
        "竹山鎮",
        "鹿谷鄉"
    )

    /**
     * With two entries, this is the shortest list. It sits at index 11, which matches 嘉義市 in
     * cities.
     */
    private var chiayiCityDistricts: MutableList<String> = mutableListOf(
        "東區",
        "西區"
    )

    private var chiayiCountyTownships: MutableList<String> = mutableListOf(
        "番路鄉",
        "梅山鄉",
        "竹崎鄉",
        "阿里山",
        "中埔鄉",
        "大埔鄉",
        "水上鄉",
        "鹿草鄉",
        "太保市",
        "朴子市",
        "東石鄉",
        "六腳鄉",
        "新港鄉",
        "民雄鄉",
        "大林鎮",
        "溪口鄉",
        "義竹鄉",
        "布袋鎮"
    )

    private var yunlinTownships: MutableList<String> = mutableListOf(
        "斗南鎮",
        "大埤鄉",
        "虎尾鎮",
        "土庫鎮",
        "褒忠鄉",
        "東勢鄉",
        "台西鄉",
        "崙背鄉",
        "麥寮鄉",
        "斗六市",
        "林內鄉",
        "古坑鄉",
        "莿桐鄉",
        "西螺鎮",
        "二崙鄉",
        "北港鎮",
        "水林鄉",
        "口湖鄉",
        "四湖鄉",
        "元長鄉"
    )

    private var tainanDistricts: MutableList<String> = mutableListOf(
        "中西區",
        "東區",
        "南區",
        "北區",
        "安平區",
        "安南區",
        "永康區",
        "歸仁區",
        "新化區",
        "左鎮區",
        "玉井區",
        "楠西區",
        "南化區",
        "仁德區",
        "關廟區",
        "龍崎區",
        "官田區",
        "麻豆區",
        "佳里區",
        "西港區",
        "七股區",
        "將軍區",
        "學甲區",
        "北門區",
        "新營區",
        "後壁區",
        "白河區",
        "東山區",
        "六甲區",
        "下營區",
        "柳營區",
        "鹽水區",
        "善化區",
        "大內區",
        "山上區",
        "新市區",
        "安定區"
    )

    /**
     * At 40 entries, this is the longest list. The order within each list stays as written,
     * because nothing here sorts it.
     */
    private var kaohsiungDistricts: MutableList<String> = mutableListOf(
        "新興區",
        "前金區",
        "苓雅區",
        "鹽埕區",
        "鼓山區",
        "旗津區",
        "前鎮區",
        "三民區",
        "楠梓區",
        "小港區",
        "左營區",
        "仁武區",
        "大社區",
        "東沙群島",
        "南沙群島",
        "岡山區",
        "路竹區",
        "阿蓮區",
        "田寮區",
        "燕巢區",
        "橋頭區",
        "梓官區",
        "彌陀區",
        "永安區",
        "湖內區",
        "鳳山區",
        "大寮區",
        "林園區",
        "鳥松區",
        "大樹區",
        "旗山區",
        "美濃區",
        "六龜區",
        "內門區",
        "杉林區",
        "甲仙區",
        "桃源區",
        "那瑪夏區",
        "茂林區",
        "茄萣區"
    )

    private var penghuTownships: MutableList<String> = mutableListOf(
        "馬公市",
        "西嶼鄉",
        "望安鄉",
        "七美鄉",
        "白沙鄉",
        "湖西鄉"
    )

    private var kinmenTownships: MutableList<String> = mutableListOf(
        "金沙鎮",
        "金湖鎮",
        "金寧鄉",
        "金城鎮",
        "烈嶼鄉",
        "烏坵鄉"
    )

    private var pingtungTownships: MutableList<String> = mutableListOf(
        "屏東市",
        "三地門鄉",
        "霧台鄉",
        "瑪家鄉",
        "九如鄉",
        "里港鄉",
        "高樹鄉",
        "鹽埔鄉",
        "長治鄉",
        "麟洛鄉",
        "竹田鄉",
        "內埔鄉",
        "萬丹鄉",
        "潮州鎮",
        "泰武鄉",
        "來義鄉",
        "萬巒鄉",
        "崁頂鄉",
        "新埤鄉",
        "南州鄉",
        "林邊鄉",
        "東港鎮",
        "琉球鄉",
        "佳冬鄉",
        "新園鄉",
        "枋寮鄉",
        "枋山鄉",
        "春日鄉",
        "獅子鄉",
        "車城鄉",
        "牡丹鄉",
        "恆春鎮",
        "滿州鄉"
    )

    private var taitungTownships: MutableList<String> = mutableListOf(
        "台東市",
        "綠島鄉",
        "蘭嶼鄉",
        "延平鄉",
        "卑南鄉",
        "鹿野鄉",
        "關山鎮",
        "海端鄉",
        "池上鄉",
        "東河鄉",
        "成功鎮",
        "長濱鄉",
        "太麻里",
        "金峰鄉",
        "大武鄉",
        "達仁鄉"
    )

    private var hualienTownships: MutableList<String> = mutableListOf(
        "花蓮市",
        "新城鄉",
        "秀林鄉",
        "吉安鄉",
        "壽豐鄉",
        "鳳林鎮",
        "光復鄉",
        "豐濱鄉",
        "瑞穗鄉",
        "萬榮鄉",
        "玉里鎮",
        "卓溪鄉",
        "富里鄉"
    )

    private var lienchiangTownships: MutableList<String> = mutableListOf(
        "南竿鄉",
        "北竿鄉",
        "莒光鄉",
        "東引鄉"
    )

    /**
     * This is a secondary constructor with no primary constructor. Property initializers run
     * first, so every list above exists when these adds execute.
     */
    constructor() {
        // The initializer already leaves districtsByCity empty. Starting from empty means the
        // order of the adds alone decides each index.
        districtsByCity.clear()
        // This add takes index 0. Each following add takes the next index, mirroring the order of
        // cities up to lienchiangTownships at 21.
        districtsByCity.add(taipeiDistricts)
        districtsByCity.add(keelungDistricts)
        districtsByCity.add(newTaipeiDistricts)
        districtsByCity.add(yilanTownships)
        districtsByCity.add(taoyuanDistricts)
        districtsByCity.add(hsinchuCityDistricts)
        districtsByCity.add(hsinchuCountyTownships)
        districtsByCity.add(miaoliTownships)
        districtsByCity.add(taichungDistricts)
        districtsByCity.add(changhuaTownships)
        districtsByCity.add(nantouTownships)
        // This add takes index 11, paired with 嘉義市. The two 嘉義 entries, city first and then
        // county, must keep this order to match cities.
        districtsByCity.add(chiayiCityDistricts)
        districtsByCity.add(chiayiCountyTownships)
        districtsByCity.add(yunlinTownships)
        districtsByCity.add(tainanDistricts)
        districtsByCity.add(kaohsiungDistricts)
        districtsByCity.add(penghuTownships)
        districtsByCity.add(kinmenTownships)
        districtsByCity.add(pingtungTownships)
        districtsByCity.add(taitungTownships)
        districtsByCity.add(hualienTownships)
        // This add takes index 21, the last one. The table now has 22 entries, the same count as
        // cities.
        districtsByCity.add(lienchiangTownships)
    }

    /**
     * Returns the internal list itself rather than a copy, so every call sees the same object. Its
     * size is 22, and index i lines up with cities[i]. For example, getDistricts()[5] is
     * hsinchuCityDistricts with its three names, for 新竹市.
     */
    fun getDistricts(): List<List<String>> {
        return districtsByCity
    }
}
